// Stand-in for Minecraft's StringTag: a string in NBT.
package net.minecraft.nbt;

import java.io.*;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) { return new StringTag(value); }

    @Override
    public byte getId() { return STRING; }

    @Override
    public void write(DataOutput out) throws IOException { out.writeUTF(value); }
}
