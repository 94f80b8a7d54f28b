// Stand-in for the Minecraft client of single-player: loads the mods, runs the integrated server and draws frames.
package net.minecraft.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    public static final int WIDTH = 854, HEIGHT = 480;
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public final ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public final GameRenderer f_91063_ = new GameRenderer();
    public Screen screen;
    private final EntityModelSet entityModels = new EntityModelSet();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final List<NamedGuiOverlay> overlays = new ArrayList<>();
    private final MinecraftServer server;

    public Minecraft() {
        instance = this;
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) overlays.add(overlay.type());
        ModLoader.loadMods();
        ModLoader.postModEvent(new EntityRenderersEvent.RegisterLayerDefinitions(entityModels.getLayers()));
        ModLoader.postModEvent(new RegisterGuiOverlaysEvent(overlays));
        server = new MinecraftServer();
        f_91073_ = new ClientLevel(server.getLevel());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getDispatcher()));
    }

    public static Minecraft m_91087_() { return instance; }
    public MinecraftServer getSingleplayerServer() { return server; }
    public List<NamedGuiOverlay> getOverlays() { return overlays; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
    public RenderBuffers m_91269_() { return renderBuffers; }
    public EntityModelSet m_167973_() { return entityModels; }

    // a player joins the server; the first one is this client's player
    public ServerPlayer join(String name) {
        ServerPlayer player = server.m_6846_().join(name);
        if (f_91074_ == null) f_91074_ = new LocalPlayer(f_91073_, player);
        return player;
    }

    public void m_91152_(Screen screen) { this.screen = screen; if (screen != null) screen.init(this, WIDTH, HEIGHT); }

    // one game tick: the server's, then the client's; a pause screen stops the server
    public void tick() {
        if (screen == null || !screen.m_7043_()) server.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // one frame: the level stage, the players' worn armour, each GUI overlay unless cancelled, then the open screen
    public BufferedImage drawFrame() {
        // The frame is always 854 by 480 with a flat fill and no world geometry; Minecraft renders
        // the level at the window's own size.
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        RenderSystem.bindFramebuffer(image);
        GuiGraphics graphics = new GuiGraphics(image);
        graphics.m_280509_(0, 0, WIDTH, HEIGHT, 0xFF6F8FB0);
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), 1.0F));
        for (Player player : f_91073_.m_6907_()) drawWornArmour(player);
        ForgeGui gui = new ForgeGui();
        for (NamedGuiOverlay overlay : overlays) {
            // Only the Pre event is posted here; Forge's overlay rendering also posts a Post event
            // after each overlay it draws.
            if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay))) overlay.overlay().render(gui, graphics, 1.0F, WIDTH, HEIGHT);
        }
        if (screen != null) screen.m_88315_(graphics, 0, 0, 1.0F);
        return image;
    }

    // a worn armour item is drawn with the model its client extensions give and the texture it names; the log tells the cubes drawn
    private void drawWornArmour(Player player) {
        // Only the chest slot is checked, and the model is counted rather than drawn; Minecraft's
        // armour layer renders the head, chest, legs and feet slots.
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        if (!(chest.m_41720_() instanceof ArmorItem armor)) return;
        List<HumanoidModel<?>> models = new ArrayList<>();
        armor.initializeClient(extensions -> models.add(extensions.getHumanoidArmorModel(player, chest, EquipmentSlot.CHEST, null)));
        String name = player.m_7755_().getString();
        if (models.isEmpty() || models.get(0) == null) {
            System.out.println("[frame] " + name + " wears " + armor.getId() + " with the vanilla armour model");
            return;
        }
        int[] vertices = { 0 };
        models.get(0).m_7695_(new PoseStack(), (x, y, z) -> vertices[0]++, 15728880, 655360, 1.0F, 1.0F, 1.0F, 1.0F);
        ResourceLocation texture = ResourceLocation.parse(armor.getArmorTexture(chest, player, EquipmentSlot.CHEST, null));
        boolean found = Thread.currentThread().getContextClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        System.out.println("[frame] " + name + " wears " + armor.getId() + ": " + models.get(0).getClass().getSimpleName() + ", " + vertices[0] / 8
                + " cubes, texture " + texture + (found ? "" : " (missing)"));
    }
}
