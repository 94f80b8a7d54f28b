// Stand-in for Minecraft's integrated server: one level, its players, the command dispatcher and the game tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Level level = new Level(this);
    private final PlayerList playerList = new PlayerList(this);
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Level getLevel() { return level; }
    public PlayerList m_6846_() { return playerList; }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    public void tick() {
        level.tick();
        for (Entity entity : new ArrayList<>(level.entities())) {
            entity.tick();
            // Only the END phase is posted here, with no START phase before the player ticks and
            // no server tick events; Forge posts both phases.
            if (entity instanceof ServerPlayer player) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    // a command typed by a player, its failure told back to that player
    public void runCommand(ServerPlayer player, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()).m_130940_(ChatFormatting.RED));
        }
    }
}
