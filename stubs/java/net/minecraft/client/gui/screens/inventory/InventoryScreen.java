// Stand-in for Minecraft's player inventory screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends EffectRenderingInventoryScreen<InventoryMenu> {
    public InventoryScreen(LocalPlayer player) {
        // Ignores the player, whose inventory the game shows.
        super(Component.translatable("container.crafting"));
    }
}
