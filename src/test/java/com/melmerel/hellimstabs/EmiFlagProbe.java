package com.melmerel.hellimstabs;

import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.main.Main;

/** Runs the start, then prints the effect screen's inventoryTabs flag, which EMI reads. */
public final class EmiFlagProbe {
    public static void main(String[] args) throws Exception {
        Main.main(args);
        // Printed after Main.main returns, so it shows the flag as the start left it.
        System.out.println("inventoryTabs " + EffectRenderingInventoryScreen.inventoryTabs);
    }
}
