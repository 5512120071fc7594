// Stand-in for NeoForge's config spec: values defined through a builder and kept in a TOML file
// (night-config); a dot in a name nests it, as in NeoForge.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<String, String> comments;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<String, String> comments) {
        this.values = values;
        this.comments = comments;
    }

    /** Reads the file, keeps the values it holds, fills the missing ones with their defaults and writes it. */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        config.load();
        for (ConfigValue<?> value : values) {
            // Only missing entries are filled; an entry of the wrong type stays as read, where
            // NeoForge's spec replaces it with the default.
            if (!config.contains(value.path)) {
                config.set(value.path, value.defaultValue);
            }
        }
        comments.forEach(config::setComment);
        config.save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<String, String> comments = new LinkedHashMap<>();
        private final List<String> path = new ArrayList<>();
        private String comment;

        /**
         * Takes one string, where NeoForge's comment accepts several lines as varargs.
         */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            takeComment(String.join(".", path));
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(fullPath(name), defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            // min and max are ignored here, so an out-of-range value is kept as read, where
            // NeoForge's spec resets it to the default on load.
            return add(new IntValue(fullPath(name), defaultValue));
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(values, comments);
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        private String fullPath(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            return String.join(".", full);
        }

        private <T extends ConfigValue<?>> T add(T value) {
            values.add(value);
            takeComment(value.path);
            return value;
        }

        private void takeComment(String target) {
            if (comment != null) {
                comments.put(target, comment);
                comment = null;
            }
        }
    }

    public static class ConfigValue<T> {
        final String path;
        final T defaultValue;
        ModConfigSpec spec;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public T get() {
            return spec.config.get(path);
        }

        /** Changes the value in memory; save() writes it. */
        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue) {
            super(path, defaultValue);
        }

        @Override
        public Integer get() {
            return spec.config.<Number>get(path).intValue();
        }
    }
}
