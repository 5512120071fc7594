/*
 * Fires another mod's key binding from a tab click. It finds the first registered key mapping
 * whose name contains any of the given hints, ignoring case, then closes the current screen and
 * simulates one press of that key.
 */
package com.melmerel.hellimstabs.client;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class CompatKeyMappings {
    private CompatKeyMappings() {
    }

    /**
     * Returns true only when a mapping matched and was clicked; with no options loaded or no
     * match, nothing changes and the screen stays open.
     */
    public static boolean trigger(Minecraft minecraft, String... translationKeyHints) {
        if (minecraft.options == null) {
            return false;
        }
        KeyMapping match = Arrays.stream(minecraft.options.keyMappings)
                .filter(mapping -> matches(mapping.getName(), translationKeyHints))
                .findFirst()
                .orElse(null);
        if (match == null) {
            return false;
        }
        minecraft.setScreen(null);
        KeyMapping.click(match.getKey());
        return true;
    }

    /**
     * Substring match, so a hint "map" matches any mapping name containing "map" in any case; the
     * first match in keyMappings order wins.
     */
    private static boolean matches(String key, String[] hints) {
        String normalized = key.toLowerCase(Locale.ROOT);
        return Arrays.stream(hints)
                .map(hint -> hint.toLowerCase(Locale.ROOT))
                .anyMatch(normalized::contains);
    }
}
