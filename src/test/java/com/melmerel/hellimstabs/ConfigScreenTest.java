/*
 * Drives the tabs config screen and its tab editor by clicking at the coordinates listed on the
 * class, then checks what each step drew and what was saved to the client TOML and the custom tabs
 * JSON. Every test plays one command list in a fresh game directory, and out.get(i) is the output
 * of command i. The texts and items helpers reduce a step to its labels or item ids in drawing
 * order, so assertions check order as well as content.
 */
package com.melmerel.hellimstabs;

import static com.melmerel.hellimstabs.Game.items;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The config screen has rows at y 46, 70, 94 and 118 (a custom row's × at x 293, every row's ↑ at
 * 327 and ↓ at 361), Add tab at 33,188, hide unavailable at 215,188 and Done at 113,212. The
 * editor has its name box at y 48, icon 87, action 126, value 165, Test 93,204, Done 216,204 and
 * Cancel 93,228.
 */
class ConfigScreenTest {
    private static final String CONFIG = "screen: TabsConfigScreen \"Melmerel's Tabs\"";

    /** The button and box texts a step drew, one a line. */
    private static String texts(String step) {
        // Cuts the "text " prefix and only the last space-separated field, so a quoted label that
        // contains spaces stays whole.
        return step.lines().filter(line -> line.startsWith("text ")).map(line -> line.substring(5, line.lastIndexOf(' ')))
                .collect(Collectors.joining("\n"));
    }

    private static JsonArray customTabs(Game game) throws Exception {
        return JsonParser.parseString(game.read("config/hellimstabs-custom-tabs.json")).getAsJsonArray();
    }

    @Test
    void listsTabsInOrderAndTogglesBuiltInOnes() throws Exception {
        Game game = new Game("config-toggle");
        // Step 3 clicks the Backpack row (y 70) to toggle it and step 5 clicks Done, so step 6
        // shows the row without the backpack item.
        List<String> out = game.play(Game.ALL_MODS, "inventory", "config", "show", "click 100 70", "show", "click 200 215", "show");
        assertTrue(texts(out.get(2)).startsWith("\"Inventory: ON\"\n\"↑\"\n\"↓\"\n\"Backpack: ON\"\n\"↑\"\n\"↓\"\n\"Quests: ON\""), out.get(2));
        assertTrue(texts(out.get(4)).contains("\"Backpack: OFF\""), out.get(4));
        assertEquals("minecraft:chest ftbquests:book minecraft:filled_map", items(out.get(6)));
        try (CommentedFileConfig config = game.toml()) {
            // The toggle is saved as visible = false under the tab's table.
            assertEquals(false, config.get("tabs.sophisticatedBackpack.visible"));
        }
    }

    @Test
    void customRowOpensTheEditorAndItsCrossDeletesTheTab() throws Exception {
        Game game = new Game("config-custom").customTabs(Game.tab("apple", "command", "a"), Game.tab("bread", "command", "b"));
        // With no mods only Inventory is built in, so apple is the y 70 row: step 2 opens its
        // editor, step 3 escapes back and step 4 hits its × at 293.
        List<String> out = game.play("", "inventory", "config", "click 100 70", "esc", "click 300 75", "show", "click 200 215", "show");
        assertTrue(out.get(2).startsWith("screen: AddTabScreen \"Edit Tab\""), out.get(2));
        // A custom row draws its name and × before its arrows, and with apple deleted, bread has
        // moved up a row.
        assertTrue(texts(out.get(5)).startsWith("\"Inventory: ON\"\n\"↑\"\n\"↓\"\n\"bread\"\n\"×\""), out.get(5));
        assertEquals("minecraft:chest minecraft:bread", items(out.get(7)));
        assertEquals(1, customTabs(game).size());
    }

    @Test
    void arrowsSwapBuiltInTabsAndAreInactiveAtTheEnds() throws Exception {
        Game game = new Game("config-arrows");
        // Step 2 presses ↓ on Inventory, swapping it with Backpack. Steps 3 and 4 press ↑ on the
        // new top row and ↓ on World Map, and both must do nothing.
        List<String> out = game.play(Game.ALL_MODS, "inventory", "config", "click 370 50", "click 340 50", "click 370 122",
                "click 200 215", "show");
        assertEquals("sophisticatedbackpacks:backpack minecraft:chest ftbquests:book minecraft:filled_map", items(out.get(6)));
        try (CommentedFileConfig config = game.toml()) {
            // The swap exchanges the order values: Inventory 0 and Backpack 10 become 10 and 0.
            // World Map keeps 30, which shows the inactive ↓ changed nothing.
            assertEquals(10, config.<Integer>get("tabs.inventory.order"));
            assertEquals(0, config.<Integer>get("tabs.sophisticatedBackpack.order"));
            assertEquals(30, config.<Integer>get("tabs.xaeroWorldMap.order"));
        }
    }

