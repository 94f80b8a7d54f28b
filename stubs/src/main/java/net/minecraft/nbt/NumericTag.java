// Stand-in for Minecraft's ByteTag, IntTag and FloatTag: a number in NBT, with its type id.
package net.minecraft.nbt;

import java.io.*;

public record NumericTag(byte getId, Number value) implements Tag {
    @Override
    public void write(DataOutput out) throws IOException {
        switch (getId) {
            case BYTE -> out.writeByte(value.byteValue());
            case INT -> out.writeInt(value.intValue());
            default -> out.writeFloat(value.floatValue());
        }
    }
}
