/*
 * Describes one tab: a key for selection and sorting, a builtInId that is null for custom tabs, a
 * lazily built icon, installed and available checks, and the click action.
 */
package com.melmerel.hellimstabs.client;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record TabDefinition(
        String key,
        TabId builtInId,
        Component title,
        Supplier<ItemStack> icon,
        BooleanSupplier installed,
        BooleanSupplier available,
        Consumer<Minecraft> action
) {
}
