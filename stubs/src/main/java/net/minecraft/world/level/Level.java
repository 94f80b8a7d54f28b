// Stand-in for Minecraft's Level: the entities in it, the game time and sounds played in it.
package net.minecraft.world.level;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    private final MinecraftServer server;
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    public Level(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }
    public boolean m_5776_() { return server == null; }
    public long m_46467_() { return gameTime; }
    public void tick() { gameTime++; }
    public List<Entity> entities() { return entities; }
    public void removeEntity(Entity entity) { entities.remove(entity); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities()) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public List<Player> m_6907_() { return m_6443_(Player.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), player -> true); }
    public Entity m_6815_(int id) { return entities().stream().filter(entity -> entity.m_19879_() == id).findFirst().orElse(null); }
    public Player m_46003_(UUID id) { return m_6907_().stream().filter(player -> player.m_20148_().equals(id)).findFirst().orElse(null); }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Nothing is sent to nearby players, and volume, pitch and the excluded player are
        // ignored; only a log line is printed.
        System.out.printf("[sound] %s -> %s at (%.1f, %.1f, %.1f)%n", sound.getLocation(), soundFile(sound.getLocation()), x, y, z);
    }

    // the file that the sound's namespace's sounds.json maps it to
    private static String soundFile(ResourceLocation sound) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream json = loader.getResourceAsStream("assets/" + sound.namespace() + "/sounds.json");
        if (json == null) return "missing: no sounds.json";
        JsonObject entry = JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject(sound.path());
        if (entry == null) return "missing: not in sounds.json";
        // Only the first listed sound is used; the game picks among them by weight.
        JsonElement first = entry.getAsJsonArray("sounds").get(0);
        // An entry of type event names another sound event, not a file; it is not followed here,
        // unlike in the client's sound manager.
        ResourceLocation name = ResourceLocation.parse(first.isJsonObject() ? first.getAsJsonObject().get("name").getAsString() : first.getAsString());
        String file = "assets/" + name.namespace() + "/sounds/" + name.path() + ".ogg";
        return loader.getResource(file) == null ? "missing: " + file : file;
    }
}
