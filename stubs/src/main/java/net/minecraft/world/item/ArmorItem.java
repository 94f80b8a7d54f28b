// Stand-in for Minecraft's ArmorItem: an item worn in its slot, with its material's armour points.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) { super(properties); this.material = material; this.type = type; }
    public int getDefense() { return material.m_7366_(type); }

    public enum Type { CHESTPLATE }
}
