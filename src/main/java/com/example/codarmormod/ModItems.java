/*
 * Declares every item of the mod in a DeferredRegister for the codmod namespace: the body armor
 * chestplate built on ModArmorMaterials, armor plates, stims, seven perk items and a UAV item.
 * Each entry is a supplier, so the Item objects are built only after register hooks ITEMS into the
 * event bus. RegistryObject.get elsewhere, as in ModCreativeTabs, works only from then on. Only
 * the body armor has behaviour of its own; the rest are plain Item instances.
 */
package com.example.codarmormod;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class ModItems {
   public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "codmod");


   /**
    * An anonymous ArmorItem subclass lets the chestplate supply its own client model and texture;
    * its properties pass 1 to m_41487_.
    */
   public static final RegistryObject<Item> BODY_ARMOR = ITEMS.register("body_armor", () -> new ArmorItem(ModArmorMaterials.BODY_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41487_(1)) {
      public void initializeClient(Consumer<IClientItemExtensions> consumer) {
         // The same extension serves every entity, stack and slot: the model always comes from
         // ClientArmorEvents.getArmorModel, and _default is ignored.
         consumer.accept(new IClientItemExtensions() {
            @NotNull
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default) {
               return ClientArmorEvents.getArmorModel();
            }
         });
      }

      // Returns one fixed texture path whatever the stack, entity, slot or type argument.
      public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
         return "codmod:textures/models/armor/body_armor.png";
      }
   });
   /**
    * The plate and stim pass 16 and 2 to m_41487_, unlike the 1 used by every other item here.
    */
   public static final RegistryObject<Item> ARMOR_PLATE = ITEMS.register("armor_plate", () -> new Item(new Item.Properties().m_41487_(16)));
   public static final RegistryObject<Item> STIM = ITEMS.register("stim", () -> new Item(new Item.Properties().m_41487_(2)));

   public static final RegistryObject<Item> TEMPERED_PERK = ITEMS.register("tempered_perk", () -> new Item(new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> SPRINTER_PERK = ITEMS.register("sprinter_perk", () -> new Item(new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> MEDIC_PERK = ITEMS.register("medic_perk", () -> new Item(new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> CLIMBER_PERK = ITEMS.register("climber_perk", () -> new Item(new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> GHOST_PERK = ITEMS.register("ghost_perk", () -> new Item(new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> SCOUT_PERK = ITEMS.register("scout_perk", () -> new Item(new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> SPECIALIST_PERK = ITEMS.register("specialist_perk", () -> new Item(new Item.Properties().m_41487_(1)));
   public static final RegistryObject<Item> UAV_ITEM = ITEMS.register("uav", () -> new Item(new Item.Properties().m_41487_(1)));

   /**
    * Call once with the mod event bus; the registry names above are what the creative tab and
    * resources refer to.
    */
   public static void register(IEventBus eventBus) {
      ITEMS.register(eventBus);
   }
}
