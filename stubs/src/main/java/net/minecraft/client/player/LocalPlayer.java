// Stand-in for Minecraft's LocalPlayer: the client's own player, showing what its server player has.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Minecraft's LocalPlayer, which keeps client-side state updated by packets, every override
 * here reads straight from the server player.
 */
public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    public LocalPlayer(ClientLevel level, ServerPlayer player) { super(level, player.m_20148_(), player.m_7755_().getString()); }

    // the server player with this UUID, the one that respawned after a death included
    private ServerPlayer server() { return Minecraft.m_91087_().getSingleplayerServer().m_6846_().m_11259_(m_20148_()); }

    @Override
    public int m_19879_() { return server().m_19879_(); }

    @Override
    public double m_20185_() { return server().m_20185_(); }

    @Override
    public double m_20186_() { return server().m_20186_(); }

    @Override
    public double m_20189_() { return server().m_20189_(); }

    @Override
    public float m_146908_() { return server().m_146908_(); }

    @Override
    public Component m_7755_() { return server().m_7755_(); }

    @Override
    public float m_21223_() { return server().m_21223_(); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { return server().m_6844_(slot); }

    @Override
    public Inventory m_150109_() { return server().m_150109_(); }

    @Override
    public FoodData m_36324_() { return server().m_36324_(); }
}
