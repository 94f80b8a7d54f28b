/*
 * Shows which direction recent damage came from. addIndicator stores a source position with a
 * countdown of MAX_TICKS. The client tick handler decrements each countdown and drops indicators
 * once they reach zero. renderIndicators, called every frame from the HUD overlay, draws a red arc
 * around the screen center for each live indicator, rotated by the source's horizontal bearing
 * relative to the player's facing. The tick handler and the renderer share the static list.
 */
package com.example.codarmormod.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT)
public class DamageIndicatorHandler {

    private static class DamageIndicator {
        Vec3 sourcePos;
        int ticksLeft;

        /**
         * Every new indicator starts with the full lifetime and counts down from there.
         */
        DamageIndicator(Vec3 sourcePos) {
            this.sourcePos = sourcePos;
            this.ticksLeft = MAX_TICKS;
        }
    }

    private static final List<DamageIndicator> activeIndicators = new ArrayList<>();
    /**
     * At 20 client ticks per second, 80 ticks keeps an indicator for four seconds.
     */
    private static final int MAX_TICKS = 80; // 4 seconds

    public static void addIndicator(Vec3 sourcePos) {
        activeIndicators.add(new DamageIndicator(sourcePos));
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Counts down only in the END phase so each tick decrements once. The iterator's remove
        // lets expired entries be dropped while the list is being walked.
        if (event.phase == TickEvent.Phase.END && !activeIndicators.isEmpty()) {
            Iterator<DamageIndicator> iterator = activeIndicators.iterator();
            while (iterator.hasNext()) {
                DamageIndicator ind = iterator.next();
                ind.ticksLeft--;
                if (ind.ticksLeft <= 0) {
                    iterator.remove();
                }
            }
        }
    }

    public static void renderIndicators(GuiGraphics guiGraphics, int width, int height) {
        if (activeIndicators.isEmpty()) return;

        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn without a player or while the GUI is hidden, matching the overlay's own
        // checks.
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;

        PoseStack poseStack = guiGraphics.m_280168_();
        
        // Center of the screen
        float centerX = width / 2.0f;
        float centerY = height / 2.0f;

        // Player position for calculating direction
        Vec3 playerPos = mc.f_91074_.m_20182_();
        // Only the horizontal part of the look vector is used, so looking up or down does not
        // change where the arcs point.
        Vec3 lookVec = mc.f_91074_.m_20154_();
        
        // Camera direction (horizontal only)
        Vec3 playerForward = new Vec3(lookVec.f_82479_, 0, lookVec.f_82481_).m_82541_();

        // Blending is required for the fading alpha, and the shader takes per-vertex position and
        // color. Blending is switched off again after the loop.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();

        for (DamageIndicator ind : activeIndicators) {
            // Direction to source
            Vec3 toSource = ind.sourcePos.m_82546_(playerPos).m_82541_();
            // The vertical component is dropped so a hit from above or below points by its
            // horizontal bearing alone.
            Vec3 sourceDir = new Vec3(toSource.f_82479_, 0, toSource.f_82481_).m_82541_();

            // Calculate 2D angle (atan2 returns angle in radians between -PI and PI)
            double angle = Math.atan2(sourceDir.f_82481_, sourceDir.f_82479_) - Math.atan2(playerForward.f_82481_, playerForward.f_82479_);
            // Takes the bearing of the source minus the bearing of the facing direction. A source
            // straight ahead gives 0 degrees, and the -90 rotation moves the arc from the +x side
            // to above the center. Facing north, a source due east gives +90 degrees and an arc on
            // the right.
            float degrees = (float) Math.toDegrees(angle);

            poseStack.m_85836_();
            poseStack.m_252880_(centerX, centerY, 0);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(degrees - 90.0f));

            Matrix4f matrix = poseStack.m_85850_().m_252922_();

            // Red, fading out
            float alpha = Math.min(1.0f, ind.ticksLeft / 20.0f); // Fade out over the last second
            int r = 255;
            int g = 50;
            int b = 50;
            // Alpha stays full until the last 20 ticks, then falls linearly. For example, 10 ticks
            // left gives alpha 0.5 and a = 100.
            int a = (int)(200 * alpha);

            // Draw a slice / wedge
            buffer.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_);
            
            float radiusInner = 35.0f;
            float radiusOuter = 45.0f;
            int segments = 12;
            // Twelve segments over 40 degrees give 13 inner/outer vertex pairs for the triangle
            // strip. The inner vertices carry alpha a and the outer ones carry 0, so each wedge
            // fades outward.
            float arcAngle = (float) Math.toRadians(40); // 40 degree wide arc

            for (int i = 0; i <= segments; i++) {
                float theta = -arcAngle / 2.0f + (arcAngle / segments) * i;
                float cos = (float) Math.cos(theta);
                float sin = (float) Math.sin(theta);

                // Inner vertex (solid)
                buffer.m_252986_(matrix, cos * radiusInner, -sin * radiusInner, 0).m_6122_(r, g, b, a).m_5752_();
                
                // Outer vertex (transparent)
                buffer.m_252986_(matrix, cos * radiusOuter, -sin * radiusOuter, 0).m_6122_(r, g, b, 0).m_5752_();
            }

            // Each wedge is drawn as soon as it is built. Pushing and popping the pose keeps one
            // indicator's rotation from carrying into the next.
            tesselator.m_85914_();
            poseStack.m_85849_();
        }

        RenderSystem.disableBlend();
    }
}
