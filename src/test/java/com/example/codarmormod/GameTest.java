package com.example.codarmormod;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Starts the stand-in game with the mod, in a fresh game folder, and plays console lines in it
abstract class GameTest {
    Minecraft mc;

    @TempDir
    Path gameDir;

    @BeforeEach
    void startGame() {
        // This is set before the game starts so its config and saves go in the test's temporary
        // folder.
        System.setProperty("game.dir", gameDir.toString());
        mc = new Minecraft();
    }

    // runs the lines as the console does and returns what the game printed
    String play(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is caught only while the lines run. The finally block puts the console back even
        // when a line throws.
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) Main.run(mc, line);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            System.setOut(console);
        }
        // The output is echoed so the test log still shows what the game printed.
        console.print(printed);
        return printed.toString();
    }

    BufferedImage frame() {
        return mc.drawFrame();
    }

    ServerPlayer player(String name) {
        return mc.getSingleplayerServer().m_6846_().getPlayerByName(name);
    }

    PlayerArmorData data(String name) {
        return ArmorGameHandler.getData(player(name));
    }
}
