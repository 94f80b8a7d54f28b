// Stand-in for Forge's ForgeConfigSpec: values defined by a Builder, read from and saved to a .toml file.
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private Path file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Path file) {
        this.file = file;
        for (ConfigValue<?> value : values) value.reset();
        try {
            if (Files.exists(file)) {
                String section = "";
                for (String line : Files.readAllLines(file)) {
                    line = line.trim();
                    // Reads one key = value per line, and a trailing # note stays in the value
                    // text, where Forge parses full TOML.
                    if (line.startsWith("[")) section = line.replaceAll("[\\[\\]\"]", "");
                    else if (line.contains("=") && !line.startsWith("#")) {
                        String key = line.substring(0, line.indexOf('=')).trim();
                        String text = line.substring(line.indexOf('=') + 1).trim();
                        for (ConfigValue<?> value : values) { if (value.section.equals(section) && value.key.equals(key)) value.read(text); }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Always rewrites the file, where Forge saves only after correcting a value.
        save();
    }

    public void save() {
        if (file == null) return;
        StringBuilder out = new StringBuilder();
        String section = null;
        for (ConfigValue<?> value : values) {
            if (!value.section.equals(section)) { section = value.section; out.append("\n[\"").append(section).append("\"]\n"); }
            out.append("\t#").append(value.comment).append("\n\t").append(value.key).append(" = ").append(value.value).append("\n");
        }
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, out.toString().trim() + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Deque<String> path = new ArrayDeque<>();
        private String comment = "";

        public Builder push(String name) { path.addLast(name); return this; }
        public Builder pop() { path.removeLast(); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }
        public IntValue defineInRange(String key, int defaultValue, int min, int max) { return add(new IntValue(min, max), key, defaultValue); }
        public BooleanValue define(String key, boolean defaultValue) { return add(new BooleanValue(), key, defaultValue); }

        private <T, V extends ConfigValue<T>> V add(V value, String key, T defaultValue) {
            value.section = String.join(".", path);
            value.key = key;
            value.comment = comment;
            value.defaultValue = defaultValue;
            value.value = defaultValue;
            comment = "";
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public abstract static class ConfigValue<T> {
        String section;
        String key;
        String comment;
        T defaultValue;
        T value;

        public T get() { return value; }
        public void set(T value) { this.value = value; }
        void reset() { value = defaultValue; }

        abstract void read(String text);
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(int min, int max) { this.min = min; this.max = max; }

        /**
         * Out-of-range numbers are clamped, e.g. 150 with max 100 reads as 100, but non-integer
         * text throws NumberFormatException, where Forge resets it to the default.
         */
        @Override
        void read(String text) { value = Math.max(min, Math.min(max, Integer.parseInt(text))); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        /**
         * Any text but true, in any case, reads as false, where Forge resets a non-boolean to the
         * default.
         */
        @Override
        void read(String text) { value = Boolean.parseBoolean(text); }
    }
}
