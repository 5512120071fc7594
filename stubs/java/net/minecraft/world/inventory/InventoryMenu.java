// Stand-in for Minecraft's player inventory menu: only its container id.
package net.minecraft.world.inventory;

public class InventoryMenu {
    public final int containerId;

    public InventoryMenu(int containerId) {
        this.containerId = containerId;
    }
}
