/*
 * Mod entry point for the id codmod: its constructor wires everything at load, registering items,
 * creative tabs and sound events on the mod event bus, a client-side config spec, the network
 * channel, and a factory that builds the config screen.
 */
package com.example.codarmormod;

import com.example.codarmormod.client.ModConfigScreen;
import com.example.codarmormod.network.ModMessages;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("codmod")
public class CodArmorMod {
    public CodArmorMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        // This must run before any packet is sent, because ModMessages.sendToPlayer uses the
        // channel that this call creates.
        ModMessages.register();

        // Кнопка Config в списке модов открывает настройки HUD
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new ModConfigScreen(parent)));
    }
}
