// Stand-in for Minecraft's Item, with Forge's hooks for worn armour.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

    @Override
    public Item m_5456_() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    public ResourceLocation getId() { return ForgeRegistries.ITEMS.getKey(this); }
    public Component getName() { return Component.m_237115_("item." + getId().namespace() + "." + getId().path()); }

    /**
     * Gives the translated name, where Minecraft's Item.toString gives the registry path.
     */
    @Override
    public String toString() { return getName().getString(); }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    }
}
