// Stand-in for Minecraft's CompoundTag: named tags in NBT.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public void m_128350_(String key, float value) { tags.put(key, new NumericTag(FLOAT, value)); }
    public void m_128379_(String key, boolean value) { tags.put(key, new NumericTag(BYTE, value ? 1 : 0)); }
    public void m_128405_(String key, int value) { tags.put(key, new NumericTag(INT, value)); }
    public void m_128365_(String key, Tag tag) { tags.put(key, tag); }
    public float m_128457_(String key) { return tags.get(key) instanceof NumericTag tag ? tag.value().floatValue() : 0.0F; }
    public boolean m_128471_(String key) { return tags.get(key) instanceof NumericTag tag && tag.value().intValue() != 0; }
    public int m_128451_(String key) { return tags.get(key) instanceof NumericTag tag ? tag.value().intValue() : 0; }
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.elementType() == type) ? list : new ListTag();
    }

    @Override
    public byte getId() { return COMPOUND; }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            out.writeByte(entry.getValue().getId());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }

    static CompoundTag read(DataInput in) throws IOException {
        CompoundTag compound = new CompoundTag();
        // No byte or nesting limit is counted while reading, unlike Minecraft's reader, which
        // enforces a size quota.
        for (byte type = in.readByte(); type != 0; type = in.readByte()) { String key = in.readUTF(); compound.tags.put(key, Tag.read(type, in)); }
        return compound;
    }
}
