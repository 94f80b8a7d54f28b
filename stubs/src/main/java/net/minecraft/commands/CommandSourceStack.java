// Stand-in for Minecraft's CommandSourceStack: the player who typed the command.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }
    public ServerPlayer m_81375_() { return player; }
}
