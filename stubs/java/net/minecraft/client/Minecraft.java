// Stand-in for Minecraft's game client: one window, one player in game and the open screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final MouseHandler mouseHandler = new MouseHandler();
    public final Options options = new Options();
    public final Font font = new Font();
    public final LocalPlayer player = new LocalPlayer();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Screen screen;
    private final Window window = new Window();

    public Minecraft() {
        instance = this;
        setScreen(null);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    /** Opening or closing a screen puts the mouse in the middle of the window, as the game does. */
    public void setScreen(Screen screen) {
        // Unlike Minecraft, the old screen's removed() is not called here.
        this.screen = screen;
        InputConstants.grabOrReleaseMouse(window.getWindow(), InputConstants.CURSOR_NORMAL,
                window.getGuiScaledWidth() / 2, window.getGuiScaledHeight() / 2);
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    /** The inventory key: opens the inventory in game and closes an open container screen. */
    public void handleInventoryKey() {
        if (screen == null) {
            setScreen(new InventoryScreen(player));
        } else if (screen instanceof AbstractContainerScreen<?>) {
            screen.onClose();
        }
    }
}
