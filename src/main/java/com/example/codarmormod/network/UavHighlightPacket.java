/*
 * Server-to-client message listing entity ids to outline. It is written as a count followed by
 * each id as an int and read back the same way. On the client, the ids are passed to
 * UavRenderHandler on the main thread.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.client.UavRenderHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class UavHighlightPacket {
    private final List<Integer> targetIds;

    public UavHighlightPacket(List<Integer> targetIds) {
        this.targetIds = targetIds;
    }

    // Constructor for decoding
    public UavHighlightPacket(FriendlyByteBuf buf) {
        // The count comes first so the reader knows how many ints follow; for example, the list
        // [5, 9] is written as 2, 5, 9.
        int size = buf.readInt();
        this.targetIds = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            this.targetIds.add(buf.readInt());
        }
    }

    // Encoder method
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.targetIds.size());
        for (int id : this.targetIds) {
            buf.writeInt(id);
        }
    }

    // On the client: outline the marked entities
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> UavRenderHandler.addHighlightedEntities(this.targetIds));
        context.setPacketHandled(true);
        return true;
    }
}
