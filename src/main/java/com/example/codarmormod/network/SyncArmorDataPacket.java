/*
 * Sends a CompoundTag to the client, which loads it into the PlayerArmorData of f_91074_ via
 * loadNBT. Unlike SyncAllArmorPacket, it names no player and always targets f_91074_.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.ArmorGameHandler;
import com.example.codarmormod.PlayerArmorData;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncArmorDataPacket {
    private final CompoundTag data;

    public SyncArmorDataPacket(CompoundTag data) {
        this.data = data;
    }

    // Constructor for decoding
    public SyncArmorDataPacket(FriendlyByteBuf buf) {
        this.data = buf.m_130260_();
    }

    // Encoder method
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130079_(this.data);
    }

    // Logic that is executed on the client when the packet is received
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Runs on the client main thread via enqueueWork; the tag is dropped if f_91074_ is null
        // at that moment.
        context.enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91074_ != null) {
                PlayerArmorData armorData = ArmorGameHandler.getData(Minecraft.m_91087_().f_91074_);
                armorData.loadNBT(this.data);
            }
        });
        context.setPacketHandled(true);
        return true;
    }
}
