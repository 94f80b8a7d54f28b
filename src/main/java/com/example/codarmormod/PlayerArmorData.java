/*
 * Holds one player's armor state: armor health capped at 30, a cooldown counted down by tick, and
 * a perk set with tempered and specialist flags. The flags drive derived stats, so the setters for
 * them call updateDerivedStats, which sets maxSlots and hpPerSlot from isTempered. saveNBT and
 * loadNBT write and read the same keys, and copyFrom moves state between instances.
 */
package com.example.codarmormod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.player.Player;

public class PlayerArmorData {
   private float armorHealth = 0.0F;
   private boolean isTempered = false;
   private boolean isSpecialist = false;
   private final Set<String> activePerks = new HashSet<>();
   private int armorCooldown = 0;
   private int maxSlots = 3;
   private float hpPerSlot = 10.0F;

   public float getArmorHealth() {
      return this.armorHealth;
   }

   public void setArmorHealth(float health) {
      // Clamps to 0 through 30; for example, 25 plus 8 stores 30 and -4 stores 0.
      this.armorHealth = Math.max(0.0F, Math.min(getMaxArmorHealth(), health));
   }

   public void addArmorHealth(float amount) {
      setArmorHealth(this.armorHealth + amount);
   }

   public boolean isTempered() {
      // A specialist always counts as tempered, even when isTempered is false.
      return this.isTempered || this.isSpecialist;
   }

   public void setTempered(boolean tempered) {
      this.isTempered = tempered;
      updateDerivedStats();
   }

   public boolean isSpecialist() {
      return this.isSpecialist;
   }

   public void setSpecialist(boolean specialist) {
      this.isSpecialist = specialist;
      // Becoming a specialist replaces any chosen perks with six fixed ones. setSpecialist(false)
      // leaves those perks and isTempered in place; only resetPerks clears them.
      if (specialist) {
         this.activePerks.clear();
         this.isTempered = true;
         this.activePerks.add("sprinter");
         this.activePerks.add("medic");
         this.activePerks.add("climber");
         this.activePerks.add("ghost");
         this.activePerks.add("scout");
         this.activePerks.add("tempered");
      }
      updateDerivedStats();
   }

   private void updateDerivedStats() {
      this.maxSlots = isTempered() ? 2 : 3;
      // Splits the maximum health of 30 over the slot count: tempered gives 2 slots of 15,
      // otherwise 3 slots of 10.
      this.hpPerSlot = getMaxArmorHealth() / this.maxSlots;
   }

   public Set<String> getActivePerks() {
      // Returns the live set, so a caller's changes bypass the three-perk cap in addPerk.
      return this.activePerks;
   }

   public boolean hasPerk(String perk) {
      // A specialist has every perk name, including names not in activePerks.
      return this.isSpecialist || this.activePerks.contains(perk);
   }

   public boolean addPerk(String perk) {
      if (this.isSpecialist) return false;
      // Allows at most three distinct perks. Re-adding a perk already held passes this check, but
      // add then returns false.
      if (this.activePerks.size() >= 3 && !this.activePerks.contains(perk)) return false;
      boolean added = this.activePerks.add(perk);
      // Runs even when the perk was already held, so tempered stats are recomputed in that case
      // too.
      if (perk.equals("tempered")) setTempered(true);
      return added;
   }

   public void resetPerks() {
      this.activePerks.clear();
      this.isTempered = false;
      this.isSpecialist = false;
      updateDerivedStats();
   }

   public int getMaxSlots() {
      return this.maxSlots;
   }

   public void setMaxSlots(int maxSlots) {
      this.maxSlots = maxSlots;
   }

   public float getHpPerSlot() {
      return this.hpPerSlot;
   }

   public void setHpPerSlot(float hpPerSlot) {
      this.hpPerSlot = hpPerSlot;
   }

   public float getMaxArmorHealth() {
      return 30.0f;
   }

   public int getArmorCooldown() {
      return this.armorCooldown;
   }

   public void setArmorCooldown(int cooldown) {
      this.armorCooldown = Math.max(0, cooldown);
   }

   public void tick() {
      if (this.armorCooldown > 0) {
         this.armorCooldown--;
      }
   }

   public void tickRegen(Player player) {
      // Medic regen adds 1 whenever f_19797_ is a multiple of 40, still capped by setArmorHealth;
      // for example, 29.5 becomes 30.
      if (hasPerk("medic") && player.f_19797_ % 40 == 0 && this.armorHealth < getMaxArmorHealth()) {
         addArmorHealth(1.0F);
      }
   }

   /**
    * Copies health, flags and perks but not the cooldown; maxSlots and hpPerSlot are recomputed
    * from the flags rather than copied.
    */
   public void copyFrom(PlayerArmorData other) {
      this.armorHealth = other.armorHealth;
      this.isTempered = other.isTempered;
      this.isSpecialist = other.isSpecialist;
      this.activePerks.clear();
      this.activePerks.addAll(other.activePerks);
      updateDerivedStats();
   }

   public void saveNBT(CompoundTag nbt) {
      nbt.m_128350_("armorHealth", this.armorHealth);
      nbt.m_128379_("isTempered", this.isTempered);
      nbt.m_128379_("isSpecialist", this.isSpecialist);
      // The derived stats are saved too, so loadNBT can restore them without recomputing.
      nbt.m_128405_("maxSlots", this.maxSlots);
      nbt.m_128350_("hpPerSlot", this.hpPerSlot);
      ListTag perks = new ListTag();
      for (String perk : this.activePerks) {
         perks.add(StringTag.m_129297_(perk));
      }
      nbt.m_128365_("activePerks", perks);
   }

   public void loadNBT(CompoundTag nbt) {
      // Health is stored as read, without the 0 to 30 clamp of setArmorHealth.
      this.armorHealth = nbt.m_128457_("armorHealth");
      this.isTempered = nbt.m_128471_("isTempered");
      this.isSpecialist = nbt.m_128471_("isSpecialist");
      // maxSlots and hpPerSlot keep their current values when the tag lacks them. loadNBT never
      // calls updateDerivedStats, so stored values take precedence over the flags.
      if (nbt.m_128441_("maxSlots")) {
         this.maxSlots = nbt.m_128451_("maxSlots");
      }
      if (nbt.m_128441_("hpPerSlot")) {
         this.hpPerSlot = nbt.m_128457_("hpPerSlot");
      }
      this.activePerks.clear();
      // 8 is the NBT tag type id for strings
      ListTag perks = nbt.m_128437_("activePerks", 8);
      for (int i = 0; i < perks.size(); i++) {
         this.activePerks.add(perks.m_128778_(i));
      }
   }
}
