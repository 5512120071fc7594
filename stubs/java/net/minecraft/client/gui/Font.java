// Stand-in for Minecraft's font: text is printed, not measured, so it holds nothing.
package net.minecraft.client.gui;

public class Font {
}
