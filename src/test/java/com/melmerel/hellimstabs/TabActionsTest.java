/*
 * Clicks each built-in tab from the inventory and checks the effect. Backpack sends an open
 * payload and stays put, Quests opens the quest screen, World Map presses its key and closes the
 * screen, and the tab of the screen already open does nothing. The last test shows that the
 * backpack screen draws the row too.
 */
package com.melmerel.hellimstabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The built-in tabs, clicked in the inventory's row: Inventory 159, Backpack 186, Quests 213, World Map 240. */
class TabActionsTest {
    @Test
    void backpackTabSendsTheOpenPayload() throws Exception {
        List<String> out = new Game("backpack-tab").play(Game.ALL_MODS, "inventory", "click 195 20");
        assertEquals("server: payload BackpackOpenPayload\nscreen: InventoryScreen \"Crafting\" mouse 195,20\n", out.get(1));
    }

    @Test
    void questTabOpensTheQuestBook() throws Exception {
        List<String> out = new Game("quest-tab").play(Game.ALL_MODS, "inventory", "click 222 20");
        assertEquals("screen: QuestScreen \"Quests\" mouse 222,20\n", out.get(1));
    }

    @Test
    void mapTabClosesTheScreenAndClicksTheMapKey() throws Exception {
        List<String> out = new Game("map-tab").play(Game.ALL_MODS, "inventory", "click 250 20");
        // Closing the screen recentres the mouse at 213,120, whereas the other tabs keep it at the
        // click point.
        assertEquals("key: key.xaero_open_map\nscreen: none mouse 213,120\n", out.get(1));
    }

    @Test
    void theOpenScreensTabDoesNothing() throws Exception {
        List<String> out = new Game("same-tab").play(Game.ALL_MODS, "inventory", "click 170 20");
        // x 170 falls inside the Inventory tab, which spans 159 to 184.
        assertEquals("screen: InventoryScreen \"Crafting\" mouse 170,20\n", out.get(1));
    }

    @Test
    void backpackScreenHasTheRowAndItsInventoryTabKeepsTheMouse() throws Exception {
        List<String> out = new Game("backpack-screen").play(Game.ALL_MODS, "backpack", "show", "click 170 20");
        assertEquals("screen: BackpackScreen \"Backpack\" mouse 213,120\n", out.get(0));
        // On the backpack screen, the Backpack tab is the selected, taller one.
        assertTrue(out.get(1).startsWith("""
                sprite hellimstabs:tabs/tab_top_unselected_4 159,9 26x28
                item minecraft:chest 164,18
                sprite hellimstabs:tabs/tab_top_selected_4 186,9 26x32
                """), out.get(1));
        // Switching screens by tab leaves the mouse at 170,20.
        assertEquals("screen: InventoryScreen \"Crafting\" mouse 170,20\n", out.get(2));
    }
}
