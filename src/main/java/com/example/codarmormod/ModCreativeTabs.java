/*
 * Registers one creative tab, cod_tab, in the codmod namespace through a DeferredRegister, and
 * fills it with the mod's items. Nothing is added until register attaches CREATIVE_MODE_TABS to an
 * event bus.
 */
package com.example.codarmormod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
   public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "codmod");

   /**
    * The builder is wrapped in a supplier, so it runs only at registration time, when the ModItems
    * entries it reads can be resolved with get.
    */
   public static final RegistryObject<CreativeModeTab> COD_TAB = CREATIVE_MODE_TABS.register("cod_tab", () ->
        CreativeModeTab.builder()
             .m_257737_(() -> new ItemStack(ModItems.BODY_ARMOR.get()))
             .m_257941_(Component.m_237115_("itemGroup.codmod"))
             .m_257501_((parameters, output) -> {
                output.m_246326_(ModItems.BODY_ARMOR.get());
                output.m_246326_(ModItems.ARMOR_PLATE.get());
                output.m_246326_(ModItems.STIM.get());
                
                output.m_246326_(ModItems.TEMPERED_PERK.get());
                output.m_246326_(ModItems.SPRINTER_PERK.get());
                output.m_246326_(ModItems.MEDIC_PERK.get());
                output.m_246326_(ModItems.CLIMBER_PERK.get());
                output.m_246326_(ModItems.GHOST_PERK.get());
                output.m_246326_(ModItems.SCOUT_PERK.get());
                output.m_246326_(ModItems.SPECIALIST_PERK.get());
                output.m_246326_(ModItems.UAV_ITEM.get());
             })
             .m_257652_()
   );

   /**
    * Must be called with the mod event bus during setup so the deferred tab is actually
    * registered.
    */
   public static void register(IEventBus eventBus) {
      CREATIVE_MODE_TABS.register(eventBus);
   }
}
