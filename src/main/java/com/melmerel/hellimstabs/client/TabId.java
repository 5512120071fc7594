/*
 * Lists the built-in tabs with their config name, default sort order spaced by ten, and default
 * visibility.
 */
package com.melmerel.hellimstabs.client;

public enum TabId {
    INVENTORY("inventory", 0, true),
    SOPHISTICATED_BACKPACK("sophisticatedBackpack", 10, true),
    FTB_QUESTS("ftbQuests", 20, true),
    XAERO_WORLD_MAP("xaeroWorldMap", 30, true);

    /**
     * ScreenTabLayout passes this name as the selected tab, which is compared with
     * TabDefinition.key.
     */
    private final String configName;
    private final int defaultOrder;
    private final boolean defaultVisible;

    TabId(String configName, int defaultOrder, boolean defaultVisible) {
        this.configName = configName;
        this.defaultOrder = defaultOrder;
        this.defaultVisible = defaultVisible;
    }

    public String configName() {
        return configName;
    }

    public int defaultOrder() {
        return defaultOrder;
    }

    public boolean defaultVisible() {
        return defaultVisible;
    }
}