    @Test
    void downArrowMovesANewCustomTabPastAnotherWithTheSameOrder() throws Exception {
        Game game = new Game("config-custom-arrows").customTabs(Game.tab("apple", "command", "a"), Game.tab("bread", "command", "b"));
        // Both tabs start at order 100, so ↓ on apple has to break a tie rather than swap two
        // equal values.
        List<String> out = game.play("", "inventory", "config", "click 370 75", "click 200 215", "show");
        assertEquals("minecraft:chest minecraft:bread minecraft:apple", items(out.get(4)));
        JsonArray tabs = customTabs(game);
        // The file is rewritten in the new order, and the two tabs now have distinct orders: bread
        // 40 and apple 41.
        assertEquals("bread", tabs.get(0).getAsJsonObject().get("key").getAsString());
        assertEquals(40, tabs.get(0).getAsJsonObject().get("order").getAsInt());
        assertEquals(41, tabs.get(1).getAsJsonObject().get("order").getAsInt());
    }

    @Test
    void hideUnavailableTogglesAndDoneReturnsToTheScreenItCameFrom() throws Exception {
        Game game = new Game("config-hide");
        // The config screen opens straight from the world. Step 1 toggles hide unavailable and
        // step 3 clicks Done.
        List<String> out = game.play(Game.ALL_MODS, "config", "click 300 190", "show", "click 200 215");
        assertTrue(texts(out.get(2)).contains("\"Hide unavailable: OFF\""), out.get(2));
        // Done returns to no screen, with the mouse at 213,120, the middle of the 427x240 GUI.
        assertEquals("screen: none mouse 213,120\n", out.get(3));
        try (CommentedFileConfig config = game.toml()) {
            assertEquals(false, config.get("hideUnavailable"));
        }
    }

    @Test
    void itemPickerSearchesByIdNameAndModScrollsByRowsAndReturnsTheItem() throws Exception {
        // Step 4 opens the item picker from the icon button. Later steps each type a search, show
        // the result and erase it, then scroll one row and pick the first cell.
        List<String> out = new Game("item-picker").play("", "config", "click 40 190", "click 100 50", "type Pearl",
                "click 100 90", "type ender_p", "show", "erase", "type steak", "show", "erase", "type @ftbquests", "show",
                "erase", "scroll 200 100 -1", "show", "click 110 60", "show");
        // The searches match the item id, the display name (steak) and, with a leading @, the mod
        // id.
        assertEquals("minecraft:ender_pearl", items(out.get(6)));
        assertEquals("minecraft:cooked_beef", items(out.get(9)));
        assertEquals("ftbquests:book", items(out.get(12)));
        assertTrue(items(out.get(15)).startsWith("minecraft:glass minecraft:torch"), out.get(15));
        assertTrue(texts(out.get(17)).startsWith("\"Pearl\"\n\"Icon: minecraft:glass\""), out.get(17));
    }

    @Test
    void actionPickerResetsTheValueAndValueButtonsPickTargetsAndKeys() throws Exception {
        // Step 4 clicks the value button under the default action. Step 6 opens the action picker,
        // 8 picks Press Key, 10 opens the key mapping picker, 19 picks a mapping, and 21-22 switch
        // the action to Run Command.
        List<String> out = new Game("value-pickers").play(Game.ALL_MODS, "config", "click 40 190", "click 100 50", "type Jump",
                "click 100 170", "show", "click 100 130", "show", "click 100 90", "show", "click 100 170", "type world map",
                "show", "erase", "type key.sn", "show", "erase", "scroll 200 100 -1", "show", "click 100 62", "show",
                "click 100 130", "click 100 132", "show");
        assertTrue(texts(out.get(5)).contains("\"Tab: Backpack\""), out.get(5));
        assertTrue(texts(out.get(7)).startsWith("\"Open Tab\"\n\"Press Key\"\n\"Run Command\"\n\"Use Item\"\n"
                + "\"Choose an Action\"\n\"Opens another tab\"\n\"Presses a key mapping\""), out.get(7));
        // Picking Press Key replaces the Backpack target with a key mapping, Open/Close Inventory.
        assertTrue(texts(out.get(9)).contains("\"Key: Open/Close Inventory\""), out.get(9));
        // The picker matches both display names and mapping ids, and the first text drawn is the
        // search box.
        assertEquals("\"world map\"\n\"Open World Map\"\n\"Choose a Key Mapping\"", texts(out.get(12)));
        assertEquals("\"key.sn\"\n\"Sneak\"\n\"Choose a Key Mapping\"", texts(out.get(15)));
        assertTrue(texts(out.get(18)).startsWith("\"Search key mappings\"\n\"Sneak\""), out.get(18));
        assertTrue(texts(out.get(20)).startsWith("\"Jump\"\n\"Icon: minecraft:chest\"\n\"Action: Press Key\"\n\"Key: Sneak\""), out.get(20));
        // Switching to Run Command drops the key that was picked.
        assertTrue(texts(out.get(23)).startsWith("\"Jump\"\n\"Icon: minecraft:chest\"\n\"Action: Run Command\"\n\"/home\""), out.get(23));
    }

