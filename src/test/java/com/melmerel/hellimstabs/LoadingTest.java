/*
 * Checks what starting the game alone sets up: the client TOML filled in with every tab's defaults
 * while keeping values already in the file, a working config command, and an effect screen
 * inventoryTabs flag that follows whether EMI is among the loaded mods.
 */
package com.melmerel.hellimstabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.util.List;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void writesEveryTabToTheConfigKeepsItsValuesAndRegistersTheConfigScreen() throws Exception {
        // Only ftbQuests.order is preset, and every other key must be added on load.
        Game game = new Game("loading").write("hellimstabs-client.toml", "[tabs.ftbQuests]\norder = 5\n");
        List<String> out = game.play(Game.ALL_MODS, "config");
        assertEquals("screen: TabsConfigScreen \"Melmerel's Tabs\" mouse 213,120\n", out.get(0));
        try (CommentedFileConfig config = game.toml()) {
            assertEquals(true, config.get("hideUnavailable"));
            assertEquals(0, config.<Integer>get("tabs.inventory.order"));
            assertEquals(10, config.<Integer>get("tabs.sophisticatedBackpack.order"));
            // The preset 5 survives instead of being reset to a default.
            assertEquals(5, config.<Integer>get("tabs.ftbQuests.order"));
            assertEquals(30, config.<Integer>get("tabs.xaeroWorldMap.order"));
            for (String tab : List.of("inventory", "sophisticatedBackpack", "ftbQuests", "xaeroWorldMap")) {
                assertEquals(true, config.get("tabs." + tab + ".visible"));
            }
        }
    }

    @Test
    void setsTheEffectScreensTabFlagOnlyWithEmi() throws Exception {
        // No commands are sent, so step 0 is the trailing output that holds the probe's print.
        List<String> with = new Game("emi").run(EmiFlagProbe.class.getName(), Game.ALL_MODS);
        List<String> without = new Game("no-emi").run(EmiFlagProbe.class.getName(), "ftbquests");
        assertTrue(with.get(0).contains("inventoryTabs true"), with.toString());
        assertTrue(without.get(0).contains("inventoryTabs false"), without.toString());
    }
}
