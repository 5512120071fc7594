// Stand-in for Mojang's transform stack: nothing is drawn, so it keeps nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public void pushPose() {
    }

    public void translate(float x, float y, float z) {
    }

    public void popPose() {
    }
}
