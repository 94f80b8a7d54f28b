/*
 * Plays console lines through GameTest.play and checks the armor rules: when plates go in, which
 * damage armor takes, how many perks are taken, what perks, stims, unequipping and death do, and
 * that armor stays within 0 to 30. Each test runs in a fresh game folder.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class ArmorTest extends GameTest {
    double speed(String name) {
        return player(name).m_21051_(Attributes.f_22279_).getValue();
    }

    @Test
    void platesGoInOnlyWornOffCooldownAndBelowFull() {
        // With no body armor worn, the use does nothing and all five plates are kept.
        play("join Alice", "Alice give codmod:armor_plate 5", "Alice use");
        assertEquals(0, data("Alice").getArmorHealth());
        // The second use comes before tick 50 and is refused, so two plates go in: 2 × 10 = 20,
        // leaving 3 of the 5.
        String shown = play("Alice wear codmod:body_armor", "Alice use", "Alice use", "tick 50", "Alice use");
        assertEquals(20, data("Alice").getArmorHealth());
        // split drops trailing empty strings, so this count would be one short if the output ended
        // with the sound name.
        assertEquals(2, shown.split("plate_place.ogg").length - 1);
        assertEquals(3, player("Alice").m_150109_().m_8020_(0).m_41613_());
        // The first use reaches 30; the second, at full, spends no plate.
        play("tick 50", "Alice use", "tick 50", "Alice use");
        assertEquals(30, data("Alice").getArmorHealth());
        assertEquals(2, player("Alice").m_150109_().m_8020_(0).m_41613_());
    }

    @Test
    void hitsBreakArmourFirstAndEnvironmentPassesIt() {
        play("join Alice", "Alice wear codmod:body_armor", "Alice give codmod:armor_plate 3", "Alice use", "tick 50", "Alice use");
        // Armor of 20 takes 20 of the 25 and breaks, so 5 come off m_21223_.
        String shown = play("Alice hurt 25 player");
        assertTrue(shown.contains("armor_break.ogg"), shown);
        assertEquals(15, player("Alice").m_21223_());
        // From 15, lava 4 and outOfWorld 1 skip the 10 new armor points (15 to 10), and the mob's
        // 4 go to armor (10 to 6).
        play("tick 50", "Alice use", "Alice hurt 4 lava", "Alice hurt 1 outOfWorld", "Alice hurt 4 mob");
        assertEquals(10, player("Alice").m_21223_());
        assertEquals(6, data("Alice").getArmorHealth());
    }

    @Test
    void perksAreTakenOnceThreeAtMostAndSpecialistGivesAll() {
        play("join Alice");
        for (String perk : new String[] { "tempered", "sprinter", "medic", "climber", "sprinter", "specialist", "specialist" }) {
            play("Alice give codmod:" + perk + "_perk");
        }
        // The perks sit in slots 0 to 6 in the order given. Slots 0 to 2 are taken, climber is
        // refused as a fourth perk and the second sprinter as a duplicate.
        for (int slot = 0; slot < 5; slot++) play("Alice hold " + slot, "Alice use");
        assertEquals(Set.of("tempered", "sprinter", "medic"), data("Alice").getActivePerks());
        assertFalse(player("Alice").m_150109_().m_8020_(3).m_41619_());
        assertFalse(player("Alice").m_150109_().m_8020_(4).m_41619_());
        // With tempered taken: 2 × 15 = 30, the same total as the cap.
        assertEquals(2, data("Alice").getMaxSlots());
        assertEquals(15, data("Alice").getHpPerSlot());
        // The first specialist is taken past the limit of three and the set reaches 6 entries; the
        // second specialist stays in slot 6.
        play("Alice hold 5", "Alice use", "Alice hold 6", "Alice use");
        assertTrue(data("Alice").isSpecialist());
        assertEquals(6, data("Alice").getActivePerks().size());
        assertFalse(player("Alice").m_150109_().m_8020_(6).m_41619_());
    }

    @Test
    void perksActOverTicks() {
        play("join Alice", "Alice wear codmod:body_armor", "Alice give codmod:sprinter_perk", "Alice use", "Alice sprint on", "tick");
        assertEquals(0.12, speed("Alice"), 1e-9);
        play("Alice sprint off", "tick");
        assertEquals(0.1, speed("Alice"), 1e-9);

        play("join Bob", "Bob wear codmod:body_armor", "Bob give codmod:medic_perk", "Bob give codmod:climber_perk", "Bob use", "Bob hold 1", "Bob use");
        // Bob has no plates, so armor is still 0 at 99 ticks after the hit and is above 0 again by
        // 140.
        play("Bob hurt 1 player", "tick 99");
        assertEquals(0, data("Bob").getArmorHealth());
        play("tick 41");
        assertTrue(data("Bob").getArmorHealth() >= 1);
        float health = player("Bob").m_21223_();
        play("Bob fall 10");
        // A fall of 10 costs exactly 2, and the next 80 ticks give back 0.5.
        assertEquals(health - 2, player("Bob").m_21223_());
        play("tick 80");
        assertEquals(health - 1.5, player("Bob").m_21223_());
    }

    @Test
    void stimIsUsedUpForSpeedAndHealth() {
        play("join Alice", "Alice hurt 10 lava", "Alice give codmod:stim 2", "Alice use");
        assertEquals(14, player("Alice").m_21223_());
        assertEquals("[speed 2 (60 ticks)]", player("Alice").getActiveEffects().toString());
        assertEquals(1, player("Alice").m_150109_().m_8020_(0).m_41613_());
    }

    @Test
    void takingArmourOffOrDyingClearsIt() {
        play("join Alice", "Alice wear codmod:body_armor", "Alice give codmod:armor_plate", "Alice give codmod:sprinter_perk",
                "Alice hold 1", "Alice use", "Alice hold 0", "Alice use", "Alice sprint on", "tick");
        assertEquals(10, data("Alice").getArmorHealth());
        // Takes whichever cooldown entry comes first, so this relies on the plate being the only
        // item on cooldown.
        assertEquals(39, player("Alice").m_36335_().getCooldowns().values().iterator().next());
        assertEquals(0.12, speed("Alice"), 1e-9);
        play("Alice wear none", "tick");
        assertEquals(0, data("Alice").getArmorHealth());
        assertEquals(0.1, speed("Alice"), 1e-9);
        play("Alice die");
        assertTrue(data("Alice").getActivePerks().isEmpty());
        assertEquals(20, player("Alice").m_21223_());
    }

    @Test
    void armourStaysBetweenZeroAndThirty() {
        PlayerArmorData data = new PlayerArmorData();
        // Clamped both ways: 0 + 45 gives 30, then 30 - 50 gives 0.
        data.addArmorHealth(45);
        assertEquals(30, data.getArmorHealth());
        data.addArmorHealth(-50);
        assertEquals(0, data.getArmorHealth());
    }
}
