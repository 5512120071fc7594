// Stand-in for Sophisticated Backpacks' backpack screen: a container screen.
package net.p3pp3rf1y.sophisticatedbackpacks.client.gui;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;

public class BackpackScreen extends AbstractContainerScreen<Object> {
    public BackpackScreen() {
        super(Component.translatable("item.sophisticatedbackpacks.backpack"));
    }
}
