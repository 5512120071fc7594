/*
 * Lists the installed tabs, built-in and custom, in their stored display order and lets the player
 * toggle, edit, remove and reorder them. A tab's order lives in the client config when it has a
 * built-in id and in the custom tab store otherwise, so sorting, reading and writing orders branch
 * on that id. Every change rebuilds the widgets, so labels and row positions are read again from
 * those stores.
 */
package com.melmerel.hellimstabs.client.screen;

import com.melmerel.hellimstabs.client.CustomTabStore;
import com.melmerel.hellimstabs.client.TabDefinition;
import com.melmerel.hellimstabs.client.TabRegistry;
import com.melmerel.hellimstabs.config.ClientConfig;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class TabsConfigScreen extends Screen {
    private final Screen parent;
    private List<TabDefinition> installedTabs = List.of();

    public TabsConfigScreen(Screen parent) {
        super(Component.translatable("screen.hellimstabs.config"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Stream sorting is stable, so tabs with equal order values keep the order
        // TabRegistry.all() gives them.
        this.installedTabs = TabRegistry.all().stream()
                .filter(tab -> tab.installed().getAsBoolean())
                .sorted(Comparator.comparingInt(tab -> tab.builtInId() == null
                        ? CustomTabStore.order(tab.key()) : ClientConfig.order(tab.builtInId())))
                .toList();

        int rowWidth = Math.min(360, this.width - 30);
        int left = (this.width - rowWidth) / 2;
        int y = 46;
        // Rows start at y 46, 24 apart, and stop before y reaches height - 104, which keeps them
        // above the bottom buttons; at height 240 only the rows at 46, 70, 94 and 118 are shown.
        for (int index = 0; index < this.installedTabs.size() && y < this.height - 104; index++) {
            TabDefinition tab = this.installedTabs.get(index);
            // A final copy of the loop index for the move lambdas to capture.
            final int row = index;
            // Built-in rows get a visibility toggle, and custom rows get an edit button with a
            // 30-wide remove button after it; both kinds end with up and down buttons in the last
            // 66 pixels.
            if (tab.builtInId() != null) {
                addRenderableWidget(Button.builder(visibilityLabel(tab), button -> {
                    // Flips and saves the visibility at once; the rebuild redraws the label from
                    // the new value.
                    ClientConfig.setVisible(tab.builtInId(), !ClientConfig.visible(tab.builtInId()));
                    ClientConfig.save();
                    rebuildWidgets();
                }).bounds(left, y, rowWidth - 70, 20).build());
            } else {
                addRenderableWidget(Button.builder(tab.title(), button ->
                        this.minecraft.setScreen(new AddTabScreen(this, findCustom(tab.key())))
                ).bounds(left, y, rowWidth - 104, 20).build());
                addRenderableWidget(Button.builder(Component.literal("×"), button -> {
                    CustomTabStore.remove(tab.key());
                    rebuildWidgets();
                }).bounds(left + rowWidth - 100, y, 30, 20).build());
            }
            Button up = Button.builder(Component.literal("↑"), button -> move(row, -1))
                    .bounds(left + rowWidth - 66, y, 30, 20).build();
            // The first row cannot move up and the last cannot move down; move also checks its
            // target index.
            up.active = index > 0;
            addRenderableWidget(up);
            Button down = Button.builder(Component.literal("↓"), button -> move(row, 1))
                    .bounds(left + rowWidth - 32, y, 30, 20).build();
            down.active = index < this.installedTabs.size() - 1;
            addRenderableWidget(down);
            y += 24;
        }

        addRenderableWidget(Button.builder(Component.translatable("screen.hellimstabs.addTab"), button ->
                this.minecraft.setScreen(new AddTabScreen(this, null))
        ).bounds(left, this.height - 52, (rowWidth - 4) / 2, 20).build());
        addRenderableWidget(Button.builder(
                Component.translatable("option.hellimstabs.hideUnavailable",
                        CommonComponents.optionStatus(ClientConfig.HIDE_UNAVAILABLE.get())),
                button -> {
                    ClientConfig.HIDE_UNAVAILABLE.set(!ClientConfig.HIDE_UNAVAILABLE.get());
                    ClientConfig.save();
                    rebuildWidgets();
                }).bounds(left + (rowWidth - 4) / 2 + 4, this.height - 52, (rowWidth - 4) / 2, 20).build());
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> onClose())
                .bounds(this.width / 2 - 100, this.height - 28, 200, 20).build());
    }

    private CustomTabStore.CustomTab findCustom(String key) {
        return CustomTabStore.entries().stream().filter(tab -> tab.key().equals(key)).findFirst().orElse(null);
    }

    private Component visibilityLabel(TabDefinition tab) {
        return Component.translatable("option.hellimstabs.tab", tab.title(),
                CommonComponents.optionStatus(ClientConfig.visible(tab.builtInId())));
    }

    /**
     * Swaps the stored order values of two neighbouring tabs, then saves both stores, because
     * either tab may be built-in or custom. Two custom tabs swap their places in the custom tab
     * list instead, which renumbers them, so tabs with equal orders still move.
     */
    private void move(int index, int direction) {
        int other = index + direction;
        if (other < 0 || other >= this.installedTabs.size()) {
            return;
        }
        TabDefinition first = this.installedTabs.get(index);
        TabDefinition second = this.installedTabs.get(other);
        // Two custom tabs are reordered by the custom store from the key and direction alone; a
        // mixed or built-in pair falls through to the swap below.
        if (first.builtInId() == null && second.builtInId() == null) {
            CustomTabStore.move(first.key(), direction);
            rebuildWidgets();
            return;
        }
        // Example: a built-in tab at order 3 moving down past a custom tab at order 5 ends at 5
        // and the custom tab at 3; the first value is held here because setOrder overwrites it.
        int firstOrder = order(first);
        setOrder(first, order(second));
        setOrder(second, firstOrder);
        // Both stores are saved because a mixed pair changes one value in each.
        ClientConfig.save();
        CustomTabStore.save();
        rebuildWidgets();
    }

    /**
     * Same branch as the sort key in init, so the values swapped are the ones the rows were sorted
     * by.
     */
    private int order(TabDefinition tab) {
        return tab.builtInId() == null ? CustomTabStore.order(tab.key()) : ClientConfig.order(tab.builtInId());
    }

    private void setOrder(TabDefinition tab, int order) {
        if (tab.builtInId() == null) {
            CustomTabStore.setOrder(tab.key(), order);
        } else {
            ClientConfig.setOrder(tab.builtInId(), order);
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(this.font, this.title, this.width / 2, 18, 0xFFFFFF);
        graphics.drawCenteredString(this.font, Component.translatable("screen.hellimstabs.config.description"),
                this.width / 2, 30, 0xA0A0A0);
    }

    @Override
    public void onClose() {
        ClientConfig.save();
        this.minecraft.setScreen(this.parent);
    }
}