    @Test
    void testRunsTheDraftAndDoneSavesOnlyAFilledTab() throws Exception {
        Game game = new Game("editor-save");
        // Step 5 cancels a draft named Gone, steps 6-10 start a tab that runs /spawn, and 11 is
        // Test. Step 12 is Done with no name, steps 13-17 fill in the name but erase the value,
        // and steps 18-20 refill the value and click Done.
        List<String> out = game.play(Game.ALL_MODS, "inventory", "config", "click 40 190", "click 100 50", "type Gone",
                "click 100 232", "click 40 190", "click 100 130", "click 100 132", "click 100 170", "type /spawn",
                "click 100 210", "click 220 210", "click 100 170", "erase", "click 100 50", "type Spawn", "click 220 210",
                "click 100 170", "type /spawn", "click 220 210", "click 200 215", "show");
        assertTrue(out.get(5).startsWith(CONFIG), out.get(5));
        // Test sends the command without its slash and stays in the editor.
        assertEquals("server: command spawn\nscreen: AddTabScreen \"Add Tab\" mouse 100,210\n", out.get(11));
        // Done keeps the editor open while the name is empty, and step 17 shows the same happens
        // while the value is empty.
        assertEquals("screen: AddTabScreen \"Add Tab\" mouse 220,210\n", out.get(12));
        assertEquals("screen: AddTabScreen \"Add Tab\" mouse 220,210\n", out.get(17));
        assertTrue(out.get(20).startsWith(CONFIG), out.get(20));
        assertEquals("minecraft:chest sophisticatedbackpacks:backpack ftbquests:book minecraft:filled_map minecraft:chest",
                items(out.get(22)));
        JsonObject tab = customTabs(game).get(0).getAsJsonObject();
        // The cancelled Gone draft was never written to the file.
        assertEquals(1, customTabs(game).size());
        assertEquals("Spawn", tab.get("name").getAsString());
        assertEquals("/spawn", tab.get("value").getAsString());
    }

    @Test
    void editingKeepsTheKeyAndOrder() throws Exception {
        Game game = new Game("editor-edit").customTabs(Game.tab("apple", "command", "a"));
        // Typing s appends to the loaded name, so the saved name becomes apples.
        game.play("", "config", "click 100 70", "click 100 50", "type s", "click 220 210");
        JsonArray tabs = customTabs(game);
        assertEquals(1, tabs.size());
        JsonObject tab = tabs.get(0).getAsJsonObject();
        // The key and order 100 survive the edit, and only the name changes.
        assertEquals("apple", tab.get("key").getAsString());
        assertEquals("apples", tab.get("name").getAsString());
        assertEquals(100, tab.get("order").getAsInt());
    }

    @Test
    void badCustomTabsFileIsLoggedReadAsEmptyAndOverwritten() throws Exception {
        Game game = new Game("bad-file").write("hellimstabs-custom-tabs.json", "not json {");
        List<String> out = game.play("", "inventory", "show", "config", "click 40 190", "click 100 50", "type New", "click 220 210");
        // The unreadable file is read as an empty list, so only the Inventory tab shows.
        assertEquals("minecraft:chest", items(out.get(1)));
        assertTrue(game.read("log.txt").contains("Could not read Melmerel's Tabs custom tabs"));
        assertEquals("New", customTabs(game).get(0).getAsJsonObject().get("name").getAsString());
        // Saving replaced the broken text instead of keeping it.
        assertFalse(Files.readString(game.dir.resolve("config/hellimstabs-custom-tabs.json")).contains("not json"));
    }
}
