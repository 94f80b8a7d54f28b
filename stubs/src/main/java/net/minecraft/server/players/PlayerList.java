// Stand-in for Minecraft's PlayerList: players joining, found by UUID or name, and respawned after death.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }
    public ServerPlayer m_11259_(UUID id) { return players.stream().filter(player -> player.m_20148_().equals(id)).findFirst().orElse(null); }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(player -> player.m_7755_().getString().equals(name)).findFirst().orElse(null);
    }

    public ServerPlayer join(String name) { return add(new ServerPlayer(server, UUID.randomUUID(), name)); }

    public void respawn(ServerPlayer old) {
        players.remove(old);
        ServerPlayer player = add(new ServerPlayer(server, old.m_20148_(), old.m_7755_().getString()));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, true));
    }

    private ServerPlayer add(ServerPlayer player) {
        // Every player, joining or respawning, is placed at 0, 64, 0 with yaw 0, rather than at
        // the level's spawn point as in Minecraft.
        player.moveTo(0, 64, 0, 0);
        players.add(player);
        server.getLevel().entities().add(player);
        return player;
    }
}
