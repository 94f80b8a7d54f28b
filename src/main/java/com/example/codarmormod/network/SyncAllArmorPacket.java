/*
 * Carries one player's full armor state from server to client and writes it into that player's
 * PlayerArmorData. The byte constructor and toBytes are a pair. They must read and write the same
 * fields in the same order (UUID, float, int, float, boolean, boolean), or every value after the
 * first mismatch is misread.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.ArmorGameHandler;
import com.example.codarmormod.PlayerArmorData;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SyncAllArmorPacket {
    private final UUID playerId;
    private final float armorHealth;
    private final int maxSlots;
    private final float hpPerSlot;
    private final boolean isTempered;
    private final boolean isSpecialist;

    // Konstruktori
    public SyncAllArmorPacket(UUID playerId, float armorHealth, int maxSlots, float hpPerSlot, boolean isTempered, boolean isSpecialist) {
        this.playerId = playerId;
        this.armorHealth = armorHealth;
        this.maxSlots = maxSlots;
        this.hpPerSlot = hpPerSlot;
        this.isTempered = isTempered;
        this.isSpecialist = isSpecialist;
    }

    // Dekoduesi (Nga Byte -> Packet)
    public SyncAllArmorPacket(FriendlyByteBuf buf) {
        this.playerId = buf.m_130259_();
        this.armorHealth = buf.readFloat();
        this.maxSlots = buf.readInt();
        this.hpPerSlot = buf.readFloat();
        this.isTempered = buf.readBoolean();
        this.isSpecialist = buf.readBoolean();
    }

    // Enkoduesi (Nga Packet -> Byte)
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130077_(this.playerId);
        buf.writeFloat(this.armorHealth);
        buf.writeInt(this.maxSlots);
        buf.writeFloat(this.hpPerSlot);
        buf.writeBoolean(this.isTempered);
        buf.writeBoolean(this.isSpecialist);
    }

    // Logjika që ekzekutohet në anën e klientit kur merret paketa
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The update is queued with enqueueWork so it runs on the client main thread instead of
        // the network thread. If f_91073_ is null, or no player with playerId is found there, the
        // packet changes nothing.
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ != null) {
                Player player = mc.f_91073_.m_46003_(this.playerId);
                if (player != null) {
                    PlayerArmorData data = ArmorGameHandler.getData(player);
                    // Vendosim të gjitha vlerat e reja
                    data.setArmorHealth(this.armorHealth);
                    data.setMaxSlots(this.maxSlots);
                    data.setHpPerSlot(this.hpPerSlot);
                    data.setTempered(this.isTempered);
                    data.setSpecialist(this.isSpecialist);
                }
            }
        });
        // The packet is marked handled at once, before the queued work has run, and all five
        // setters run together only inside that work.
        context.setPacketHandled(true);
        return true;
    }
}
