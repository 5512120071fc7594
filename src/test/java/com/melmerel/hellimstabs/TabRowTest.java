/*
 * Checks what the tab row draws above the inventory: which tabs appear, in what order and where,
 * their hover tooltip, and that every screen the mod opens finds its sprites and translated
 * strings. The row is centred on the 427-wide GUI. Each tab is 26 wide with a step of 27, the
 * selected tab is 32 high and the others 28, and each item icon sits 5 px right of its tab's edge.
 */
package com.melmerel.hellimstabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class TabRowTest {
    @Test
    void drawsTheInstalledTabsInConfigOrderAboveTheInventory() throws Exception {
        // Step 2 moves the mouse over the Backpack tab (186 to 211), so step 3 shows its tooltip.
        List<String> out = new Game("row").play(Game.ALL_MODS, "inventory", "show", "move 190 20", "show");
        assertEquals("""
                sprite hellimstabs:tabs/tab_top_selected_4 159,9 26x32
                item minecraft:chest 164,18
                sprite hellimstabs:tabs/tab_top_unselected_4 186,9 26x28
                item sophisticatedbackpacks:backpack 191,18
                sprite hellimstabs:tabs/tab_top_unselected_4 213,9 26x28
                item ftbquests:book 218,18
                sprite hellimstabs:tabs/tab_top_unselected_4 240,9 26x28
                item minecraft:filled_map 245,18
                screen: InventoryScreen "Crafting" mouse 213,120
                """, out.get(1));
        assertTrue(out.get(3).contains("tooltip \"Backpack\"\n"), out.get(3));
    }

    @Test
    void leavesOutTabsOfMissingModsAndHiddenTabsAndFollowsTheOrder() throws Exception {
        // The file hides World Map and moves Inventory to order 50, after Backpack's default of
        // 10.
        Game game = new Game("row-config").write("hellimstabs-client.toml",
                "[tabs.xaeroWorldMap]\nvisible = false\n[tabs.inventory]\norder = 50\n");
        // FTB Quests is not loaded, so its tab is left out. With World Map hidden, only two tabs
        // remain, centred at 186 and 213.
        List<String> out = game.play("sophisticatedbackpacks,xaeroworldmap", "inventory", "show");
        assertEquals("""
                sprite hellimstabs:tabs/tab_top_unselected_4 186,9 26x28
                item sophisticatedbackpacks:backpack 191,18
                sprite hellimstabs:tabs/tab_top_selected_4 213,9 26x32
                item minecraft:chest 218,18
                screen: InventoryScreen "Crafting" mouse 213,120
                """, out.get(1));
    }

    @Test
    void everyScreenFindsItsSpritesAndStrings() throws Exception {
        Game game = new Game("strings").customTabs(Game.tab("a", "command", "a"), Game.tab("b", "command", "b"),
                Game.tab("c", "command", "c"));
        // The steps visit the paged row, the config screen, the editor, the item picker, the
        // action picker, the key mapping picker and the editor under other actions. Three custom
        // tabs make seven tabs, so the page tooltip appears.
        String out = String.join("", game.play(Game.ALL_MODS, "inventory", "show", "move 127 25", "show",
                "config", "show", "click 40 190", "show", "click 100 90", "show", "esc",
                "click 100 130", "show", "click 100 90", "show", "click 100 170", "show", "esc",
                "click 100 130", "click 100 132", "show", "click 100 130", "click 100 175", "show"));
        assertTrue(out.contains("tooltip \"Page 1 of 2\""), out);
        assertTrue(out.contains("text \"Tab: Inventory\""), out);
        assertTrue(out.contains("screen: KeyMappingPickerScreen \"Choose a Key Mapping\""), out);
        assertTrue(out.contains("text \"Item to use\""), out);
        // The output must hold no MISSING marker and no untranslated hellimstabs key.
        assertFalse(out.contains("MISSING"), out);
        assertFalse(Pattern.compile("(tab|screen|action|option)\\.hellimstabs\\.").matcher(out).find(), out);
    }
}
