// Stand-in for Minecraft's EquipmentSlot: only what codmod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    CHEST
}
