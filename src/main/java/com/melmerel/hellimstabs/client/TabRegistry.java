/*
 * Builds the fixed list of built-in tabs and serves it ahead of the custom tabs. Each built-in tab
 * pairs a translated title, an icon built on demand, an installed check against the mod list and
 * an open action. The tab key is the TabId config name, which also forms the translation key.
 * Actions for other mods try a direct call first where one exists, and otherwise pass key mapping
 * names to CompatKeyMappings.trigger.
 */
package com.melmerel.hellimstabs.client;

import com.melmerel.hellimstabs.client.compat.SophisticatedBackpacksCompat;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModList;

/** Central ordered registry of the built-in tabs followed by the custom tabs. */
public final class TabRegistry {
	/**
	 * Icons are suppliers, so the item registry is only read when an icon is asked for.
	 */
	private static final List<TabDefinition> TABS = List.of(
		tab(TabId.INVENTORY, () -> new ItemStack(Items.CHEST), () -> true, minecraft -> {
			// Does nothing without a player or when the inventory is already open.
			if (minecraft.player == null || minecraft.screen instanceof InventoryScreen) return;
			// The mouse position is read before the container closes so the cursor can be put back
			// there once the new screen is open.
			double x = minecraft.mouseHandler.xpos();
			double y = minecraft.mouseHandler.ypos();
			minecraft.player.closeContainer();
			minecraft.setScreen(new InventoryScreen(minecraft.player));
			InputConstants.grabOrReleaseMouse(minecraft.getWindow().getWindow(), InputConstants.CURSOR_NORMAL, x, y);
		}),
		tab(
			TabId.SOPHISTICATED_BACKPACK,
			() -> item("sophisticatedbackpacks:backpack"),
			() -> loaded("sophisticatedbackpacks"),
			minecraft -> {
				// Sends the backpack open payload and only triggers the backpack key mapping when
				// that returns false.
				if (!SophisticatedBackpacksCompat.openBackpack()) CompatKeyMappings.trigger(minecraft, "key.sophisticatedbackpacks.open_backpack");
			}
		),
		tab(TabId.FTB_QUESTS, () -> item("ftbquests:book"), () -> loaded("ftbquests"), TabRegistry::openFtbQuests),
		tab(
			TabId.XAERO_WORLD_MAP,
			() -> new ItemStack(Items.FILLED_MAP),
			() -> loaded("xaeroworldmap"),
			minecraft -> CompatKeyMappings.trigger(minecraft, "key.xaero_open_map", "xaero_open_map", "open_map")
		)
	);

	private TabRegistry() {
	}

	/**
	 * Built-in tabs always come first, followed by the custom tabs in the order CustomTabStore
	 * returns them; the result is an immutable copy.
	 */
	public static List<TabDefinition> all() {
		List<TabDefinition> result = new ArrayList<>(TABS);
		result.addAll(CustomTabStore.tabs());
		return List.copyOf(result);
	}

	/**
	 * Every built-in tab uses its config name as key and as the suffix of its translation key, and
	 * passes an always-true supplier as the sixth argument.
	 */
	private static TabDefinition tab(TabId id, Supplier<ItemStack> icon, BooleanSupplier installed, Consumer<Minecraft> action) {
		return new TabDefinition(
			id.configName(),
			id,
			Component.translatable("tab.hellimstabs." + id.configName()),
			icon,
			installed,
			() -> true,
			action
		);
	}

	private static boolean loaded(String modId) {
		return ModList.get().isLoaded(modId);
	}

	/**
	 * The id must parse as a resource location, or parse throws.
	 */
	private static ItemStack item(String id) {
		return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
	}

	/** Opens the FTB quest book by reflection, falling back to its key mapping. */
	private static void openFtbQuests(Minecraft minecraft) {
		// Close the current screen before opening the quest book.
		minecraft.setScreen(null);
		try {
			// Looked up by name so the quest mod is only touched when this runs.
			Class<?> clientQuestFile = Class.forName(
				"dev.ftb.mods.ftbquests.client.ClientQuestFile",
				true,
				TabRegistry.class.getClassLoader()
			);
			// openGui is invoked as a static method, hence the null receiver.
			clientQuestFile.getMethod("openGui").invoke(null);
		} catch (ReflectiveOperationException | LinkageError ignored) {
			// Any lookup or linkage failure, or an exception thrown inside openGui, ends up here
			// and tries the quest key mappings by two candidate names.
			CompatKeyMappings.trigger(minecraft, "ftbquests.quests", "key.ftbquests.quests");
		}
	}
}
