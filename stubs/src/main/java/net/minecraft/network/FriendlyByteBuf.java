// Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf with UUIDs and NBT.
package net.minecraft.network;

import io.netty.buffer.*;

import java.io.*;
import java.util.UUID;

import net.minecraft.nbt.*;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    public int readableBytes() { return source.readableBytes(); }
    public void writeInt(int value) { source.writeInt(value); }
    public int readInt() { return source.readInt(); }
    public void writeFloat(float value) { source.writeFloat(value); }
    public float readFloat() { return source.readFloat(); }
    public void writeDouble(double value) { source.writeDouble(value); }
    public double readDouble() { return source.readDouble(); }
    public void writeBoolean(boolean value) { source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }
    public void m_130077_(UUID id) { source.writeLong(id.getMostSignificantBits()); source.writeLong(id.getLeastSignificantBits()); }
    public UUID m_130259_() { return new UUID(source.readLong(), source.readLong()); }

    public void m_130079_(CompoundTag tag) {
        try {
            tag.write(new ByteBufOutputStream(source));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads with no size limit, unlike Minecraft's, which caps how many bytes of NBT it accepts.
     */
    public CompoundTag m_130260_() {
        try {
            return (CompoundTag) Tag.read(Tag.COMPOUND, new ByteBufInputStream(source));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
