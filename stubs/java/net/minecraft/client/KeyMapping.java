// Stand-in for Minecraft's key mapping: each one is bound to its own key, and a click is printed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
    private static final Map<InputConstants.Key, KeyMapping> MAP = new HashMap<>();
    private final String name;
    private final InputConstants.Key key;

    public KeyMapping(String name, int keyCode) {
        this.name = name;
        this.key = new InputConstants.Key(keyCode);
        MAP.put(key, this);
    }

    public String getName() {
        return name;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    /** The game handles a click on its next tick; the inventory key then opens the inventory. */
    public static void click(InputConstants.Key key) {
        // Minecraft only counts the click for later; this stub prints it and may open the
        // inventory at once.
        KeyMapping mapping = MAP.get(key);
        if (mapping == null) {
            return;
        }
        System.out.println("key: " + mapping.name);
        if (mapping.name.equals("key.inventory")) {
            Minecraft.getInstance().handleInventoryKey();
        }
    }
}
