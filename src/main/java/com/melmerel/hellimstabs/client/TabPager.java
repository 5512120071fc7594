/*
 * Keeps one paging view, a rotation offset plus a page index, in a static field shared by every
 * screen, and turns it into the slice of visible tabs to draw. viewFor creates that view on first
 * use. shift and changePage replace it and re-initialise the screen so its widgets are rebuilt.
 * Reads pass through sanitize so a stored view stays in range when the tab count changes. The two
 * start helpers compute the x position of the first tab in a strip.
 */
package com.melmerel.hellimstabs.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/** Rotates and pages the available tabs without changing their saved menu order. */
public final class TabPager {
	public static final int PAGE_SIZE = 6;
	private static final int PAGED_GROUP_WIDTH = 182;
	/**
	 * Once set, this view is reused for every screen until shift or changePage replaces it.
	 */
	private static View sharedView;

	private TabPager() {
	}

	/**
	 * The first call puts the page on the one holding the last tab whose key matches activeKey, so
	 * with index 8 the page is 8 / 6 = 1, with rotation 0; later calls ignore activeKey and return
	 * the stored view clamped to the current count.
	 */
	public static View viewFor(Screen screen, List<TabDefinition> visibleTabs, String activeKey) {
		if (sharedView != null) return sanitize(sharedView, visibleTabs.size());

		int activeIndex = 0;
		for (int i = 0; i < visibleTabs.size(); i++) if (visibleTabs.get(i).key().equals(activeKey)) activeIndex = i;
		View view = new View(0, activeIndex / PAGE_SIZE);
		sharedView = view;
		return view;
	}

	public static List<TabDefinition> tabsFor(List<TabDefinition> visibleTabs, View view) {
		// Six or fewer tabs are returned whole, so rotation and page have no effect.
		if (visibleTabs.size() <= PAGE_SIZE) return visibleTabs;
		// With 8 tabs on page 1, count is min(6, 8 - 6) = 2; with rotation 3, start is 3 + 6 = 9,
		// so indices 9 % 8 = 1 and 2 are taken.
		int count = Math.min(PAGE_SIZE, visibleTabs.size() - view.page() * PAGE_SIZE);
		List<TabDefinition> result = new ArrayList<>(count);
		int start = view.rotation() + view.page() * PAGE_SIZE;
		for (int i = 0; i < count; i++) result.add(visibleTabs.get(normalize(start + i, visibleTabs.size())));
		return List.copyOf(result);
	}

	public static void shift(Screen screen, int offset, int tabCount) {
		View view = current(screen, tabCount);
		setView(screen, new View(normalize(view.rotation() + offset, tabCount), view.page()), tabCount);
	}

	public static void changePage(Screen screen, int offset, int tabCount) {
		View view = current(screen, tabCount);
		int pages = pageCount(tabCount);
		int page = normalize(view.page() + offset, pages);
		setView(screen, new View(view.rotation(), page), tabCount);
	}

	public static View current(Screen screen, int tabCount) {
		return sanitize(sharedView == null ? new View(0, 0) : sharedView, tabCount);
	}

	private static void setView(Screen screen, View view, int tabCount) {
		sharedView = sanitize(view, tabCount);
		Minecraft minecraft = Minecraft.getInstance();
		// Re-running init makes the screen rebuild its tab widgets from the new view.
		screen.init(minecraft, screen.width, screen.height);
	}

	public static int pageCount(int tabCount) {
		// Ceiling division, so 13 tabs give (13 + 5) / 6 = 3 pages; zero tabs still give 1 page.
		return Math.max(1, (tabCount + PAGE_SIZE - 1) / PAGE_SIZE);
	}

	/** First tab position for a centered six-slot inventory strip. */
	public static int centeredTabStart(int guiLeft, int guiWidth) {
		int centeredGroupLeft = guiLeft + (guiWidth - PAGED_GROUP_WIDTH) / 2;
		return centeredGroupLeft + 11;
	}

	/** First tab position when centering the visible tabs themselves. */
	public static int centeredTabsStart(int guiLeft, int guiWidth, int visibleTabCount) {
		// Four tabs give 4 * 27 - 1 = 107; with guiLeft 100 and guiWidth 176 the start is 100 + 69
		// / 2 = 134.
		int stripWidth = Math.max(0, visibleTabCount * 27 - 1);
		return guiLeft + (guiWidth - stripWidth) / 2;
	}

	private static View sanitize(View view, int tabCount) {
		return new View(normalize(view.rotation(), tabCount), normalize(view.page(), pageCount(tabCount)));
	}

	/**
	 * Wraps any int into 0 to size - 1, so -1 with size 8 becomes 7; a size of zero or less yields
	 * 0.
	 */
	private static int normalize(int value, int size) {
		if (size <= 0) return 0;
		int result = value % size;
		return result < 0 ? result + size : result;
	}

	public record View(int rotation, int page) {
	}
}
