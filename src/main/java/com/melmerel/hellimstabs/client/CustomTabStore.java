/*
 * Keeps the user's custom tabs in a JSON file in the config directory, loads them lazily into a
 * static list and writes the whole list back after each change. Every public method first calls
 * ensureLoaded, so the file is read once per session, and the mutators then save. Visible entries
 * become TabDefinitions whose click runs one of four actions: open a target, send a command, use
 * an item, or press another mod's key.
 */
package com.melmerel.hellimstabs.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.melmerel.hellimstabs.HellimsTabs;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;

public final class CustomTabStore {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FMLPaths.CONFIGDIR.get().resolve(HellimsTabs.MOD_ID + "-custom-tabs.json");
    /**
     * Null until first use; ensureLoaded fills it and it is never reset, so later edits to the
     * file on disk are not re-read.
     */
    private static List<CustomTab> entries;

    private CustomTabStore() {
    }

    /**
     * Returns a copy, so callers cannot change the stored list except through the methods that
     * also save it.
     */
    public static List<CustomTab> entries() {
        ensureLoaded();
        return List.copyOf(entries);
    }

    public static List<TabDefinition> tabs() {
        return entries().stream()
                .filter(CustomTab::visible)
                .map(CustomTabStore::definition)
                .toList();
    }

    /**
     * Falls back to 100 when no entry has this key, the same order CustomTab.create gives new
     * tabs; with duplicate keys the first entry's order is used.
     */
    public static int order(String key) {
        return entries().stream()
                .filter(entry -> key.equals(entry.key()))
                .mapToInt(CustomTab::order)
                .findFirst()
                .orElse(100);
    }

    public static void add(CustomTab tab) {
        ensureLoaded();
        entries.add(tab);
        save();
    }

