// Stand-in for the game's start: the console plays the player's part, one action a line from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Minecraft mc = new Minecraft();
        System.out.println("[game] ready: one action a line");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            try {
                run(mc, line);
            } catch (RuntimeException e) {
                System.out.println("[error] " + e.getMessage());
            }
        }
    }

    public static void run(Minecraft mc, String line) {
        String[] words = line.split("\\s+");
        MinecraftServer server = mc.getSingleplayerServer();
        switch (words[0]) {
            case "join" -> System.out.println("[game] " + words[1] + " joined as entity " + mc.join(words[1]).m_19879_());
            case "spawn" -> {
                LivingEntity mob = new LivingEntity(server.getLevel(), java.util.UUID.randomUUID(), words[1]);
                mob.moveTo(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0);
                server.getLevel().entities().add(mob);
                System.out.println("[game] " + words[1] + " spawned as entity " + mob.m_19879_() + " at " + mob.m_20182_());
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) mc.tick();
            }
            case "status" -> status(player(server, words[1]));
            case "creative" -> {
                for (Map.Entry<ResourceLocation, CreativeModeTab> tab : Registries.f_279569_.getEntries().entrySet()) {
                    System.out.println("[creative] " + tab.getKey() + " \"" + tab.getValue().getDisplayName().getString() + "\", icon " + tab.getValue().getIconItem());
                    for (Item item : tab.getValue().getDisplayItems()) System.out.println("[creative]   " + item.getId() + "  " + item.getName().getString());
                }
            }
            case "config" -> {
                ModLoadingContext mod = ModLoader.getMod(words[1]);
                ConfigScreenHandler.ConfigScreenFactory factory = mod == null ? null : mod.getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class);
                if (factory == null) throw new IllegalArgumentException(words[1] + " has no config screen");
                mc.m_91152_(factory.screenFunction().apply(mc, mc.screen));
                printScreen(mc);
            }
            case "click" -> {
                String label = line.substring(line.indexOf(' ') + 1);
                if (mc.screen == null) throw new IllegalStateException("no screen is open");
                mc.screen.getButtons().stream().filter(button -> button.getMessage().getString().startsWith(label)).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no button " + label)).onPress();
                printScreen(mc);
            }
            case "screen" -> {
                try {
                    ImageIO.write(mc.drawFrame(), "png", new File(words[1]));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                System.out.println("[frame] wrote " + words[1]);
            }
            default -> act(mc, player(server, words[0]), line.substring(words[0].length()).trim(), words);
        }
    }

    private static void act(Minecraft mc, ServerPlayer player, String action, String[] words) {
        switch (words[1]) {
            case "give" -> player.m_150109_().add(new ItemStack(item(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
            case "wear" -> player.setItemSlot(EquipmentSlot.CHEST, words[2].equals("none") ? ItemStack.f_41583_ : new ItemStack(item(words[2])));
            case "hold" -> player.m_150109_().f_35977_ = Integer.parseInt(words[2]);
            case "use" -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player));
            case "hurt" -> {
                Entity attacker = words.length > 4 ? mc.getSingleplayerServer().getLevel().entities().stream()
                        .filter(entity -> entity.m_7755_().getString().equals(words[4])).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no entity " + words[4])) : null;
                player.hurt(new DamageSource(words[3], attacker), Float.parseFloat(words[2]));
            }
            case "fall" -> player.fall(Float.parseFloat(words[2]));
            case "sprint" -> player.setSprinting(words[2].equals("on"));
            case "die" -> player.die();
            case "tp" -> player.moveTo(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), words.length > 5 ? Float.parseFloat(words[5]) : player.m_146908_());
            default -> {
                if (!action.startsWith("/")) throw new IllegalArgumentException("unknown line: " + String.join(" ", words));
                mc.getSingleplayerServer().runCommand(player, action);
            }
        }
    }

    private static void status(ServerPlayer player) {
        String name = player.m_7755_().getString();
        System.out.printf("[status] %s: health %.1f/%.1f, food %d, speed %.3f, sprinting %s, at %s facing %.0f%n", name, player.m_21223_(), player.m_21233_(),
                player.m_36324_().m_38702_(), player.m_21051_(Attributes.f_22279_).getValue(), player.m_20142_() ? "on" : "off", player.m_20182_(), player.m_146908_());
        System.out.println("[status] " + name + " effects: " + player.getActiveEffects());
        StringJoiner cooldowns = new StringJoiner(", ", "[", "]");
        player.m_36335_().getCooldowns().forEach((item, ticks) -> cooldowns.add(item.getName().getString() + " " + ticks + " ticks"));
        System.out.println("[status] " + name + " cooldowns: " + cooldowns);
        System.out.println("[status] " + name + " chest: " + player.m_6844_(EquipmentSlot.CHEST));
        StringJoiner inventory = new StringJoiner(", ", "[", "]");
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            if (!stack.m_41619_()) inventory.add(slot + ": " + stack);
        }
        System.out.println("[status] " + name + " inventory: " + inventory + ", holding slot " + player.m_150109_().f_35977_);
    }

    private static void printScreen(Minecraft mc) {
        if (mc.screen == null) {
            System.out.println("[screen] closed");
            return;
        }
        StringJoiner buttons = new StringJoiner("] [", "[", "]");
        for (Button button : mc.screen.getButtons()) buttons.add(button.getMessage().getString());
        System.out.println("[screen] " + mc.screen.getTitle().getString() + ": " + buttons);
    }

    private static ServerPlayer player(MinecraftServer server, String name) {
        ServerPlayer player = server.m_6846_().getPlayerByName(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(id));
        if (item == null) throw new IllegalArgumentException("no item " + id);
        return item;
    }
}
