// Stand-in for Minecraft's ServerPlayer: a player on the server; on death the player list respawns it.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(MinecraftServer server, UUID uuid, String name) { super(server.getLevel(), uuid, name); }

    @Override
    public void die() { super.die(); m_20194_().m_6846_().respawn(this); }
}
