// Stand-in for Minecraft's client game mode: does the player's inventory actions and prints what
// the server is told.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    public void useItem(LocalPlayer player, InteractionHand hand) {
        Inventory inventory = player.getInventory();
        ItemStack stack = hand == InteractionHand.OFF_HAND ? inventory.offhand : inventory.getItem(inventory.selected);
        System.out.println("server: use " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + hand);
    }

    /** A SWAP click swaps inventory slot slotId with hotbar slot button. */
    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType, LocalPlayer player) {
        // Other click types do nothing here; Minecraft handles every type through the open menu.
        if (clickType != ClickType.SWAP) {
            return;
        }
        Inventory inventory = player.getInventory();
        ItemStack stack = inventory.getItem(slotId);
        inventory.setItem(slotId, inventory.getItem(button));
        inventory.setItem(button, stack);
        System.out.println("server: swap slot " + slotId + " with hotbar " + button);
    }
}
