// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
    public boolean m_150930_(Item item) { return !m_41619_() && this.item == item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    /**
     * Empty stacks give null or their item here, where Minecraft gives air.
     */
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public void m_41774_(int amount) { if (this != f_41583_) count -= amount; }

    @Override
    public String toString() { return m_41619_() ? "empty" : count + " " + item; }
}
