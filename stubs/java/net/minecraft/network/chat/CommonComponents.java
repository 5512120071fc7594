// Stand-in for Minecraft's shared texts.
package net.minecraft.network.chat;

/**
 * Holds few of the game's shared texts.
 */
public final class CommonComponents {
    public static final Component GUI_DONE = Component.translatable("gui.done");
    public static final Component GUI_CANCEL = Component.translatable("gui.cancel");

    private CommonComponents() {
    }

    public static Component optionStatus(boolean on) {
        return Component.translatable(on ? "options.on" : "options.off");
    }
}
