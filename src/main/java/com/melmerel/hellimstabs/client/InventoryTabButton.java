/*
 * One clickable tab in the row: it draws a tab sprite, dims itself when its tab is unavailable,
 * draws the tab's icon above, and on click runs the tab's action after recording the mouse
 * position.
 */
package com.melmerel.hellimstabs.client;

import com.melmerel.hellimstabs.HellimsTabs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.resources.ResourceLocation;

public final class InventoryTabButton extends AbstractButton {
    private static final int TAB_WIDTH = 26;
    private static final int TAB_HEIGHT = 32;

    private final TabDefinition tab;
    private final boolean selected;
    private final int atlasColumn;

    public InventoryTabButton(int x, int y, int atlasColumn, TabDefinition tab, boolean selected) {
        super(x, y, TAB_WIDTH, TAB_HEIGHT, tab.title());
        this.tab = tab;
        this.selected = selected;
        // Clamped to 0..6, so sprite names run from tab_top_*_1 to tab_top_*_7; e.g. 9 becomes 6
        // and gives suffix 7.
        this.atlasColumn = Math.min(6, Math.max(0, atlasColumn));
        // Availability is read once here; buttons are built anew on each screen init.
        this.active = tab.available().getAsBoolean();
        this.setTooltip(Tooltip.create(tab.title()));
    }

    @Override
    public void onPress() {
        // The selected tab ignores clicks; others capture the mouse first so MousePositionKeeper
        // can put the cursor back when the next screen opens.
        if (!selected) {
            MousePositionKeeper.capture();
            tab.action().accept(Minecraft.getInstance());
        }
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        String selection = selected ? "selected" : "unselected";
        ResourceLocation sprite = ResourceLocation.fromNamespaceAndPath(
                HellimsTabs.MOD_ID,
                "tabs/tab_top_" + selection + "_" + (atlasColumn + 1)
        );
        // Unselected tabs draw only the upper part of the sprite.
        if (selected) {
            graphics.blitSprite(sprite, getX(), getY(), TAB_WIDTH, TAB_HEIGHT);
        } else {
            // Takes the top 26x28 of the 26x32 sprite at full scale.
            graphics.blitSprite(sprite, TAB_WIDTH, TAB_HEIGHT, 0, 0, getX(), getY(), TAB_WIDTH, TAB_HEIGHT - 4);
        }
        if (!active) {
            // Translucent dark fill from 2 pixels inside each side down to the bottom edge marks a
            // disabled tab.
            graphics.fill(getX() + 2, getY() + 2, getX() + width - 2, getY() + height, 0x70000000);
        }
        graphics.pose().pushPose();
        // Raised z so the item icon draws above the tab sprite and the dimming fill.
        graphics.pose().translate(0.0F, 0.0F, 100.0F);
        graphics.renderItem(tab.icon().get(), getX() + 5, getY() + 9);
        graphics.pose().popPose();
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        defaultButtonNarrationText(output);
    }
}
