// Stand-in for NeoForge's list of loaded mods.
package net.neoforged.fml;

import java.util.Collection;
import java.util.List;

public final class ModList {
    private static ModList instance;
    private final List<String> mods;

    private ModList(Collection<String> mods) {
        this.mods = List.copyOf(mods);
    }

    public static ModList of(Collection<String> mods) {
        instance = new ModList(mods);
        return instance;
    }

    public static ModList get() {
        return instance;
    }

    /**
     * Gives mod ids as strings, where NeoForge's getMods returns IModInfo entries.
     */
    public List<String> getMods() {
        return mods;
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }
}