    /**
     * Replaces only the first entry with the key; if none matches, nothing changes and the file is
     * not written.
     */
    public static void replace(String originalKey, CustomTab edited) {
        ensureLoaded();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).key().equals(originalKey)) {
                entries.set(i, edited);
                save();
                return;
            }
        }
    }

    /**
     * Removes every entry with the key and saves even when nothing was removed.
     */
    public static void remove(String key) {
        ensureLoaded();
        entries.removeIf(entry -> entry.key().equals(key));
        save();
    }

    public static void move(String key, int direction) {
        ensureLoaded();
        int index = -1;
        // The loop does not stop at a match, so with duplicate keys the last one is moved.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).key().equals(key)) {
                index = i;
            }
        }
        // Example: index 2 with direction -1 swaps entries 2 and 1; an unknown key (index -1),
        // moving the first entry up or the last one down returns without saving.
        int target = index + direction;
        if (index < 0 || target < 0 || target >= entries.size()) {
            return;
        }
        CustomTab current = entries.get(index);
        entries.set(index, entries.get(target));
        entries.set(target, current);
        // After the swap, orders are rewritten from list positions so the stored order values
        // follow the new list order.
        normalizeOrders();
        save();
    }

    /**
     * Builds a new record because records are immutable; only the first matching entry changes,
     * and an unknown key writes nothing.
     */
    public static void setOrder(String key, int order) {
        ensureLoaded();
        for (int i = 0; i < entries.size(); i++) {
            CustomTab entry = entries.get(i);
            if (entry.key().equals(key)) {
                entries.set(i, new CustomTab(entry.key(), entry.name(), entry.icon(), entry.action(), entry.value(), entry.visible(), order));
                save();
                return;
            }
        }
    }

    /**
     * Write failures are logged and swallowed, so after an error the in-memory list can differ
     * from the file.
     */
    public static void save() {
        ensureLoaded();
        try {
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                GSON.toJson(entries, writer);
            }
        } catch (IOException exception) {
            LOGGER.error("Could not save Melmerel's Tabs custom tabs", exception);
        }
    }

    private static void ensureLoaded() {
        if (entries != null) {
            return;
        }
        // The list is created before reading, so a missing or unreadable file leaves it empty and
        // the read is not retried.
        entries = new ArrayList<>();
        if (!Files.isRegularFile(FILE)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(FILE)) {
            CustomTab[] loaded = GSON.fromJson(reader, CustomTab[].class);
            // Gson returns null for an empty file, which would otherwise fail in List.of.
            if (loaded != null) {
                entries.addAll(List.of(loaded));
            }
        } catch (IOException | JsonParseException exception) {
            LOGGER.error("Could not read Melmerel's Tabs custom tabs", exception);
        }
    }

    /**
     * Assigns 40, 41, 42 and so on by position, which places custom tabs after the built-in
     * default orders 0 to 30 in TabId.
     */
    private static void normalizeOrders() {
        for (int i = 0; i < entries.size(); i++) {
            CustomTab entry = entries.get(i);
            entries.set(i, new CustomTab(entry.key(), entry.name(), entry.icon(), entry.action(), entry.value(), entry.visible(), 40 + i));
        }
    }

    /**
     * Custom tabs have no built-in id and are always installed and available; the icon is looked
     * up again each time the supplier is called.
     */
    private static TabDefinition definition(CustomTab tab) {
        return new TabDefinition(
                tab.key(),
                null,
                Component.literal(tab.name()),
                () -> item(tab.icon()),
                () -> true,
                () -> true,
                minecraft -> execute(tab, minecraft)
        );
    }

    /**
     * Returns an empty stack when the id cannot be parsed or the registry lookup gives null.
     */
    private static ItemStack item(String id) {
        ResourceLocation location = ResourceLocation.tryParse(id);
        Item resolved = location == null ? null : BuiltInRegistries.ITEM.get(location);
        return resolved == null ? ItemStack.EMPTY : new ItemStack(resolved);
    }

    /**
     * Action names match in any case; an unknown action is only logged.
     */
    public static void execute(CustomTab tab, Minecraft minecraft) {
        switch (tab.action().toLowerCase(Locale.ROOT)) {
            case "target" -> TabTargets.open(tab.value(), minecraft);
            case "command" -> {
                if (minecraft.player == null || minecraft.player.connection == null) {
                    return;
                }
                // Strips one leading slash, so "/time set day" and "time set day" send the same
                // command; a blank result is not sent.
                String command = tab.value().startsWith("/") ? tab.value().substring(1) : tab.value();
                if (!command.isBlank()) {
                    minecraft.player.connection.sendCommand(command);
                }
            }
            case "right_click_item" -> rightClickItem(tab.value(), minecraft);
            case "key_press" -> CompatKeyMappings.trigger(minecraft, tab.value());
            default -> LOGGER.warn("Unknown custom tab action: {}", tab.action());
        }
    }

    /**
     * Uses the item from the offhand if it is there, otherwise from the first inventory slot
     * holding it, closing the screen first.
     */
    private static void rightClickItem(String itemId, Minecraft minecraft) {
        if (minecraft.player == null || minecraft.gameMode == null) {
            return;
        }
        ItemStack wanted = item(itemId);
        if (wanted.isEmpty()) {
            return;
        }
        if (minecraft.player.getOffhandItem().is(wanted.getItem())) {
            minecraft.setScreen(null);
            minecraft.gameMode.useItem(minecraft.player, InteractionHand.OFF_HAND);
            return;
        }
        // Scans from slot 0, so hotbar slots 0-8 are found before main slots 9-35; a match above
        // 35 reaches neither branch below, so only the screen closes.
        int sourceSlot = -1;
        for (int i = 0; i < minecraft.player.getInventory().getContainerSize(); i++) {
            if (minecraft.player.getInventory().getItem(i).is(wanted.getItem())) {
                sourceSlot = i;
                break;
            }
        }
        if (sourceSlot < 0) {
            return;
        }
        int selected = minecraft.player.getInventory().selected;
        minecraft.setScreen(null);
        // Hotbar case: select the slot, use it, then restore the previous selection right away.
        if (sourceSlot <= 8) {
            minecraft.player.getInventory().selected = sourceSlot;
            minecraft.gameMode.useItem(minecraft.player, InteractionHand.MAIN_HAND);
            minecraft.player.getInventory().selected = selected;
        } else if (sourceSlot <= 35) {
            // Main inventory case: a SWAP click with the selected hotbar index as button exchanges
            // the stacks, the item is used from the main hand, and the same SWAP again puts both
            // back.
            int menuId = minecraft.player.inventoryMenu.containerId;
            minecraft.gameMode.handleInventoryMouseClick(menuId, sourceSlot, selected, ClickType.SWAP, minecraft.player);
            minecraft.gameMode.useItem(minecraft.player, InteractionHand.MAIN_HAND);
            minecraft.gameMode.handleInventoryMouseClick(menuId, sourceSlot, selected, ClickType.SWAP, minecraft.player);
        }
    }

    /**
     * Stored field by field as JSON; order is the sort key among tabs and action picks the branch
     * in execute.
     */
    public record CustomTab(String key, String name, String icon, String action, String value, boolean visible, int order) {
        public static CustomTab create(String name, String icon, String action, String value) {
            // Key is the nanosecond clock in base 36, e.g. a value of 35 gives "custom_z"; two
            // calls with the same clock value would share a key.
            String key = "custom_" + Long.toUnsignedString(System.nanoTime(), 36);
            return new CustomTab(key, name, icon, action, value, true, 100);
        }
    }
}
