/*
 * Runs the game in a child JVM with the test's classpath on a per-test directory, feeds it
 * commands on standard input and splits its standard output into one step per command. The order
 * of use is: the constructor, then write or customTabs to seed config files, then play or run,
 * then read, toml and items to inspect the results. Each step ends at its "screen: " line, so step
 * i lines up with command i, and stderr is collected in log.txt in the same directory.
 */
package com.melmerel.hellimstabs;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Starts the game stand-in (net.minecraft.client.main.Main) in a JVM of its own on a fresh game
 * directory, since the mod keeps static state, and plays commands into it.
 */
final class Game {
    /**
     * Passed as --mods, and LoadingTest relies on emi being in this list.
     */
    static final String ALL_MODS = "sophisticatedbackpacks,ftbquests,xaeroworldmap,emi";
    final Path dir;

    Game(String name) {
        // Resolved under the working directory, so two tests given the same name wipe and share
        // one directory.
        dir = Path.of("target", "games", name).toAbsolutePath();
        try {
            if (Files.exists(dir)) {
                try (Stream<Path> files = Files.walk(dir)) {
                    // Reverse order puts children before their parent directories, so each
                    // directory is already empty when it is deleted.
                    for (Path file : files.sorted(Comparator.reverseOrder()).toList()) {
                        Files.delete(file);
                    }
                }
            }
            // This also creates the game directory, so config files can be written before the
            // first run.
            Files.createDirectories(dir.resolve("config"));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    /** A custom tab as the store writes it, at order 100, with its key as its name and icon item. */
    static String tab(String key, String action, String value) {
        // The values are inserted verbatim between quotes, so they must hold no quotes or
        // backslashes.
        return "{\"key\": \"" + key + "\", \"name\": \"" + key + "\", \"icon\": \"minecraft:" + key + "\", \"action\": \""
                + action + "\", \"value\": \"" + value + "\", \"visible\": true, \"order\": 100}";
    }

    Game customTabs(String... tabs) {
        return write("hellimstabs-custom-tabs.json", "[" + String.join(",\n", tabs) + "]");
    }

    Game write(String configFile, String text) {
        try {
            // configFile is resolved under config/, whereas read resolves against the game
            // directory itself.
            Files.writeString(dir.resolve("config").resolve(configFile), text);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return this;
    }

    String read(String file) throws IOException {
        return Files.readString(dir.resolve(file));
    }

    CommentedFileConfig toml() {
        CommentedFileConfig config = CommentedFileConfig.of(dir.resolve("config/hellimstabs-client.toml"));
        config.load();
        return config;
    }

    /** The ids of the items a step drew, in drawing order. */
    static String items(String step) {
        // Takes the second space-separated field, so "item minecraft:chest 164,18" gives
        // minecraft:chest.
        return step.lines().filter(line -> line.startsWith("item ")).map(line -> line.split(" ")[1])
                .collect(Collectors.joining(" "));
    }

    /** What each command printed, its screen line last. */
    List<String> play(String mods, String... commands) throws Exception {
        return run("net.minecraft.client.main.Main", mods, commands);
    }

    List<String> run(String mainClass, String mods, String... commands) throws Exception {
        // Uses the running JVM's java binary and classpath, so the child loads the same classes as
        // the test.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), mainClass, "--gameDir", dir.toString(), "--mods", mods)
                .redirectError(dir.resolve("log.txt").toFile())
                .start();
        process.getOutputStream().write(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
        // Closing stdin tells the game that no more commands follow.
        process.getOutputStream().close();
        // Stdout is read to its end before waiting, so a full pipe cannot stall the child while
        // the test waits.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // On a timeout or a non-zero exit, the test fails with the output so far and the log.
        if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
            throw new AssertionError("the game failed:\n" + out + read("log.txt"));
        }
        List<String> steps = new ArrayList<>();
        StringBuilder step = new StringBuilder();
        for (String line : out.split("\n")) {
            step.append(line).append('\n');
            if (line.startsWith("screen: ")) {
                steps.add(step.toString());
                step.setLength(0);
            }
        }
        // Output after the last screen line becomes a final step, such as EmiFlagProbe's print
        // after the game returns. Empty output yields one step holding just a newline.
        if (step.length() > 0) {
            steps.add(step.toString());
        }
        return steps;
    }
}
