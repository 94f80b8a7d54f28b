/*
 * Runs /codteam invite, accept and leave lines between players. It checks the chat replies and who
 * ends up allied, and how the UAV and the scout perk send UavHighlightPacket to mark players
 * outside the squad.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.codarmormod.network.SyncTeamPacket;

import org.junit.jupiter.api.Test;

class SquadTest extends GameTest {
    boolean allied(String one, String other) {
        return CodTeamManager.areAllied(player(one).m_20148_(), player(other).m_20148_());
    }

    @Test
    void squadCommandsAnswerEachPlayer() {
        // Carol accepts with no invite and leaves with no squad, and then invites a name that no
        // player has.
        String shown = play("join Alice", "join Bob", "join Carol", "Carol /codteam accept", "Carol /codteam leave",
                "Alice /codteam invite Bob", "Bob /codteam accept", "Carol /codteam invite Nobody");
        // The mod's replies carry the [CodArmor] prefix with § colour codes: §c for the refusals
        // and §e for the join notice. The reply for the unknown name has no prefix.
        assertTrue(shown.contains("[chat Carol] §c[CodArmor] У вас нет активных приглашений."), shown);
        assertTrue(shown.contains("[chat Carol] §c[CodArmor] Вы не состоите в отряде."), shown);
        assertTrue(shown.contains("[chat Alice] §e[CodArmor] Игрок Bob присоединился к отряду."), shown);
        assertTrue(shown.contains("[chat Carol] No player was found"), shown);
        assertTrue(allied("Alice", "Bob"));
        assertFalse(allied("Alice", "Carol"));
    }

    @Test
    void acceptingMovesSquadsAndALeaderLeavingDissolves() {
        // Accepting Carol's later invite moves Bob out of Alice's squad and into Carol's.
        play("join Alice", "join Bob", "join Carol", "Alice /codteam invite Bob", "Bob /codteam accept", "Carol /codteam invite Bob", "Bob /codteam accept");
        assertTrue(allied("Bob", "Carol"));
        assertFalse(allied("Alice", "Bob"));
        // Carol leads this squad, so her leaving dissolves it: Bob is told and is left in no team.
        String shown = play("Carol /codteam leave");
        assertTrue(shown.contains("[chat Bob] §c[CodArmor] Лидер распустил отряд."), shown);
        assertFalse(CodTeamManager.isInTeam(player("Bob").m_20148_()));
        // Carol's invite is newer than Alice's, yet after Carol leaves, Bob's accept puts him with
        // Alice.
        play("Alice /codteam invite Bob", "Bob /codteam accept", "Carol /codteam invite Bob", "Carol /codteam leave", "Bob /codteam accept");
        assertTrue(allied("Alice", "Bob"));
    }

    @Test
    void uavMarksEnemiesInRangeForTheSquad() {
        // Alice and Bob form the squad, and Carol and Dave are outsiders, Dave with ghost_perk.
        // The zombie is about 14 blocks from the origin and Far is 100.
        String shown = play("join Alice", "join Bob", "join Carol", "join Dave", "Bob tp 0 64 5", "Carol tp 5 64 0", "Dave tp -5 64 0",
                "spawn Zombie 10 64 10", "spawn Far 100 64 0", "Dave give codmod:ghost_perk", "Dave use", "Alice /codteam invite Bob", "Bob /codteam accept",
                "Alice give codmod:uav", "Alice use", "tick 20", "screen " + gameDir.resolve("uav.png"));
        // One packet goes to each squad member, the UAV user included.
        assertTrue(shown.contains("UavHighlightPacket (12 bytes) -> Bob"), shown);
        assertTrue(shown.contains("UavHighlightPacket (12 bytes) -> Alice"), shown);
        assertTrue(shown.contains("zombie.png at (10.0, 64.0, 10.0)"), shown);
        assertTrue(shown.contains("steve.png at (5.0, 64.0, 0.0)"), shown);
        // Bob, a squad mate at (0, 64, 5), gets no outline.
        assertFalse(shown.contains("at (0.0, 64.0, 5.0)"), shown);
        assertTrue(player("Alice").m_150109_().m_8020_(0).m_41619_());
        assertTrue(SyncTeamPacket.ClientTeamData.isTeamMember(player("Bob").m_20148_()));
    }

    @Test
    void scoutHitsMarkTheTarget() {
        // Without scout_perk, the hit sends no Uav packet at all.
        assertFalse(play("join Alice", "join Bob", "Bob hurt 1 player Alice").contains("Uav"));
        String shown = play("Alice give codmod:scout_perk", "Alice use", "Bob hurt 1 player Alice", "screen " + gameDir.resolve("scout.png"));
        assertTrue(shown.contains("UavHighlightPacket (8 bytes) -> Alice"), shown);
        assertTrue(shown.contains("steve.png at (0.0, 64.0, 0.0)"), shown);
    }
}
