/*
 * Arrow button beside a paged tab row that turns the page back or forward through TabPager. Its
 * tooltip shows the current page, read when the button is built. The arrow switches to a
 * highlighted sprite on hover and drops one pixel while the left button is held.
 */
package com.melmerel.hellimstabs.client;

import com.melmerel.hellimstabs.HellimsTabs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.glfw.GLFW;

public final class TabNavigationButton extends AbstractButton {
    public enum Direction {
        BACKWARD,
        FORWARD
    }

    private static final ResourceLocation LEFT = sprite("left");
    private static final ResourceLocation LEFT_HIGHLIGHTED = sprite("left_highlighted");
    private static final ResourceLocation RIGHT = sprite("right");
    private static final ResourceLocation RIGHT_HIGHLIGHTED = sprite("right_highlighted");
    /**
     * Kept so TabPager can look up page state for this screen.
     */
    private final Screen screen;
    private final int tabCount;
    private final Direction direction;

    public TabNavigationButton(int x, int y, Screen screen, int tabCount, Direction direction) {
        // 11x17 hit area; the arrow drawn inside it is 7x11.
        super(x, y, 11, 17,
                direction == Direction.BACKWARD
                        ? Component.translatable("tab.hellimstabs.previousPage")
                        : Component.translatable("tab.hellimstabs.nextPage"));
        this.screen = screen;
        this.tabCount = tabCount;
        this.direction = direction;
        // Page is shown 1-based: page() 0 of 3 pages reads as 1 of 3.
        this.setTooltip(Tooltip.create(Component.translatable(
                "tab.hellimstabs.page",
                TabPager.current(screen, tabCount).page() + 1,
                TabPager.pageCount(tabCount)
        )));
    }

    @Override
    public void onPress() {
        // Back is -1 and forward +1, the same steps as scrolling.
        TabPager.changePage(screen, direction == Direction.BACKWARD ? -1 : 1, tabCount);
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Read from GLFW each frame, so the pressed look shows only while the left button is held
        // over the arrow.
        boolean pressed = isHovered
                && GLFW.glfwGetMouseButton(Minecraft.getInstance().getWindow().getWindow(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        ResourceLocation sprite;
        if (isHovered) {
            sprite = direction == Direction.BACKWARD ? LEFT_HIGHLIGHTED : RIGHT_HIGHLIGHTED;
        } else {
            sprite = direction == Direction.BACKWARD ? LEFT : RIGHT;
        }
        // Offset 2,3 centres the 7x11 arrow in the 11x17 button: (11 - 7) / 2 = 2 and (17 - 11) /
        // 2 = 3.
        graphics.blitSprite(sprite, getX() + 2, getY() + 3 + (pressed ? 1 : 0), 7, 11);
    }

    /**
     * Sprites live in the mod namespace under tabs/, e.g. tabs/left.
     */
    private static ResourceLocation sprite(String name) {
        return ResourceLocation.fromNamespaceAndPath(HellimsTabs.MOD_ID, "tabs/" + name);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        defaultButtonNarrationText(output);
    }
}
