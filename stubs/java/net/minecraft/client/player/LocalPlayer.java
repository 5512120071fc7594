// Stand-in for Minecraft's client player: an inventory, its menu and a connection to the server.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer {
    public final ClientPacketListener connection = new ClientPacketListener();
    public final InventoryMenu inventoryMenu = new InventoryMenu(0);
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getOffhandItem() {
        return inventory.offhand;
    }

    /** Closes the open container and its screen. */
    public void closeContainer() {
        Minecraft.getInstance().setScreen(null);
    }
}
