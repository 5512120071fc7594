/*
 * Client setup and screen hooks that place a tab row above supported container screens. On screen
 * init it resolves a layout, filters and sorts every registered tab by config, and adds one button
 * per tab; when there are more than a page of tabs it shows only the current TabPager page and
 * adds arrow buttons. Scrolling over the tab strip turns the page, or shifts it with Shift held,
 * and is consumed so the screen does not also scroll.
 */
package com.melmerel.hellimstabs.client;

import com.melmerel.hellimstabs.HellimsTabs;
import com.melmerel.hellimstabs.client.compat.EmiCompat;
import com.melmerel.hellimstabs.client.screen.TabsConfigScreen;
import com.melmerel.hellimstabs.config.ClientConfig;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = HellimsTabs.MOD_ID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = HellimsTabs.MOD_ID, value = Dist.CLIENT)
public final class HellimsTabsClient {
    /**
     * Runs once at client mod construction: calls EmiCompat.enableTabsEffectOffset and registers
     * TabsConfigScreen as this mod's config screen.
     */
    public HellimsTabsClient(ModContainer container) {
        EmiCompat.enableTabsEffectOffset();
        container.registerExtensionPoint(IConfigScreenFactory.class, (mod, parent) -> new TabsConfigScreen(parent));
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Called before the layout check, so a pending mouse position from a tab click is applied
        // or expired on every screen open.
        MousePositionKeeper.restoreAfterScreenOpen();
        Optional<ScreenTabLayout> maybeLayout = ScreenTabLayout.resolve(event.getScreen());
        if (maybeLayout.isEmpty()) {
            return;
        }
        ScreenTabLayout supportedScreen = maybeLayout.get();
        AbstractContainerScreen<?> screen = supportedScreen.screen();
        int left = screen.getGuiLeft();
        int top = screen.getGuiTop();
        // Keeps installed tabs, drops built-ins hidden in config and, when HIDE_UNAVAILABLE is on,
        // unavailable tabs, then sorts by custom or configured order; onMouseScrolled repeats this
        // exact filter, and both must agree so page counts match.
        List<TabDefinition> orderedTabs = TabRegistry.all().stream()
                .filter(tab -> tab.installed().getAsBoolean())
                .filter(tab -> tab.builtInId() == null || ClientConfig.visible(tab.builtInId()))
                .filter(tab -> !ClientConfig.HIDE_UNAVAILABLE.get() || tab.available().getAsBoolean())
                .sorted(Comparator.comparingInt(tab -> tab.builtInId() == null
                        ? CustomTabStore.order(tab.key())
                        : ClientConfig.order(tab.builtInId())))
                .toList();
        // Paging starts only when tabs exceed TabPager.PAGE_SIZE; otherwise the whole row is
        // centred on the GUI width.
        boolean paged = orderedTabs.size() > TabPager.PAGE_SIZE;
        TabPager.View pageView = paged ? TabPager.viewFor(screen, orderedTabs, supportedScreen.selectedTab()) : new TabPager.View(0, 0);
        List<TabDefinition> visibleTabs = paged ? TabPager.tabsFor(orderedTabs, pageView) : orderedTabs;
        int start = paged ? TabPager.centeredTabStart(left, screen.getXSize())
                : TabPager.centeredTabsStart(left, screen.getXSize(), visibleTabs.size());
        if (paged) {
            // Back arrow sits 11 pixels left of the first tab and 7 pixels lower than the tabs
            // (top - 21 against top - 28).
            event.addListener(new TabNavigationButton(start - 11, top - 21 + supportedScreen.yOffset() - 1,
                    screen, orderedTabs.size(), TabNavigationButton.Direction.BACKWARD));
        }
        // Tabs are spaced 27 pixels, one more than the 26-pixel button width, so the third tab
        // starts at start + 54.
        for (int index = 0; index < visibleTabs.size(); index++) {
            TabDefinition tab = visibleTabs.get(index);
            int displayColumn = 3;
            // Column 3 is fixed, so every tab draws the tab_top_*_4 sprite; the tab whose key
            // matches the screen's selectedTab is marked selected and ignores clicks.
            event.addListener(new InventoryTabButton(
                    start + index * 27,
                    top - 28 + supportedScreen.yOffset() - 1,
                    displayColumn,
                    tab,
                    tab.key().equals(supportedScreen.selectedTab())
            ));
        }
        if (paged) {
            event.addListener(new TabNavigationButton(start + 160, top - 21 + supportedScreen.yOffset() - 1,
                    screen, orderedTabs.size(), TabNavigationButton.Direction.FORWARD));
        }
    }

    /**
     * Turns pages from the scroll wheel only when the pointer is over the tab strip and the tabs
     * need paging.
     */
    @SubscribeEvent
    public static void onMouseScrolled(ScreenEvent.MouseScrolled.Pre event) {
        Optional<ScreenTabLayout> maybeLayout = ScreenTabLayout.resolve(event.getScreen());
        if (maybeLayout.isEmpty()) {
            return;
        }
        int left = maybeLayout.get().screen().getGuiLeft();
        int start = TabPager.centeredTabStart(left, maybeLayout.get().screen().getXSize());
        int top = maybeLayout.get().screen().getGuiTop() - 28 + maybeLayout.get().yOffset() - 1;
        // Hit area runs from 13 pixels left of the page start to start + 173 and 32 pixels down
        // from the tab top; scrolls elsewhere reach the screen unchanged.
        if (event.getMouseX() < start - 13 || event.getMouseX() >= start + 162 + 11
                || event.getMouseY() < top || event.getMouseY() >= top + 32) {
            return;
        }
        List<TabDefinition> tabs = TabRegistry.all().stream()
                .filter(tab -> tab.installed().getAsBoolean())
                .filter(tab -> tab.builtInId() == null || ClientConfig.visible(tab.builtInId()))
                .filter(tab -> !ClientConfig.HIDE_UNAVAILABLE.get() || tab.available().getAsBoolean())
                .sorted(Comparator.comparingInt(tab -> tab.builtInId() == null
                        ? CustomTabStore.order(tab.key())
                        : ClientConfig.order(tab.builtInId())))
                .toList();
        // Without paging there is nothing to turn, so the event is left for the screen.
        if (tabs.size() <= TabPager.PAGE_SIZE) {
            return;
        }
        // Scrolling down (negative delta) moves forward by one, scrolling up moves back.
        int direction = event.getScrollDeltaY() < 0.0D ? 1 : -1;
        if (Screen.hasShiftDown()) {
            TabPager.shift(event.getScreen(), direction, tabs.size());
        } else {
            TabPager.changePage(event.getScreen(), direction, tabs.size());
        }
        // Cancelling keeps the container screen from also handling this scroll.
        event.setCanceled(true);
    }
}
