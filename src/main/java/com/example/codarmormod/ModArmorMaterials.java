/*
 * Supplies the single armor material, named cod_armor, that ModItems gives to the body armor
 * chestplate.
 */
package com.example.codarmormod;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class ModArmorMaterials {
   /**
    * Anonymous implementation whose values are all constants; only m_7366_ depends on the slot
    * type.
    */
   public static final ArmorMaterial BODY_ARMOR_MATERIAL = new ArmorMaterial() {
      public int m_266425_(ArmorItem.Type type) {
         return -1;
      }

      public int m_7366_(ArmorItem.Type type) {
         // Gives 3 for the CHESTPLATE type and 0 for every other type.
         return type == ArmorItem.Type.CHESTPLATE ? 3 : 0;
      }

      public int m_6646_() {
         return 0;
      }

      public SoundEvent m_7344_() {
         return SoundEvents.f_11677_;
      }

      public Ingredient m_6230_() {
         return Ingredient.f_43901_;
      }

      public String m_6082_() {
         return "cod_armor";
      }

      public float m_6651_() {
         return 0.0F;
      }

      public float m_6649_() {
         return 0.0F;
      }
   };
}
