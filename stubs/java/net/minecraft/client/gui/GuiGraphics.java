// Stand-in for Minecraft's 2D renderer: each draw prints one line instead of drawing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    /** A sprite is a PNG under the namespace's textures/gui/sprites on the class path. */
    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        String file = "assets/" + sprite.getNamespace() + "/textures/gui/sprites/" + sprite.getPath() + ".png";
        // Only checks that the PNG exists and prints; the game draws the sprite from its atlas.
        boolean found = GuiGraphics.class.getClassLoader().getResource(file) != null;
        System.out.println("sprite " + sprite + (found ? " " + x + "," + y + " " + width + "x" + height : " MISSING"));
    }

    public void blitSprite(ResourceLocation sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
        // Ignores texture size and u, v, which in the game select part of the sprite.
        blitSprite(sprite, x, y, width, height);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            System.out.println("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + x + "," + y);
        }
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        System.out.println("text \"" + text.getString() + "\" " + x + "," + y);
        // Returns x; the game returns where the text ends.
        return x;
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x, y, color);
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        System.out.println("tooltip \"" + text.getString() + "\"");
    }
}
