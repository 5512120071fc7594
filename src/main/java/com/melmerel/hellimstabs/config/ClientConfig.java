/*
 * Builds the mod's client config spec: for each tab id a visibility flag and a display order in
 * 0..100 inside a tabs section, plus a top-level flag for hiding unavailable tabs, with static
 * accessors over those values.
 */
package com.melmerel.hellimstabs.config;

import com.melmerel.hellimstabs.client.TabId;

import java.util.EnumMap;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ClientConfig {
    public static final ModConfigSpec SPEC;
    /**
     * These maps are created at their declarations, which run before the static block below, so
     * the block can fill them.
     */
    private static final Map<TabId, ModConfigSpec.BooleanValue> VISIBLE = new EnumMap<>(TabId.class);
    private static final Map<TabId, ModConfigSpec.IntValue> ORDER = new EnumMap<>(TabId.class);
    public static final ModConfigSpec.BooleanValue HIDE_UNAVAILABLE;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.comment("Melmerel's Tabs client settings").push("tabs");
        // One entry per TabId constant, so the getters and setters find a value for every tab;
        // keys take the form configName.visible and configName.order.
        for (TabId tab : TabId.values()) {
            VISIBLE.put(tab, builder.comment("Show the " + tab.configName() + " tab")
                    .define(tab.configName() + ".visible", tab.defaultVisible()));
            ORDER.put(tab, builder.comment("Display order for the " + tab.configName() + " tab")
                    .defineInRange(tab.configName() + ".order", tab.defaultOrder(), 0, 100));
        }
        builder.pop();
        // Defined after pop, so this key sits outside the tabs section.
        HIDE_UNAVAILABLE = builder.comment("Hide context-sensitive tabs when they cannot currently be opened")
                .define("hideUnavailable", true);
        SPEC = builder.build();
    }

    private ClientConfig() {
    }

    public static boolean visible(TabId tab) {
        return VISIBLE.get(tab).get();
    }

    public static int order(TabId tab) {
        return ORDER.get(tab).get();
    }

    public static void setVisible(TabId tab, boolean visible) {
        VISIBLE.get(tab).set(visible);
    }

    public static void setOrder(TabId tab, int order) {
        ORDER.get(tab).set(order);
    }

    /**
     * The setters change only the in-memory values; this writes them out.
     */
    public static void save() {
        SPEC.save();
    }
}
