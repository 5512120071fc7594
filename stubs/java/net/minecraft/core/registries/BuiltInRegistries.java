// Stand-in for Minecraft's built-in registries: the items.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    /**
     * Only items are registered here.
     */
    public static final DefaultedRegistry<Item> ITEM = new DefaultedRegistry<>(ResourceLocation.parse("air"));

    private BuiltInRegistries() {
    }
}
