/*
 * Server-to-client message carrying the world position a hit came from. It is encoded as three
 * doubles and decoded in the same x, y, z order. On the client, the handler queues the position to
 * DamageIndicatorHandler on the main thread.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.client.DamageIndicatorHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class DamagePacket {
    private final Vec3 sourcePos;

    public DamagePacket(Vec3 sourcePos) {
        this.sourcePos = sourcePos;
    }

    // Constructor for decoding
    public DamagePacket(FriendlyByteBuf buf) {
        // Reads x, y, z in the order toBytes writes them; changing the order on either side alone
        // misplaces the indicator.
        this.sourcePos = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    // Encoder method
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(this.sourcePos.f_82479_);
        buf.writeDouble(this.sourcePos.f_82480_);
        buf.writeDouble(this.sourcePos.f_82481_);
    }

    // On the client: show where the hit came from
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> DamageIndicatorHandler.addIndicator(this.sourcePos));
        context.setPacketHandled(true);
        return true;
    }
}
