/*
 * Clicks custom tabs of each action kind in the inventory's tab row and checks what the game sent,
 * whether server messages, key clicks or nothing, and which screen follows. The sent helper cuts
 * each step at its screen line, so an empty result means the click sent nothing. Tab positions
 * shift with the tab count because the row stays centred near x 213: four tabs start at 159, five
 * at 146 and three at 173.
 */
package com.melmerel.hellimstabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Custom tabs clicked in the inventory's row, which starts with the Inventory tab. */
class CustomActionsTest {
    /** What a step printed before its screen line. */
    private static String sent(String step) {
        return step.substring(0, step.indexOf("screen: "));
    }

    @Test
    void commandTabSendsItsCommandWithoutTheSlash() throws Exception {
        // Tabs at 159 (Inventory), 186, 213, 240.
        List<String> out = new Game("command").customTabs(Game.tab("bed", "command", "/home"),
                Game.tab("compass", "command", "spawn"), Game.tab("paper", "command", " "))
                .play("", "inventory", "click 195 20", "click 222 20", "click 250 20");
        // A leading slash is stripped, a value without one goes out unchanged, and a blank value
        // sends nothing.
        assertEquals("server: command home\n", sent(out.get(1)));
        assertEquals("server: command spawn\n", sent(out.get(2)));
        assertEquals("", sent(out.get(3)));
    }

    @Test
    void targetTabDoesWhatItsTabDoesWhenItsModIsLoaded() throws Exception {
        // Tabs at 146 (Inventory), 173 (World Map), 200, 227, 254.
        List<String> out = new Game("target").customTabs(Game.tab("map", "target", "xaeroWorldMap"),
                Game.tab("book", "target", "ftbQuests"), Game.tab("clock", "target", "inventory"))
                .play("xaeroworldmap", "inventory", "click 209 20", "inventory", "click 236 20", "backpack", "click 263 20");
        // The World Map target presses the map key and closes the screen, as the built-in tab
        // does.
        assertEquals("key: key.xaero_open_map\nscreen: none mouse 213,120\n", out.get(1));
        // ftbQuests is not loaded, so its target tab is still drawn but a click on it does
        // nothing.
        assertEquals("", sent(out.get(3)));
        assertTrue(out.get(3).startsWith("screen: InventoryScreen"), out.get(3));
        // From the backpack screen, the Inventory target opens the inventory and leaves the mouse
        // at the click point.
        assertEquals("screen: InventoryScreen \"Crafting\" mouse 263,20\n", out.get(5));
    }

    @Test
    void keyPressTabClicksTheNamedMapping() throws Exception {
        // Tabs at 173 (Inventory), 200, 227.
        List<String> out = new Game("key-press").customTabs(Game.tab("stick", "key_press", "key.inventory"),
                Game.tab("stone", "key_press", "key.nothing")).play("", "inventory", "click 209 20", "click 236 20");
        // The inventory stays open after the key click, and key.nothing sends nothing at all.
        assertEquals("key: key.inventory\nscreen: InventoryScreen \"Crafting\" mouse 209,20\n", out.get(1));
        assertEquals("screen: InventoryScreen \"Crafting\" mouse 236,20\n", out.get(2));
    }

    @Test
    void rightClickItemTabUsesTheItemWhereverThePlayerCarriesIt() throws Exception {
        // Tabs at 173 (Inventory), 200, 227.
        List<String> out = new Game("right-click").customTabs(Game.tab("ender_pearl", "right_click_item", "minecraft:ender_pearl"),
                Game.tab("apple", "right_click_item", "minecraft:apple")).play("", "give ender_pearl 14", "inventory",
                "click 209 20", "give ender_pearl 3", "inventory", "click 209 20", "give air 3", "inventory", "click 209 20",
                "give ender_pearl offhand", "inventory", "click 209 20", "inventory", "click 236 20");
        // An item outside the hotbar is swapped into hotbar 0, used, and swapped back, so the
        // inventory ends as it began.
        String swapped = "server: swap slot 14 with hotbar 0\nserver: use minecraft:ender_pearl MAIN_HAND\n"
                + "server: swap slot 14 with hotbar 0\n";
        assertEquals(swapped, sent(out.get(2)));
        // After a pearl is given to slot 3, it is used from the main hand with no swap.
        assertEquals("server: use minecraft:ender_pearl MAIN_HAND\n", sent(out.get(5)));
        // Giving air to slot 3 brings back the swap from slot 14.
        assertEquals(swapped, sent(out.get(8)));
        // A pearl in the off hand is used from there before slot 14 is tried.
        assertEquals("server: use minecraft:ender_pearl OFF_HAND\n", sent(out.get(11)));
        assertEquals("", sent(out.get(13)));
        assertTrue(out.get(13).startsWith("screen: InventoryScreen"), out.get(13));
    }
}
