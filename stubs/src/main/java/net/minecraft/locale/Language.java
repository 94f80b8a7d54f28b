// Stand-in for Minecraft's Language: the mods' assets/<modid>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
    private static final Map<String, String> TABLE = new HashMap<>();

    /**
     * Reads only en_us.json, where Minecraft loads the selected language.
     */
    public static void load(String namespace) {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        Map<String, String> entries = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
        TABLE.putAll(entries);
    }

    public static String getOrDefault(String key) { return TABLE.getOrDefault(key, key); }
}
