// Stand-in for Minecraft's Inventory: the 36 main slots, 0-8 being the hotbar.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int f_35977_;

    public int m_6643_() { return f_35974_.size(); }
    public ItemStack m_8020_(int slot) { return f_35974_.get(slot); }
    public ItemStack getSelected() { return f_35974_.get(f_35977_); }

    @Override
    public String toString() {
        StringJoiner stacks = new StringJoiner(", ", "[", "]");
        for (int slot = 0; slot < f_35974_.size(); slot++) if (!f_35974_.get(slot).m_41619_()) stacks.add(slot + ": " + f_35974_.get(slot));
        return stacks.toString();
    }

    // puts the items into the first free slots, as many in each as the item stacks to
    public void add(ItemStack stack) {
        for (int slot = 0; slot < f_35974_.size() && !stack.m_41619_(); slot++) {
            if (!f_35974_.get(slot).m_41619_()) continue;
            int count = Math.min(stack.m_41613_(), stack.m_41720_().getMaxStackSize());
            f_35974_.set(slot, new ItemStack(stack.m_41720_(), count));
            stack.m_41774_(count);
        }
    }
}
