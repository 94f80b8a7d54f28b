/*
 * Declares two sound events, armor_break and plate_place, each with a location in the codmod
 * namespace equal to its registry name. They come into being only once SOUND_EVENTS is registered
 * to an event bus.
 */
package com.example.codarmormod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
   public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "codmod");

   public static final RegistryObject<SoundEvent> ARMOR_BREAK = SOUND_EVENTS.register("armor_break", () ->
        SoundEvent.m_262824_(new ResourceLocation("codmod", "armor_break"))
   );

   public static final RegistryObject<SoundEvent> PLATE_PLACE = SOUND_EVENTS.register("plate_place", () ->
        SoundEvent.m_262824_(new ResourceLocation("codmod", "plate_place"))
   );
}
