/*
 * Owns the mod's single network channel. register creates it and adds five message types, each
 * bound to its encoder, decoding constructor and handler, and each limited to server-to-client.
 * sendToPlayer then sends any registered message to one player. The channel is static state and
 * stays null until register runs.
 */
package com.example.codarmormod.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Client and server each accept the other only when the reported version equals this string,
     * so changing it splits old and new installs.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;
    private static int packetId = 0;

    /**
     * Hands out ids 0, 1, 2 and so on in call order, so the registration order below fixes each
     * message's id and must be the same on client and server.
     */
    private static int id() {
        return packetId++;
    }

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("codmod", "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

        // Все пакеты идут от сервера к клиенту
        INSTANCE.registerMessage(id(), SyncArmorDataPacket.class, SyncArmorDataPacket::toBytes, SyncArmorDataPacket::new, SyncArmorDataPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        INSTANCE.registerMessage(id(), SyncTeamPacket.class, SyncTeamPacket::toBytes, SyncTeamPacket::new, SyncTeamPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        INSTANCE.registerMessage(id(), SyncAllArmorPacket.class, SyncAllArmorPacket::toBytes, SyncAllArmorPacket::new, SyncAllArmorPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        INSTANCE.registerMessage(id(), DamagePacket.class, DamagePacket::toBytes, DamagePacket::new, DamagePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        INSTANCE.registerMessage(id(), UavHighlightPacket.class, UavHighlightPacket::toBytes, UavHighlightPacket::new, UavHighlightPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
