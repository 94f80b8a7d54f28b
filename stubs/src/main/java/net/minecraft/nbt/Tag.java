// Stand-in for Minecraft's NBT tags: each written as its payload, read back by its type id.
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
    byte BYTE = 1, INT = 3, FLOAT = 5, STRING = 8, LIST = 9, COMPOUND = 10;

    byte getId();

    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case BYTE -> new NumericTag(id, in.readByte());
            case INT -> new NumericTag(id, in.readInt());
            case FLOAT -> new NumericTag(id, in.readFloat());
            case STRING -> StringTag.m_129297_(in.readUTF());
            case LIST -> ListTag.read(in);
            case COMPOUND -> CompoundTag.read(in);
            default -> throw new IOException("unknown tag type " + id);
        };
    }
}
