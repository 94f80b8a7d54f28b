/*
 * Draws frames and reads single pixels to check the armor HUD, the squad cards, the damage
 * indicator, the UAV outlines and the worn armor model. The named colours are compared exactly, so
 * moving or recolouring any drawing breaks these tests.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class HudTest extends GameTest {
    static final int GOLD = 0xFFFFCC00, BLUE = 0xFF00CCFF, RED = 0xFFFF0000, SKY = 0xFF6F8FB0;

    // how much redder than green the pixel left of the crosshair is
    int redness() {
        int pixel = frame().getRGB(387, 240);
        // Red channel minus green. For SKY (0x6F red, 0x8F green) this is 111 - 143 = -32, so a
        // value above 20 means a clear red tint.
        return (pixel >> 16 & 0xFF) - (pixel >> 8 & 0xFF);
    }

    @Test
    void hudReplacesVanillaBarsWhileArmourIsWorn() {
        play("join Alice");
        assertEquals(RED, frame().getRGB(340, 445));
        assertNotEquals(GOLD, frame().getRGB(10, 400));
        play("Alice wear codmod:body_armor", "Alice give codmod:medic_perk", "Alice use", "Alice give codmod:armor_plate 2", "Alice use");
        BufferedImage hud = frame();
        assertEquals(GOLD, hud.getRGB(10, 400));
        assertEquals(BLUE, hud.getRGB(18, 414));
        assertEquals(0xFF777777, hud.getRGB(20, 431));
        assertEquals(GOLD, hud.getRGB(350, 458));
        assertNotEquals(RED, hud.getRGB(340, 445));
        // With mc.f_91066_.f_92062_ set, both HUD points show SKY, so nothing of the HUD is drawn
        // there.
        mc.f_91066_.f_92062_ = true;
        assertEquals(SKY, frame().getRGB(10, 400));
        assertEquals(SKY, frame().getRGB(350, 458));
    }

    @Test
    void squadMatesCardsShowTheirPlates() {
        String shown = play("join Alice", "join Bob", "Alice /codteam invite Bob", "Bob /codteam accept", "Alice wear codmod:body_armor",
                "Bob wear codmod:body_armor", "Bob give codmod:armor_plate", "Bob use", "tick 20");
        assertTrue(shown.contains("SyncAllArmorPacket (30 bytes) -> Alice"), shown);
        assertEquals(BLUE, frame().getRGB(10, 350));
        assertEquals(BLUE, frame().getRGB(18, 361));
    }

    @Test
    void damageIndicatorPointsAtTheAttackerAndFades() {
        play("join Alice", "spawn Zombie 4 64 0", "Alice hurt 2 mob Zombie");
        // x 467 stays SKY here, while x 387 is the side that redness() later reads.
        assertEquals(SKY, frame().getRGB(467, 240));
        // The mark is strong 60 ticks after the hit, weaker at 70, and gone to exact SKY by 80.
        play("tick 60");
        int full = redness();
        assertTrue(full > 20);
        play("tick 10");
        assertTrue(redness() < full);
        play("tick 10");
        assertEquals(SKY, frame().getRGB(387, 240));
    }

    @Test
    void uavOutlinesLastTheirTime() {
        String screen = "screen " + gameDir.resolve("uav.png");
        // The first UAV's outline is still there after 100 ticks and gone after 101.
        play("join Alice", "spawn Zombie 4 64 0", "Alice give codmod:uav", "Alice use", "tick 100");
        assertTrue(play(screen).contains("outline rgba(255, 0, 0, 255) minecraft:textures/entity/zombie.png at (4.0, 64.0, 0.0) through walls"));
        assertFalse(play("tick", screen).contains("outline"));
        // The second UAV's outline lasts 200 ticks and is gone at 201.
        play("spawn Zombie 8 64 0", "Alice give codmod:uav", "Alice use", "tick 200");
        assertTrue(play(screen).contains("(8.0, 64.0, 0.0)"));
        assertFalse(play("tick", screen).contains("outline"));
    }

    @Test
    void wornArmourIsDrawnWithItsModelAndTexture() {
        String shown = play("join Alice", "Alice wear codmod:body_armor", "screen " + gameDir.resolve("armour.png"));
        // The trailing newline makes sure nothing follows the texture on that line.
        assertTrue(shown.contains("Alice wears codmod:body_armor: BodyArmorModel, 17 cubes, texture codmod:textures/models/armor/body_armor.png\n"), shown);
    }
}
