// Stand-in for Minecraft's Text: a translatable text and its colour, shown through the en_us.json
// of the mods on the class path.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import standin.Loader;

public final class class_2561 {
    private static Map<String, String> english;
    private final String key;
    private class_124 colour;

    private class_2561(String key) {
        this.key = key;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public class_2561 method_27692(class_124 formatting) {
        colour = formatting;
        return this;
    }

    /** The English text, or the key where no language file has it, as in the game. */
    public String getString() {
        if (english == null) {
            english = new HashMap<>();
            for (var mod : Loader.mods()) {
                Map<String, String> lang = Loader.json("assets/" + mod.get("id").getAsString() + "/lang/en_us.json", Map.class);
                english.putAll(lang == null ? Map.of() : lang);
            }
        }
        return english.getOrDefault(key, key);
    }

    @Override
    public String toString() {
        return colour == null ? getString() : getString() + " (" + colour + ")";
    }
}
