/*
 * Decides which screens get a tab row, which tab shows as selected there, and how far the row is
 * shifted vertically.
 */
package com.melmerel.hellimstabs.client;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;

public record ScreenTabLayout(
        AbstractContainerScreen<?> screen,
        String selectedTab,
        int yOffset
) {
    /**
     * Other mods' screens are matched by class name string, so their classes need not be
     * referenced here.
     */
    private static final List<ExternalScreen> EXTERNAL_SCREENS = List.of(
            new ExternalScreen("net.p3pp3rf1y.sophisticatedbackpacks.client.gui.BackpackScreen", TabId.SOPHISTICATED_BACKPACK, 1)
    );

    /**
     * The vanilla inventory always matches; another container screen matches only if its class
     * name equals a listed name or is a nested class of it (name + "$"); any other screen gives
     * empty.
     */
    public static Optional<ScreenTabLayout> resolve(Screen screen) {
        if (screen instanceof InventoryScreen inventory) {
            return Optional.of(new ScreenTabLayout(inventory, TabId.INVENTORY.configName(), 1));
        }
        if (!(screen instanceof AbstractContainerScreen<?> container)) {
            return Optional.empty();
        }
        String className = screen.getClass().getName();
        return EXTERNAL_SCREENS.stream()
                .filter(candidate -> className.equals(candidate.className())
                        || className.startsWith(candidate.className() + "$"))
                .findFirst()
                .map(match -> new ScreenTabLayout(container, match.selectedTab().configName(), match.yOffset()));
    }

    private record ExternalScreen(String className, TabId selectedTab, int yOffset) {
    }
}
