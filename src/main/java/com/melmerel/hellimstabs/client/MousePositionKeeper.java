/*
 * Carries the cursor position across a tab click: capture stores it when a tab is pressed, and the
 * next screen init puts the cursor back there through GLFW.
 */
package com.melmerel.hellimstabs.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public final class MousePositionKeeper {
    private static double x;
    private static double y;
    private static long capturedAt;
    private static boolean pending;

    private MousePositionKeeper() {
    }

    public static void capture() {
        Minecraft minecraft = Minecraft.getInstance();
        x = minecraft.mouseHandler.xpos();
        y = minecraft.mouseHandler.ypos();
        capturedAt = System.nanoTime();
        pending = true;
    }

    public static void restoreAfterScreenOpen() {
        // A capture older than two seconds (2,000,000,000 ns) is dropped, so an old position is
        // not applied to an unrelated screen.
        if (!pending || System.nanoTime() - capturedAt > 2_000_000_000L) {
            pending = false;
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        InputConstants.grabOrReleaseMouse(
                minecraft.getWindow().getWindow(),
                GLFW.GLFW_CURSOR_NORMAL,
                x,
                y
        );
        pending = false;
    }
}
