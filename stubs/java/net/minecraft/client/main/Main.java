// Stand-in for Minecraft's client start: loads the mod as NeoForge's loader does, puts a player in
// game and plays the player's part from commands read on standard input (see README.md).
package net.minecraft.client.main;

import com.melmerel.hellimstabs.HellimsTabs;
import com.melmerel.hellimstabs.client.HellimsTabsClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.p3pp3rf1y.sophisticatedbackpacks.client.gui.BackpackScreen;

public final class Main {
    private Main() {
    }

    /**
     * Reads only --gameDir and --mods, then takes commands from standard input; the game's start
     * opens a window and runs its own loop.
     */
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("run");
        Set<String> mods = new LinkedHashSet<>(List.of("minecraft", "neoforge", HellimsTabs.MOD_ID));
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--gameDir")) {
                gameDir = Path.of(args[i + 1]);
            } else if (args[i].equals("--mods")) {
                mods.addAll(List.of(args[i + 1].split(",")));
            }
        }
        FMLPaths.loadAbsolutePaths(gameDir);
        ModList.of(mods);
        // The game's bootstrap: fills the item registry.
        Objects.requireNonNull(Items.AIR);
        Minecraft minecraft = new Minecraft();

        ModContainer container = new ModContainer(HellimsTabs.MOD_ID);
        new HellimsTabs(BusBuilder.builder().build(), container);
        new HellimsTabsClient(container);
        NeoForge.EVENT_BUS.register(HellimsTabsClient.class);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) {
                continue;
            }
            run(minecraft, container, line.strip());
            Screen screen = minecraft.screen;
            System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()
                    + " \"" + screen.getTitle().getString() + "\"") + " mouse " + (int) minecraft.mouseHandler.xpos()
                    + "," + (int) minecraft.mouseHandler.ypos());
        }
    }

    private static void run(Minecraft minecraft, ModContainer container, String line) {
        String[] words = line.split(" ");
        Screen screen = minecraft.screen;
        switch (words[0]) {
            case "inventory" -> minecraft.handleInventoryKey();
            case "backpack" -> minecraft.setScreen(new BackpackScreen());
            case "config" -> container.getCustomExtension(IConfigScreenFactory.class)
                    .ifPresent(factory -> minecraft.setScreen(factory.createScreen(container, screen)));
            case "move" -> move(minecraft, words);
            case "click" -> {
                move(minecraft, words);
                if (screen != null) {
                    screen.mouseClicked(minecraft.mouseHandler.xpos(), minecraft.mouseHandler.ypos(), 0);
                }
            }
            case "scroll", "shift-scroll" -> {
                move(minecraft, words);
                double x = minecraft.mouseHandler.xpos();
                double y = minecraft.mouseHandler.ypos();
                double amount = Double.parseDouble(words[3]);
                Screen.shiftDown = words[0].startsWith("shift");
                // Posts no ScreenEvent.MouseScrolled.Post after the screen, as NeoForge does.
                if (screen != null && !NeoForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(screen, x, y, amount)).isCanceled()) {
                    screen.mouseScrolled(x, y, 0, amount);
                }
                Screen.shiftDown = false;
            }
            case "type", "erase" -> {
                if (screen != null && screen.getFocused() instanceof EditBox box) {
                    // Sets the whole value at once, where the game types each character into the
                    // box.
                    box.setValue(words[0].equals("type") ? box.getValue() + line.substring(5) : "");
                }
            }
            case "esc" -> {
                if (screen != null) {
                    screen.onClose();
                }
            }
            case "give" -> {
                ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(words[1])));
                if (words[2].equals("offhand")) {
                    minecraft.player.getInventory().offhand = stack;
                } else {
                    minecraft.player.getInventory().setItem(Integer.parseInt(words[2]), stack);
                }
            }
            case "show" -> {
                if (screen != null) {
                    screen.render(new GuiGraphics(), (int) minecraft.mouseHandler.xpos(), (int) minecraft.mouseHandler.ypos(), 0);
                }
            }
            default -> System.out.println("unknown command: " + line);
        }
    }

    private static void move(Minecraft minecraft, String[] words) {
        // Only sets the position; in the game, moving the mouse also tells the open screen.
        minecraft.mouseHandler.setPosition(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
    }
}
