// Stand-in for FML's loader: finds each mods.toml on the classpath, constructs its @Mod class and registers its event subscribers.
package net.minecraftforge.fml;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final Map<String, ModLoadingContext> MODS = new LinkedHashMap<>();

    public static Path gameDir() { return Paths.get(System.getProperty("game.dir", ".")); }

    public static void loadMods() {
        MODS.clear();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                String text;
                try (InputStream in = toml.openStream()) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
                // Only the first modId in the file is read, with a regex instead of a TOML parser;
                // FML reads every mod listed in the file.
                Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
                if (!id.find()) throw new IllegalStateException("no modId in " + toml);
                load(id.group(1), classesBeside(toml), loader);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void load(String modId, List<String> classNames, ClassLoader loader) {
        ModLoadingContext context = new ModLoadingContext(modId);
        ModLoadingContext.active = context;
        MODS.put(modId, context);
        Language.load(modId);
        List<Class<?>> subscribers = new ArrayList<>();
        Class<?> modClass = null;
        for (String name : classNames) {
            Class<?> type;
            try {
                type = Class.forName(name, false, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = type;
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) subscribers.add(type);
        }
        if (modClass == null) throw new IllegalStateException("no @Mod(\"" + modId + "\") class");
        try {
            // A public no-argument constructor is required here; FML can also pass the mod's
            // context objects to the constructor.
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("constructing " + modClass.getName(), e);
        }
        for (Class<?> type : subscribers) {
            boolean modBus = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBus ? context.modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // A single RegisterEvent is posted here, not one for each registry as in Forge.
        context.modBus.post(new RegisterEvent());
        context.configs.forEach((type, spec) -> spec.load(gameDir().resolve("config").resolve(modId + "-" + type.name().toLowerCase() + ".toml")));
    }

    private static List<String> classesBeside(URL toml) throws IOException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            ((JarURLConnection) toml.openConnection()).getJarFile().stream()
                    .forEach(entry -> names.add(entry.getName()));
        } else {
            Path root;
            try {
                root = Paths.get(toml.toURI()).getParent().getParent();
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(file -> names.add(root.relativize(file).toString().replace(File.separatorChar, '/')));
            }
        }
        names.removeIf(name -> !name.endsWith(".class") || name.endsWith("module-info.class"));
        names.replaceAll(name -> name.substring(0, name.length() - 6).replace('/', '.'));
        return names;
    }

    public static void postModEvent(Event event) {
        for (ModLoadingContext context : MODS.values()) { ModLoadingContext.active = context; context.modBus.post(event); }
    }

    public static ModLoadingContext getMod(String modId) { return MODS.get(modId); }
}
