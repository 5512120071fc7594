/*
 * Lets the user pick an item from the registry and hands its id string to a consumer. Typing
 * filters the items, air excluded, by id, translated name or an "@" namespace query, resets
 * scrolling and rebuilds a 9 by 5 grid of buttons. Scrolling moves the grid by whole rows. Each
 * rebuild clears every widget and re-adds the search box first.
 */
package com.melmerel.hellimstabs.client.screen;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Searchable, scrollable item selector used for both tab icons and item-click actions. */
public final class ItemPickerScreen extends Screen {
	private final Screen parent;
	private final Consumer<String> selection;
	private EditBox search;
	private List<Item> matches = List.of();
	/**
	 * Index of the first visible row, not of an item.
	 */
	private int scroll;

	public ItemPickerScreen(Screen parent, Consumer<String> selection) {
		super(Component.translatable("screen.hellimstabs.itemPicker"));
		this.parent = parent;
		this.selection = selection;
	}

	@Override
	protected void init() {
		search = new EditBox(font, width / 2 - 110, 28, 220, 20, Component.translatable("screen.hellimstabs.search"));
		search.setResponder(value -> {
			// A new query starts again from the top row.
			scroll = 0;
			refresh();
		});
		addRenderableWidget(search);
		refresh();
		setInitialFocus(search);
	}

	private void refresh() {
		// With no search box yet, the query is empty and every item matches.
		String query = search == null ? "" : search.getValue().toLowerCase(Locale.ROOT);
		matches = BuiltInRegistries.ITEM.stream()
			.filter(item -> item != Items.AIR)
			.filter(item -> {
				ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
				String name = Component.translatable(item.getDescriptionId()).getString().toLowerCase(Locale.ROOT);
				// Matching is a lowercase substring test; a blank query keeps everything.
				return query.isBlank()
					|| id.toString().contains(query)
					|| name.contains(query)
					// Use "@modid" to list the items of one mod.
					|| (query.startsWith("@") && id.getNamespace().contains(query.substring(1)));
			})
			.toList();
		rebuildItemButtons();
	}

	private void rebuildItemButtons() {
		// clearWidgets also removes the search box, so it is added back before the item buttons.
		clearWidgets();
		addRenderableWidget(search);
		int columns = 9;
		int visible = 45;
		// Scroll 2 starts at item 18.
		int first = scroll * columns;
		for (int i = 0; i < visible && first + i < matches.size(); i++) {
			Item item = matches.get(first + i);
			// The grid is 216 pixels wide and centred; 22-pixel buttons on a 24-pixel stride leave
			// 2-pixel gaps.
			int x = width / 2 - (columns * 24) / 2 + (i % columns) * 24;
			int y = 56 + (i / columns) * 24;
			addRenderableWidget(new ItemButton(x, y, item));
		}
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		// Keeps the last five rows on screen: 100 matches give 99 / 9 - 4 = 7, where item 63
		// starts a grid that reaches item 99. With no matches, -1 / 9 is 0 in integer division, so
		// the limit is 0.
		int maxScroll = Math.max(0, (matches.size() - 1) / 9 - 4);
		// Wheel down (negative scrollY) moves one row forward, wheel up one row back, clamped to
		// 0..maxScroll.
		scroll = Math.max(0, Math.min(maxScroll, scroll + (scrollY < 0 ? 1 : -1)));
		rebuildItemButtons();
		return true;
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBackground(graphics, mouseX, mouseY, partialTick);
		graphics.drawCenteredString(font, title, width / 2, 10, 0xFFFFFF);
		super.render(graphics, mouseX, mouseY, partialTick);
	}

	@Override
	public void onClose() {
		minecraft.setScreen(parent);
	}

	private final class ItemButton extends AbstractButton {
		private final Item item;

		private ItemButton(int x, int y, Item item) {
			super(x, y, 22, 22, Component.translatable(item.getDescriptionId()));
			this.item = item;
		}

		@Override
		public void onPress() {
			// Reports the registry id, for example a namespace:path string, rather than the Item.
			selection.accept(BuiltInRegistries.ITEM.getKey(item).toString());
		}

		@Override
		protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
			// The outer fill is white when hovered and grey otherwise, and the inner fill inset by
			// 1 pixel leaves that colour as a border.
			graphics.fill(getX(), getY(), getX() + width, getY() + height, isHovered ? 0xFFFFFFFF : 0xFF777777);
			graphics.fill(getX() + 1, getY() + 1, getX() + width - 1, getY() + height - 1, 0xFF202020);
			// Offset 3 centres the 16-pixel item in the 22-pixel button.
			graphics.renderItem(new ItemStack(item), getX() + 3, getY() + 3);
			if (isHovered) graphics.renderTooltip(ItemPickerScreen.this.font, getMessage(), mouseX, mouseY);
		}

		@Override
		protected void updateWidgetNarration(NarrationElementOutput output) {
			defaultButtonNarrationText(output);
		}
	}
}
