/*
 * Edits a new or existing custom tab: its name, icon, action and the value that action uses. All
 * choices live in fields rather than in widgets because init runs again whenever a picker hands
 * back via setScreen(this) or the target button calls rebuildWidgets. The fields let each rebuild
 * restore the typed text and labels. Test runs a throwaway tab built from the current draft, and
 * Done either adds a new tab or replaces the edited one in CustomTabStore.
 */
package com.melmerel.hellimstabs.client.screen;

import com.melmerel.hellimstabs.client.CustomTabStore;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class AddTabScreen extends Screen {
	/**
	 * Shared with ActionPickerScreen, whose button order follows this list.
	 */
	static final List<String> ACTIONS = List.of("target", "key_press", "command", "right_click_item");
	/**
	 * Cycled in this order by chooseValue when the action is target.
	 */
	private static final List<String> TARGETS = List.of("inventory", "sophisticatedBackpack", "ftbQuests", "xaeroWorldMap");
	private final Screen parent;
	private final CustomTabStore.CustomTab editing;
	private EditBox name;
	private EditBox command;
	private String icon = "minecraft:chest";
	private String action = "target";
	private String value = "inventory";
	private String draftName = "";
	private String draftCommand = "";

	public AddTabScreen(Screen parent, CustomTabStore.CustomTab editing) {
		super(Component.translatable(editing == null ? "screen.hellimstabs.addTab" : "screen.hellimstabs.editTab"));
		this.parent = parent;
		this.editing = editing;
		if (editing != null) {
			icon = editing.icon();
			// An unknown stored action falls back to target, while value keeps the stored text.
			action = ACTIONS.contains(editing.action()) ? editing.action() : "target";
			value = editing.value();
			draftName = editing.name();
			// draftCommand is only filled for command tabs, since only they show the command box.
			if ("command".equals(action)) draftCommand = editing.value();
		}
	}

	@Override
	protected void init() {
		int left = width / 2 - 120;
		name = new EditBox(font, left, 48, 240, 20, Component.translatable("screen.hellimstabs.name"));
		name.setMaxLength(48);
		name.setHint(Component.translatable("screen.hellimstabs.nameHint"));
		name.setValue(draftName);
		// Keeps draftName in step with typing so a rebuild restores it.
		name.setResponder(text -> draftName = text);
		addRenderableWidget(name);

		addRenderableWidget(Button.builder(Component.translatable("screen.hellimstabs.chooseIcon", icon), button ->
			minecraft.setScreen(new ItemPickerScreen(this, selected -> {
				icon = selected;
				minecraft.setScreen(this);
			}))).bounds(left, 87, 240, 20).build());

		addRenderableWidget(Button.builder(Component.translatable("screen.hellimstabs.action", Component.translatable("action.hellimstabs." + action)), button ->
			minecraft.setScreen(new ActionPickerScreen(this, selected -> {
				// Picking any action, even the current one, resets value to that action's default
				// and, for command, clears the typed command.
				action = selected;
				value = defaultValue(selected);
				if ("command".equals(selected)) draftCommand = "";
				minecraft.setScreen(this);
			}))).bounds(left, 126, 240, 20).build());

		// Only the command action gets a text box; every other action gets a button that opens or
		// cycles its value.
		if ("command".equals(action)) {
			command = new EditBox(font, left, 165, 240, 20, Component.translatable("screen.hellimstabs.command"));
			command.setMaxLength(256);
			command.setHint(Component.literal("/home"));
			command.setValue(draftCommand);
			// Both fields are updated so currentValue and value agree while typing.
			command.setResponder(text -> {
				draftCommand = text;
				value = text;
			});
			addRenderableWidget(command);
		} else {
			addRenderableWidget(Button.builder(valueLabel(), button -> chooseValue()).bounds(left, 165, 240, 20).build());
		}

		addRenderableWidget(Button.builder(Component.translatable("screen.hellimstabs.test"), button -> test()).bounds(left, 204, 117, 20).build());
		addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> save()).bounds(left + 123, 204, 117, 20).build());
		addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, button -> onClose()).bounds(left, 228, 240, 20).build());
	}

	private Component valueLabel() {
		// For target the value is a tab key, for key_press it is itself a translation key, and
		// otherwise it is shown as a raw item id.
		if ("target".equals(action)) return Component.translatable("screen.hellimstabs.selectedTarget", Component.translatable("tab.hellimstabs." + value));
		if ("key_press".equals(action)) return Component.translatable("screen.hellimstabs.selectedKey", Component.translatable(value));
		return Component.translatable("screen.hellimstabs.selectedItem", value);
	}

	private void chooseValue() {
		if ("target".equals(action)) {
			// An unknown value gives indexOf -1, so next is 0 and the first target is chosen; the
			// last target wraps back to index 0.
			int next = (TARGETS.indexOf(value) + 1) % TARGETS.size();
			value = TARGETS.get(Math.max(0, next));
			// Rebuilding refreshes the button label with the new target.
			rebuildWidgets();
		} else if ("key_press".equals(action)) {
			minecraft.setScreen(new KeyMappingPickerScreen(this, selected -> {
				value = selected;
				minecraft.setScreen(this);
			}));
		} else if ("right_click_item".equals(action)) {
			minecraft.setScreen(new ItemPickerScreen(this, selected -> {
				value = selected;
				minecraft.setScreen(this);
			}));
		}
	}

	private String defaultValue(String selectedAction) {
		return switch (selectedAction) {
			case "target" -> "inventory";
			case "key_press" -> "key.inventory";
			// Item actions start from the currently chosen icon id.
			case "right_click_item" -> icon;
			default -> "";
		};
	}

	private String currentValue() {
		return "command".equals(action) ? draftCommand : value;
	}

	private void test() {
		// A blank name is replaced by "Test"; the tab is executed but never stored.
		CustomTabStore.execute(CustomTabStore.CustomTab.create(draftName.isBlank() ? "Test" : draftName, icon, action, currentValue()), minecraft);
	}

	private void save() {
		String currentValue = currentValue();
		// Any blank name, icon or value leaves the screen open and saves nothing.
		if (draftName.isBlank() || icon.isBlank() || currentValue.isBlank()) return;
		CustomTabStore.CustomTab result = editing == null
			? CustomTabStore.CustomTab.create(draftName, icon, action, currentValue)
			: new CustomTabStore.CustomTab(editing.key(), draftName, icon, action, currentValue, editing.visible(), editing.order());
		if (editing == null) CustomTabStore.add(result);
		else CustomTabStore.replace(editing.key(), result);
		onClose();
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBackground(graphics, mouseX, mouseY, partialTick);
		super.render(graphics, mouseX, mouseY, partialTick);
		int left = width / 2 - 120;
		graphics.drawCenteredString(font, title, width / 2, 16, 0xFFFFFF);
		// Labels sit 12 pixels above their widgets at 48, 87, 126 and 165.
		graphics.drawString(font, Component.translatable("screen.hellimstabs.name"), left, 36, 0xFFFFFF);
		graphics.drawString(font, Component.translatable("screen.hellimstabs.iconLabel"), left, 75, 0xFFFFFF);
		graphics.drawString(font, Component.translatable("screen.hellimstabs.actionLabel"), left, 114, 0xFFFFFF);
		// The destination label and help text are looked up per action name.
		graphics.drawString(font, Component.translatable("screen.hellimstabs.destinationLabel." + action), left, 153, 0xFFFFFF);
		graphics.drawCenteredString(font, Component.translatable("screen.hellimstabs.actionHelp." + action), width / 2, 190, 0xA0A0A0);
	}

	@Override
	public void onClose() {
		minecraft.setScreen(parent);
	}
}
