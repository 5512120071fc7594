// Stand-in for Minecraft's effect-showing inventory screen, with the static flag that EMI adds.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;

public abstract class EffectRenderingInventoryScreen<T> extends AbstractContainerScreen<T> {
    /** EMI's flag: false until another mod sets it. */
    public static boolean inventoryTabs;

    protected EffectRenderingInventoryScreen(Component title) {
        super(title);
    }
}
