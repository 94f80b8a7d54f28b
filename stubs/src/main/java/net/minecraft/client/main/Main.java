// Stand-in for the game's start: the console plays the player's part, one action a line from standard input.
package net.minecraft.client.main;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    /**
     * Reads actions line by line from standard input in a headless JVM, whereas Minecraft's Main
     * parses launch options and opens a game window.
     */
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
            } catch (RuntimeException | IOException e) {
                System.out.println("[error] " + e.getMessage());
            }
        }
    }

    public static void run(Minecraft mc, String line) throws IOException {
        String[] w = line.split("\\s+");
        List<Entity> entities = mc.getSingleplayerServer().getLevel().entities();
        switch (w[0]) {
            case "join" -> System.out.println("[game] " + w[1] + " joined as entity " + mc.join(w[1]).m_19879_());
            case "spawn" -> {
                LivingEntity mob = new LivingEntity(mc.getSingleplayerServer().getLevel(), UUID.randomUUID(), w[1]);
                mob.moveTo(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), 0);
                entities.add(mob);
                System.out.println("[game] " + w[1] + " spawned as entity " + mob.m_19879_() + " at " + mob.m_20182_());
            }
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) mc.tick();
            }
            case "creative" -> Registries.f_279569_.getEntries().forEach((id, tab) -> {
                System.out.println("[creative] " + id + " \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem());
                for (Item item : tab.getDisplayItems()) System.out.println("[creative]   " + item.getId() + "  " + item.getName().getString());
            });
            case "config" -> {
                var factory = ModLoader.getMod(w[1]).getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class);
                mc.m_91152_(factory.screenFunction().apply(mc, mc.screen));
                System.out.println("[screen] " + Objects.requireNonNullElse(mc.screen, "closed"));
            }
            case "click" -> {
                mc.screen.getButtons().stream().filter(button -> button.getMessage().getString().startsWith(line.substring(6))).findFirst().orElseThrow().onPress();
                System.out.println("[screen] " + Objects.requireNonNullElse(mc.screen, "closed"));
            }
            case "screen" -> System.out.println("[frame] wrote " + w[1] + ": " + ImageIO.write(mc.drawFrame(), "png", new File(w[1])));
            case "status" -> {
                ServerPlayer p = player(mc, w[1]);
                System.out.printf("[status] %s: health %.1f/%.1f, food %d, speed %.3f, sprinting %s, at %s facing %.0f%n", w[1], p.m_21223_(), p.m_21233_(),
                        p.m_36324_().m_38702_(), p.m_21051_(Attributes.f_22279_).getValue(), p.m_20142_(), p.m_20182_(), p.m_146908_());
                System.out.println("[status] " + w[1] + " effects " + p.getActiveEffects() + ", cooldowns " + p.m_36335_().getCooldowns() + ", chest " + p.m_6844_(EquipmentSlot.CHEST));
                System.out.println("[status] " + w[1] + " holds slot " + p.m_150109_().f_35977_ + " of " + p.m_150109_());
            }
            default -> {
                ServerPlayer p = player(mc, w[0]);
                switch (w[1]) {
                    case "give" -> p.m_150109_().add(new ItemStack(item(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
                    case "wear" -> p.setItemSlot(EquipmentSlot.CHEST, w[2].equals("none") ? ItemStack.f_41583_ : new ItemStack(item(w[2])));
                    case "hold" -> p.m_150109_().f_35977_ = Integer.parseInt(w[2]);
                    case "use" -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p));
                    case "hurt" -> p.hurt(new DamageSource(w[3], w.length < 5 ? null
                            : entities.stream().filter(e -> e.m_7755_().getString().equals(w[4])).findFirst().orElseThrow()), Float.parseFloat(w[2]));
                    case "fall" -> p.fall(Float.parseFloat(w[2]));
                    case "sprint" -> p.setSprinting(w[2].equals("on"));
                    case "die" -> p.die();
                    case "tp" -> p.moveTo(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), w.length > 5 ? Float.parseFloat(w[5]) : p.m_146908_());
                    default -> mc.getSingleplayerServer().runCommand(p, line.substring(w[0].length()).trim());
                }
            }
        }
    }

    private static ServerPlayer player(Minecraft mc, String name) {
        return Objects.requireNonNull(mc.getSingleplayerServer().m_6846_().getPlayerByName(name), "no player " + name);
    }

    private static Item item(String id) { return Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(id)), "no item " + id); }
}
