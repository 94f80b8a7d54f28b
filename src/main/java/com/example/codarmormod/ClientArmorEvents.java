/*
 * Registers the body armor layer definition on the client mod bus, and lazily builds one shared
 * BodyArmorModel from it the first time getArmorModel is called.
 */
package com.example.codarmormod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientArmorEvents {
    public static final ModelLayerLocation BODY_ARMOR_LAYER = new ModelLayerLocation(new ResourceLocation("codmod", "body_armor"), "main");
    private static BodyArmorModel ARMOR_MODEL;

    /**
     * Builds on the first call and returns the same instance on every later call. It must not be
     * called before the layer named by BODY_ARMOR_LAYER has been registered.
     */
    public static BodyArmorModel getArmorModel() {
        if (ARMOR_MODEL == null) {
            ARMOR_MODEL = new BodyArmorModel(Minecraft.m_91087_().m_167973_().m_171103_(BODY_ARMOR_LAYER));
        }
        return ARMOR_MODEL;
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(BODY_ARMOR_LAYER, BodyArmorModel::createBodyLayer);
    }
}
