// Stand-in for Mojang's game window: 427x240 GUI pixels at GUI scale 1, with no native window.
package com.mojang.blaze3d.platform;

public final class Window {
    /**
     * A handle that is never 0, since LWJGL refuses 0; GLFW is never initialised here, so its
     * queries on this handle return their defaults without reading it.
     */
    public long getWindow() {
        return 1L;
    }

    public int getGuiScaledWidth() {
        return 427;
    }

    public int getGuiScaledHeight() {
        return 240;
    }
}
