/*
 * Keeps a client-side map from entity id to the game time at which that entity's highlight ends,
 * and draws each listed living entity as a red outline with depth testing off, so it shows through
 * blocks. addHighlightedEntities fills the map. The end-of-tick handler drops expired entries. The
 * AFTER_PARTICLES render handler passes each remaining entity to renderUnifiedOutlineNoShadow. The
 * static map is shared by all three paths.
 */
package com.example.codarmormod.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.OutlineBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT)
public class UavRenderHandler {

    // ID e entiteteve të theksuara dhe koha (në tick-e) kur skadon theksimi
    private static final Map<Integer, Long> highlightedEntities = new HashMap<>();

    /**
     * Every id in one call gets the same end time. An id already in the map is overwritten, so a
     * later call can shorten or extend its highlight.
     */
    public static void addHighlightedEntities(List<Integer> entityIds) {
        if (Minecraft.m_91087_().f_91073_ == null) return;
        
        long currentTime = Minecraft.m_91087_().f_91073_.m_46467_();
        // Example: at time 1000, a list of two ids ends at 1200 and a list of one id ends at 1100;
        // an empty list adds nothing.
        long duration = (entityIds.size() > 1) ? 200L : 100L; // 10s ose 5s në tick-e
        long endTime = currentTime + duration;

        for (int id : entityIds) {
            highlightedEntities.put(id, endTime);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && Minecraft.m_91087_().f_91073_ != null) {
            // The strict greater-than keeps an entry through the tick equal to its end time, so an
            // entry ending at 1100 is removed at 1101.
            long currentTime = Minecraft.m_91087_().f_91073_.m_46467_();
            // Heq theksimet që kanë skaduar
            highlightedEntities.entrySet().removeIf(entry -> currentTime > entry.getValue());
        }
    }
    
    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null || highlightedEntities.isEmpty()) return;

            PoseStack poseStack = event.getPoseStack();
            Vec3 cameraPos = mc.f_91063_.m_109153_().m_90583_();
            EntityRenderDispatcher dispatcher = mc.m_91290_();
            
            OutlineBufferSource outlineBuffer = mc.m_91269_().m_110109_();

            for (Map.Entry<Integer, Long> entry : highlightedEntities.entrySet()) {
                // Ids that resolve to nothing, to a non-living entity, or to one failing m_6084_()
                // are skipped but stay in the map until they expire.
                Entity entity = mc.f_91073_.m_6815_(entry.getKey());
                if (entity instanceof LivingEntity livingEntity && livingEntity.m_6084_()) {
                    renderUnifiedOutlineNoShadow(livingEntity, poseStack, cameraPos, event.getPartialTick(), dispatcher, outlineBuffer);
                }
            }
        }
    }

    private static <T extends Entity> void renderUnifiedOutlineNoShadow(T entity, PoseStack poseStack, Vec3 cameraPos, float partialTick, EntityRenderDispatcher dispatcher, OutlineBufferSource outlineBuffer) {
        // The position is interpolated and made relative to the camera. For example, f_19854_ 10,
        // m_20185_() 11, partialTick 0.25 and camera x 5 give 5.25.
        double x = entity.f_19854_ + (entity.m_20185_() - entity.f_19854_) * partialTick - cameraPos.f_82479_;
        double y = entity.f_19855_ + (entity.m_20186_() - entity.f_19855_) * partialTick - cameraPos.f_82480_;
        double z = entity.f_19856_ + (entity.m_20189_() - entity.f_19856_) * partialTick - cameraPos.f_82481_;
        
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);

        RenderSystem.disableDepthTest(); // Efekti "shihet nga muret"

        outlineBuffer.m_109929_(255, 0, 0, 255); // Ngjyra e kuqe e konturit
        
        EntityRenderer<? super T> renderer = dispatcher.m_114382_(entity);
        ResourceLocation texture = renderer.m_5478_(entity);
        // The render type the renderer asks for is ignored, and every layer goes to the outline
        // buffer under one type built from the entity's texture.
        MultiBufferSource overrideBuffer = (renderType) -> outlineBuffer.m_6299_(RenderType.m_110491_(texture));
        
        // If m_20145_() is true, it is cleared for the draw and set back afterwards, so the
        // entity's flag is left as it was.
        boolean wasInvisible = entity.m_20145_();
        if (wasInvisible) entity.m_6842_(false);
        
        renderer.m_7392_(entity, entity.m_146908_(), partialTick, poseStack, overrideBuffer, 15728880);

        if (wasInvisible) entity.m_6842_(true);

        outlineBuffer.m_109928_(); // Transferon në ekran
        
        // Depth testing is re-enabled only after the flush, so the outline draws without it but
        // later rendering is unaffected.
        RenderSystem.enableDepthTest();
        poseStack.m_85849_();
    }
}
