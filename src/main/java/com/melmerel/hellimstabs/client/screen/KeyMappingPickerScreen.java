/*
 * Lets the player search the game's key mappings and hands the untranslated name of the chosen one
 * to the caller's consumer. Each edit of the search box refilters the mappings, and each refilter
 * or wheel scroll rebuilds one page of up to seven row buttons. Choosing a row does not close the
 * screen.
 */
package com.melmerel.hellimstabs.client.screen;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class KeyMappingPickerScreen extends Screen {
    private static final int ROWS = 7;
    private final Screen parent;
    private final Consumer<String> selection;
    private EditBox search;
    private List<KeyMapping> matches = List.of();
    private int scroll;

    public KeyMappingPickerScreen(Screen parent, Consumer<String> selection) {
        super(Component.translatable("screen.hellimstabs.keyPicker"));
        this.parent = parent;
        this.selection = selection;
    }

    @Override
    protected void init() {
        this.search = new EditBox(this.font, this.width / 2 - 130, 30, 260, 20,
                Component.translatable("screen.hellimstabs.searchKeys"));
        this.search.setHint(Component.translatable("screen.hellimstabs.searchKeys"));
        // Each edit jumps back to page zero, so a shorter result list never leaves the view past
        // its last page.
        this.search.setResponder(value -> {
            this.scroll = 0;
            refresh();
        });
        addRenderableWidget(this.search);
        // The responder fires only on edits, so the first list is built here.
        refresh();
        setInitialFocus(this.search);
    }

    private void refresh() {
        // A blank query keeps every mapping; otherwise the query must appear in either the raw
        // name or the translated label, both lowercased with the root locale.
        String query = this.search.getValue().toLowerCase(Locale.ROOT);
        this.matches = Arrays.stream(this.minecraft.options.keyMappings)
                .filter(mapping -> query.isBlank()
                        || mapping.getName().toLowerCase(Locale.ROOT).contains(query)
                        || Component.translatable(mapping.getName()).getString().toLowerCase(Locale.ROOT).contains(query))
                .toList();
        rebuildRows();
    }

    // scroll counts whole pages of ROWS entries
    private void rebuildRows() {
        // Clearing also drops the search box, so it is added back before the row buttons.
        clearWidgets();
        addRenderableWidget(this.search);
        // With 20 matches and scroll 2, first is 14 and only entries 14 to 19 get buttons, 23
        // pixels apart from y 58; each button shows the translated label but reports the raw name.
        int first = this.scroll * ROWS;
        for (int row = 0; row < ROWS && first + row < this.matches.size(); row++) {
            KeyMapping mapping = this.matches.get(first + row);
            addRenderableWidget(Button.builder(Component.translatable(mapping.getName()), button -> this.selection.accept(mapping.getName()))
                    .bounds(this.width / 2 - 130, 58 + row * 23, 260, 20).build());
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Index of the last page: 20 matches give 19 / 7 = 2, and zero matches give -1 / 7 = 0
        // under Java's truncating division.
        int maxScroll = Math.max(0, (this.matches.size() - 1) / ROWS);
        // A negative scrollY moves one page forward and a positive one moves back, clamped to
        // 0..maxScroll; returning true consumes every wheel event.
        this.scroll = Math.max(0, Math.min(maxScroll, this.scroll + (scrollY < 0 ? 1 : -1)));
        rebuildRows();
        return true;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(this.font, this.title, this.width / 2, 12, 0xFFFFFF);
    }

    @Override
    public void onClose() {
        this.minecraft.setScreen(this.parent);
    }
}
