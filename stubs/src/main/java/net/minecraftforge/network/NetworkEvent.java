// Stand-in for Forge's NetworkEvent: the context a message is handled in.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public static class Context {
        // runs the work on the client, which is this thread in single-player
        public CompletableFuture<Void> enqueueWork(Runnable work) { work.run(); return CompletableFuture.completedFuture(null); }
        /**
         * Ignored in this stub.
         */
        public void setPacketHandled(boolean packetHandled) { }
    }
}
