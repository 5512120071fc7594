/*
 * Checks the tab row's paging when seven tabs are more than a page's six: arrows at both ends, a
 * page tooltip, turning that wraps around, wheel scrolling, and a page that survives closing the
 * inventory. Every test seeds the same three custom tabs with all mods loaded, so page 1 holds the
 * four built-ins plus apple and bread, and page 2 holds bow alone.
 */
package com.melmerel.hellimstabs;

import static com.melmerel.hellimstabs.Game.items;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Seven tabs: the four built-in ones, then apple, bread and bow. A paged row has its left arrow at
 * 122, tabs from 133 and its right arrow at 293.
 */
class PagingTest {
    private static final String PAGE_1 = "minecraft:chest sophisticatedbackpacks:backpack ftbquests:book "
            + "minecraft:filled_map minecraft:apple minecraft:bread";
    private static final String PAGE_2 = "minecraft:bow";

    private static List<String> play(String name, String... commands) throws Exception {
        return new Game(name).customTabs(Game.tab("apple", "command", "a"), Game.tab("bread", "command", "b"),
                Game.tab("bow", "command", "c")).play(Game.ALL_MODS, commands);
    }

    @Test
    void showsSixTabsBetweenArrowsAndThePageOnHover() throws Exception {
        // Hovering the left arrow highlights it and shows the page tooltip.
        List<String> out = play("paged", "inventory", "move 127 25", "show");
        assertEquals(PAGE_1, items(out.get(2)));
        String sprites = out.get(2).lines().filter(line -> line.startsWith("sprite")).collect(Collectors.joining("\n"));
        // Tabs step by 27 from 133, so the sixth sits at 133 + 5 × 27 = 268. The selected
        // Inventory tab is 4 px taller than the others.
        assertTrue(sprites.startsWith("""
                sprite hellimstabs:tabs/left_highlighted 124,19 7x11
                sprite hellimstabs:tabs/tab_top_selected_4 133,9 26x32
                sprite hellimstabs:tabs/tab_top_unselected_4 160,9 26x28"""), sprites);
        assertTrue(sprites.endsWith("""
                sprite hellimstabs:tabs/tab_top_unselected_4 268,9 26x28
                sprite hellimstabs:tabs/right 295,19 7x11"""), sprites);
        assertTrue(out.get(2).contains("tooltip \"Page 1 of 2\"\n"), out.get(2));
    }

    @Test
    void arrowsTurnPagesAndWrapBothWays() throws Exception {
        // Going right from page 1 reaches 2, right again wraps to 1, and left from 1 wraps back to
        // 2.
        List<String> out = play("arrows", "inventory", "click 298 25", "show", "click 298 25", "show", "click 127 25", "show");
        assertEquals(PAGE_2, items(out.get(2)));
        assertEquals(PAGE_1, items(out.get(4)));
        assertEquals(PAGE_2, items(out.get(6)));
    }

    @Test
    void wheelOverTheRowTurnsPagesAndWithShiftMovesByOneTab() throws Exception {
        // A plain wheel step turns a page, over the tabs or over an arrow. A shift wheel step
        // rotates the row by one tab instead: +1 puts bow first, and -1 twice undoes that and
        // rotates one tab further.
        List<String> out = play("wheel", "inventory", "scroll 200 20 -1", "show", "scroll 125 25 1", "show",
                "shift-scroll 200 20 1", "show", "shift-scroll 300 25 -1", "shift-scroll 200 20 -1", "show");
        assertEquals(PAGE_2, items(out.get(2)));
        assertEquals(PAGE_1, items(out.get(4)));
        assertEquals("minecraft:bow minecraft:chest sophisticatedbackpacks:backpack ftbquests:book minecraft:filled_map "
                + "minecraft:apple", items(out.get(6)));
        assertEquals("sophisticatedbackpacks:backpack ftbquests:book minecraft:filled_map minecraft:apple minecraft:bread "
                + "minecraft:bow", items(out.get(9)));
    }

    @Test
    void wheelAwayFromTheRowOrOverSixTabsLeavesTheRow() throws Exception {
        // y 100 is away from the row and y 42 lies just below its tabs, so neither wheel step
        // turns the page.
        List<String> out = play("wheel-away", "inventory", "scroll 200 100 -1", "scroll 200 42 -1", "show");
        assertEquals(PAGE_1, items(out.get(3)));
        // With only the four built-in tabs there is no paging, and the wheel leaves the row as it
        // was.
        List<String> fewTabs = new Game("wheel-few").play(Game.ALL_MODS, "inventory", "scroll 200 20 -1", "show");
        assertEquals("minecraft:chest sophisticatedbackpacks:backpack ftbquests:book minecraft:filled_map", items(fewTabs.get(2)));
    }

    @Test
    void pageStaysWhenTheInventoryIsOpenedAgain() throws Exception {
        List<String> out = play("page-stays", "inventory", "click 298 25", "esc", "inventory", "show");
        // Escape closes the inventory, and the page is still kept when the inventory opens again.
        assertEquals("screen: none mouse 213,120\n", out.get(2));
        assertEquals(PAGE_2, items(out.get(4)));
    }
}
