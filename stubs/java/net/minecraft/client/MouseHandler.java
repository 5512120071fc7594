// Stand-in for Minecraft's mouse handler: the cursor position in GUI pixels (GUI scale 1).
package net.minecraft.client;

public class MouseHandler {
    private double xpos;
    private double ypos;

    public double xpos() {
        return xpos;
    }

    public double ypos() {
        return ypos;
    }

    public void setPosition(double x, double y) {
        xpos = x;
        ypos = y;
    }
}
