// Stand-in for Minecraft's item list: air, chest, filled map, some fifty more vanilla items and
// the items of the stand-in mods, registered in this order.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item CHEST = register("chest");
    public static final Item FILLED_MAP = register("filled_map");

    static {
        // Unlike Minecraft's Items, which has a constant for each item, these ids get no field and
        // are reached only through BuiltInRegistries.ITEM.
        List.of("stone", "dirt", "oak_log", "oak_planks", "cobblestone", "sand", "gravel", "glass", "torch",
                "crafting_table", "furnace", "barrel", "ender_chest", "bed", "map", "compass", "clock", "book",
                "writable_book", "paper", "stick", "coal", "iron_ingot", "gold_ingot", "diamond", "emerald",
                "redstone", "bucket", "water_bucket", "apple", "bread", "cooked_beef", "golden_apple",
                "ender_pearl", "ender_eye", "firework_rocket", "bow", "arrow", "shield", "wooden_sword",
                "iron_sword", "diamond_sword", "iron_pickaxe", "diamond_pickaxe", "iron_axe", "iron_shovel",
                "fishing_rod", "shears", "flint_and_steel", "spyglass", "elytra", "totem_of_undying",
                "sophisticatedbackpacks:backpack", "ftbquests:book").forEach(Items::register);
    }

    private Items() {
    }

    private static Item register(String id) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.parse(id), new Item());
    }
}
