// Stand-in for Forge's SimpleChannel: each message is encoded to bytes; one for the local player is decoded and handled, one for another only logged.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer, Optional<NetworkDirection> direction) {
        // The index and direction are ignored, and messages are looked up by class alone; Forge
        // keys them by index, which it sends as the packet's discriminator.
        messages.put(type, new Message<>(encoder, decoder, consumer));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        @SuppressWarnings("unchecked")
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder().accept(message, buf);
        String to = target.player().m_7755_().getString();
        System.out.println("[net " + name + "] " + message.getClass().getSimpleName() + " (" + buf.readableBytes() + " bytes) -> " + to);
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null && mc.f_91074_.m_20148_().equals(target.player().m_20148_())) {
            NetworkEvent.Context context = new NetworkEvent.Context();
            registered.consumer().accept(registered.decoder().apply(buf), () -> context);
        }
    }
}
