/*
 * Lists each custom-tab action as a button with a grey description beneath it and reports the
 * chosen action name to the consumer. The screen does not close itself on a pick; the consumer
 * decides which screen comes next.
 */
package com.melmerel.hellimstabs.client.screen;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ActionPickerScreen extends Screen {
	private final Screen parent;
	private final Consumer<String> selection;

	public ActionPickerScreen(Screen parent, Consumer<String> selection) {
		super(Component.translatable("screen.hellimstabs.chooseAction"));
		this.parent = parent;
		this.selection = selection;
	}

	@Override
	protected void init() {
		int left = width / 2 - 140;
		int y = 45;
		// Buttons follow the order of AddTabScreen.ACTIONS, 42 pixels apart from y 45.
		for (String action : AddTabScreen.ACTIONS) {
			addRenderableWidget(Button.builder(Component.translatable("action.hellimstabs." + action), button -> selection.accept(action))
				.bounds(left, y, 280, 20)
				.build());
			y += 42;
		}
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBackground(graphics, mouseX, mouseY, partialTick);
		super.render(graphics, mouseX, mouseY, partialTick);
		graphics.drawCenteredString(font, title, width / 2, 18, 0xFFFFFF);
		// Starts 23 pixels below the first button's top, so each description sits just under its
		// 20-pixel button.
		int y = 68;
		for (String action : AddTabScreen.ACTIONS) {
			graphics.drawCenteredString(font, Component.translatable("action.hellimstabs.description." + action), width / 2, y, 0xA0A0A0);
			y += 42;
		}
	}

	@Override
	public void onClose() {
		// Escape returns to the parent without reporting any choice.
		minecraft.setScreen(parent);
	}
}
