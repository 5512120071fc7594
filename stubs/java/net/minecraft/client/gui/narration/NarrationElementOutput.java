// Stand-in for Minecraft's narration output: the stand-in narrates nothing.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
