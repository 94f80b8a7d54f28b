/*
 * Registers the /codteam command with create, invite <target>, accept and leave subcommands. Each
 * passes the executing player, and the target for invite, to CodTeamManager.
 */
package com.example.codarmormod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "codmod")
public class CodTeamCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // All four subcommands hang off this one literal, so they are used as /codteam create,
        // /codteam invite <target>, /codteam accept and /codteam leave.
        dispatcher.register(Commands.m_82127_("codteam")
                .then(Commands.m_82127_("create")
                        .executes(context -> {
                            // Every executes block returns 1 whatever the manager does, so the
                            // command result never shows whether the team action succeeded.
                            ServerPlayer player = context.getSource().m_81375_();
                            CodTeamManager.createTeam(player);
                            return 1;
                        }))
                .then(Commands.m_82127_("invite")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    // Resolved from the argument named "target", which must match
                                    // the name given to EntityArgument just above.
                                    ServerPlayer target = EntityArgument.m_91474_(context, "target");
                                    CodTeamManager.invitePlayer(player, target);
                                    return 1;
                                })))
                .then(Commands.m_82127_("accept")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            CodTeamManager.acceptInvite(player);
                            return 1;
                        }))
                .then(Commands.m_82127_("leave")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            CodTeamManager.leaveTeam(player);
                            return 1;
                        }))
        );
    }
}
