// Stand-in for Minecraft's options: the key mappings of the game and of the loaded stand-in mods.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.ModList;

public class Options {
    private static final List<String> VANILLA_KEYS = List.of("key.attack", "key.use", "key.forward", "key.left",
            "key.back", "key.right", "key.jump", "key.sneak", "key.sprint", "key.drop", "key.inventory", "key.chat",
            "key.playerlist", "key.command", "key.screenshot");
    private static final Map<String, String> MOD_KEYS = Map.of(
            "sophisticatedbackpacks", "key.sophisticatedbackpacks.open_backpack",
            "ftbquests", "key.ftbquests.quests",
            "xaeroworldmap", "key.xaero_open_map");
    public final KeyMapping[] keyMappings;

    public Options() {
        List<String> names = new ArrayList<>(VANILLA_KEYS);
        for (String mod : ModList.get().getMods()) {
            if (MOD_KEYS.containsKey(mod)) {
                names.add(MOD_KEYS.get(mod));
            }
        }
        keyMappings = new KeyMapping[names.size()];
        for (int i = 0; i < names.size(); i++) {
            // Codes are 1000 plus the index, one per mapping; the game's mappings hold GLFW key
            // codes, which may be shared.
            keyMappings[i] = new KeyMapping(names.get(i), 1000 + i);
        }
    }
}
