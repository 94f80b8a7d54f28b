// Stand-in for Minecraft's LivingEntity: health, effects, the speed attribute, the chest slot, hurting and falling.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private float health = 20.0F;
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final AttributeInstance movementSpeed = new AttributeInstance(Attributes.f_22279_);
    private ItemStack chest = ItemStack.f_41583_;

    public LivingEntity(Level level, UUID uuid, String name) { super(level, uuid, name); }
    public boolean m_6084_() { return m_21223_() > 0; }
    public float m_21223_() { return health; }
    public float m_21233_() { return 20.0F; }
    public void m_5634_(float amount) { if (m_6084_()) health = Math.min(m_21233_(), health + amount); }
    public boolean m_7292_(MobEffectInstance effect) { effects.removeIf(old -> old.getEffect() == effect.getEffect()); return effects.add(effect); }
    public List<MobEffectInstance> getActiveEffects() { return effects; }
    public AttributeInstance m_21051_(Attribute attribute) { return attribute == Attributes.f_22279_ ? movementSpeed : null; }
    public ItemStack m_6844_(EquipmentSlot slot) { return chest; }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { chest = stack; }

    public void hurt(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        // No armor, enchantment or invulnerability reduction is applied here, unlike Minecraft;
        // the amount left by listeners is taken as it is.
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return;
        health = Math.max(0.0F, health - event.getAmount());
        if (health <= 0) die();
    }

    public void fall(float distance) {
        LivingFallEvent event = new LivingFallEvent(this, distance);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        // No jump boost or damage multiplier enters this sum, unlike Minecraft's fall damage.
        int damage = (int) Math.ceil(event.getDistance() - 3.0F);
        if (damage > 0) hurt(new DamageSource("fall", null), damage);
    }

    /**
     * The entity leaves the level at once and no death event is posted; in Minecraft it stays for
     * its death animation.
     */
    public void die() { health = 0; level.removeEntity(this); }

    @Override
    public void tick() { super.tick(); effects.removeIf(MobEffectInstance::tick); }
}
