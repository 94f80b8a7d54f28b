/*
 * Sends a set of team member UUIDs to the client, where ClientTeamData keeps it for isTeamMember
 * lookups. On the wire it is an int count followed by that many UUIDs.
 */
package com.example.codarmormod.network;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncTeamPacket {

    private final Set<UUID> teamMembers;

    public SyncTeamPacket(Set<UUID> teamMembers) {
        this.teamMembers = teamMembers;
    }
    
    // Constructor për lexim (receiving)
    public SyncTeamPacket(FriendlyByteBuf buf) {
        // The count read first decides exactly how many UUIDs are read. Repeated UUIDs collapse
        // into one set entry.
        int size = buf.readInt();
        this.teamMembers = new HashSet<>();
        for (int i = 0; i < size; i++) {
            this.teamMembers.add(buf.m_130259_());
        }
    }

    // Metodë për shkrim (sending)
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.teamMembers.size());
        for (UUID uuid : this.teamMembers) {
            buf.m_130077_(uuid);
        }
    }

    // Logjika e trajtimit në klient
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // On the main thread, the decoded set itself becomes ClientTeamData's set, replacing the
        // previous team rather than merging with it.
        context.enqueueWork(() -> ClientTeamData.setTeamMembers(teamMembers));
        context.setPacketHandled(true);
        return true;
    }

    // Klasë statike brenda klientit për të ruajtur listën e skuadrës lokalisht
    public static class ClientTeamData {
        /**
         * Empty until the first packet arrives, so isTeamMember returns false for every UUID
         * before then.
         */
        private static Set<UUID> members = new HashSet<>();

        public static void setTeamMembers(Set<UUID> newMembers) {
            members = newMembers;
        }

        public static boolean isTeamMember(UUID playerUuid) {
            return members.contains(playerUuid);
        }
    }
}
