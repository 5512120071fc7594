/*
 * Unit-tests TabPager on eight tabs that carry only keys, with their other six fields null. A View
 * holds a rotation start and a page, and tabsFor returns that page's slice of the list rotated by
 * the start, six to a page. For example, start 5 on page 1 begins at index 5 + 6 = 11, which wraps
 * to 3.
 */
package com.melmerel.hellimstabs.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class TabPagerTest {
    private static final List<TabDefinition> EIGHT_TABS = IntStream.range(0, 8)
            .mapToObj(index -> new TabDefinition("tab" + index, null, null, null, null, null, null))
            .toList();

    private static List<String> keys(TabPager.View view) {
        return TabPager.tabsFor(EIGHT_TABS, view).stream().map(TabDefinition::key).toList();
    }

    @Test
    void lastPageIsPartialAndRotationWrapsPastTheEnd() {
        assertEquals(2, TabPager.pageCount(8));
        assertEquals(List.of("tab6", "tab7"), keys(new TabPager.View(0, 1)));
        assertEquals(List.of("tab3", "tab4"), keys(new TabPager.View(5, 1)));
        assertEquals(List.of("tab7", "tab0", "tab1", "tab2", "tab3", "tab4"), keys(new TabPager.View(7, 0)));
    }
}
