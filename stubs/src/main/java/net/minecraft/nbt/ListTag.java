// Stand-in for Minecraft's ListTag: tags of one type in NBT.
package net.minecraft.nbt;

import java.io.*;
import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /**
     * An index out of range throws here, where Minecraft's getString gives an empty string.
     */
    public String m_128778_(int index) { return get(index) instanceof StringTag string ? string.value() : ""; }
    public byte elementType() { return isEmpty() ? 0 : get(0).getId(); }

    @Override
    public byte getId() { return LIST; }

    @Override
    public void write(DataOutput out) throws IOException { out.writeByte(elementType()); out.writeInt(size()); for (Tag tag : this) tag.write(out); }

    static ListTag read(DataInput in) throws IOException {
        byte type = in.readByte();
        ListTag list = new ListTag();
        for (int i = in.readInt(); i > 0; i--) list.add(Tag.read(type, in));
        return list;
    }
}
