// Stand-in for Minecraft's text component: a literal text, or a translation key with arguments
// resolved against the English lang file of each loaded mod; an unknown key shows the key.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.ModList;

public final class Component {
    private static Map<String, String> language;
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    /** Fills %s and %1$s in the translation from the arguments, themselves resolved first. */
    public String getString() {
        if (args == null) {
            return text;
        }
        Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        // Any Java format is filled here, while Minecraft accepts only %s, %n$s and %%.
        return String.format(language().getOrDefault(text, text), resolved);
    }

    private static Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (String mod : ModList.get().getMods()) {
                    for (URL url : Collections.list(Component.class.getClassLoader().getResources("assets/" + mod + "/lang/en_us.json"))) {
                        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                            language.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
                        }
                    }
                }
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
        return language;
    }
}
