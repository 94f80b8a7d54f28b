/*
 * Clicks through the mod's settings screen and checks the result three ways: the
 * codmod-client.toml saved under gameDir, pixels of a drawn frame, and the Config values after a
 * second Minecraft is built in the same folder.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ConfigTest extends GameTest {
    @Test
    void settingsScreenSavesItsChangesAndMovesTheHud() throws IOException {
        Screen modsList = new Screen(Component.m_237113_("Mods")) {};
        mc.m_91152_(modsList);
        // Two X + clicks and one Y - click end at hudXOffset 20 and hudYOffset 30 in the saved
        // file.
        play("join Alice", "Alice wear codmod:body_armor", "config codmod", "click X +", "click X +", "click Y -", "click Custom Hotbar");
        assertTrue(play("click Gossip").contains("Gossip/Hunger: OFF"));
        play("click Done");
        // Done must go back to the very screen that was set before the settings opened.
        assertSame(modsList, mc.screen);
        mc.m_91152_(null);
        String saved = Files.readString(gameDir.resolve("config/codmod-client.toml"));
        assertTrue(saved.contains("hudXOffset = 20") && saved.contains("hudYOffset = 30") && saved.contains("customHotbar = false"), saved);
        BufferedImage image = frame();
        assertEquals(0xFFFFCC00, image.getRGB(20, 402));
        assertNotEquals(0xFFFF9900, image.getRGB(30, 431));
        assertEquals(0xFFFFFFFF, image.getRGB(336, 457));
        // game.dir is still set from startGame, so the new Minecraft uses the same folder and
        // these reads show whether the saved values come back.
        new Minecraft();
        assertEquals(20, Config.HUD_X_OFFSET.get());
        assertEquals(false, Config.CUSTOM_HOTBAR.get());
    }

    @Test
    void offsetsNeverGoBelowZero() {
        play("join Alice", "config codmod", "click X -", "click X -", "click X -");
        assertEquals(0, Config.HUD_X_OFFSET.get());
    }
}
