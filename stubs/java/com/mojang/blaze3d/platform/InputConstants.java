// Stand-in for Mojang's input constants: keys, and moving the mouse in the window.
package com.mojang.blaze3d.platform;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public final class InputConstants {
    public static final int CURSOR_NORMAL = GLFW.GLFW_CURSOR_NORMAL;

    private InputConstants() {
    }

    /**
     * Unlike Mojang's, window and mode are ignored.
     */
    public static void grabOrReleaseMouse(long window, int cursorMode, double x, double y) {
        Minecraft.getInstance().mouseHandler.setPosition(x, y);
    }

    public record Key(int value) {
    }
}
