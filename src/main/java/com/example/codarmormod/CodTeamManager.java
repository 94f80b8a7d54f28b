/*
 * Tracks player squads in three static maps. teams maps a leader's UUID to its member set,
 * playerToTeam maps each member (the leader included) to that leader, and pendingInvites maps an
 * invited player to the inviting leader. createTeam and invitePlayer open squads, and acceptInvite
 * moves a player into one. leaveTeam removes one member, or disbands the whole squad when the
 * leader leaves. areAllied reads playerToTeam alone. The two membership maps must change together
 * so that every id in a set points back to that set's key.
 */
package com.example.codarmormod;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CodTeamManager {
   private static final Map<UUID, Set<UUID>> teams = new HashMap<>();
   private static final Map<UUID, UUID> playerToTeam = new HashMap<>();
   /**
    * Holds one pending invite per target; a later invite from another leader overwrites the
    * earlier one.
    */
   private static final Map<UUID, UUID> pendingInvites = new HashMap<>();

   public static boolean isInTeam(UUID playerId) {
      return playerToTeam.containsKey(playerId);
   }

   public static UUID getTeamLeader(UUID playerId) {
      return playerToTeam.get(playerId);
   }

   /**
    * An unknown leader yields an immutable empty set, so callers can iterate without a null check;
    * a known leader yields the live member set.
    */
   public static Set<UUID> getTeamMembers(UUID leaderId) {
      return teams.getOrDefault(leaderId, Collections.emptySet());
   }

   public static void createTeam(ServerPlayer leader) {
      UUID leaderId = leader.m_20148_();
      // A player already in any squad leaves it first. If that player leads their own squad, the
      // old squad is disbanded and a fresh one with the same key replaces it.
      if (isInTeam(leaderId)) {
         leaveTeam(leader);
      }
      Set<UUID> members = new HashSet<>();
      members.add(leaderId);
      teams.put(leaderId, members);
      playerToTeam.put(leaderId, leaderId);
      leader.m_213846_(Component.m_237113_("§a[CodArmor] Отряд успешно создан!"));
   }

   public static void invitePlayer(ServerPlayer leader, ServerPlayer target) {
      UUID leaderId = leader.m_20148_();
      // Only a squad keyed by the leader's own UUID counts here. A plain member of someone else's
      // squad gets a new squad of their own and leaves the old one.
      if (!teams.containsKey(leaderId)) {
         createTeam(leader);
      }
      pendingInvites.put(target.m_20148_(), leaderId);
      target.m_213846_(Component.m_237113_("§e[CodArmor] Игрок " + leader.m_7755_().getString() + " пригласил вас в отряд! Введите /codteam accept"));
      leader.m_213846_(Component.m_237113_("§a[CodArmor] Приглашение отправлено игроку " + target.m_7755_().getString()));
   }

   public static void acceptInvite(ServerPlayer player) {
      UUID playerId = player.m_20148_();
      // The invite is also rejected when the inviting squad was disbanded after it was sent, so a
      // stale entry in pendingInvites never adds a player to a missing team.
      if (!pendingInvites.containsKey(playerId) || !teams.containsKey(pendingInvites.get(playerId))) {
         player.m_213846_(Component.m_237113_("§c[CodArmor] У вас нет активных приглашений."));
         return;
      }
      UUID leaderId = pendingInvites.get(playerId);
      // Leaving first keeps a player in at most one member set; a leader accepting another squad's
      // invite disbands their own squad here.
      if (isInTeam(playerId)) {
         leaveTeam(player);
      }
      Set<UUID> members = teams.get(leaderId);
      if (members != null) {
         members.add(playerId);
         playerToTeam.put(playerId, leaderId);
         pendingInvites.remove(playerId);
         player.m_213846_(Component.m_237113_("§a[CodArmor] Вы присоединились к отряду!"));
         MinecraftServer server = player.m_20194_();
         if (server != null) {
            // The set already contains the new player, so they receive the join notice too.
            for (UUID memberId : members) {
               ServerPlayer member = server.m_6846_().m_11259_(memberId);
               if (member != null) {
                  member.m_213846_(Component.m_237113_("§e[CodArmor] Игрок " + player.m_7755_().getString() + " присоединился к отряду."));
               }
            }
         }
      }
   }

   public static void leaveTeam(ServerPlayer player) {
      UUID playerId = player.m_20148_();
      UUID leaderId = playerToTeam.get(playerId);
      if (leaderId == null) {
         player.m_213846_(Component.m_237113_("§c[CodArmor] Вы не состоите в отряде."));
         return;
      }
      Set<UUID> members = teams.get(leaderId);
      if (members != null) {
         members.remove(playerId);
         playerToTeam.remove(playerId);
         player.m_213846_(Component.m_237113_("§e[CodArmor] Вы покинули отряд."));
         MinecraftServer server = player.m_20194_();
         // Only the leader leaving disbands the squad: each remaining member loses its
         // playerToTeam entry and the teams entry is removed. An ordinary member leaving leaves
         // the squad intact.
         if (leaderId.equals(playerId)) {
            // Iterates a copy of the remaining members.
            for (UUID memberId : new HashSet<>(members)) {
               playerToTeam.remove(memberId);
               if (server != null) {
                  ServerPlayer member = server.m_6846_().m_11259_(memberId);
                  if (member != null) {
                     member.m_213846_(Component.m_237113_("§c[CodArmor] Лидер распустил отряд."));
                  }
               }
            }
            teams.remove(leaderId);
         }
      }
   }

   /**
    * Two players are allied when both map to the same leader; for example, members A and B of
    * leader L both map to L, so the result is true. If either player is in no squad, the result is
    * false unless the two ids are equal.
    */
   public static boolean areAllied(UUID player1, UUID player2) {
      if (player1.equals(player2)) return true;
      UUID team1 = playerToTeam.get(player1);
      UUID team2 = playerToTeam.get(player2);
      return team1 != null && team1.equals(team2);
   }
}
