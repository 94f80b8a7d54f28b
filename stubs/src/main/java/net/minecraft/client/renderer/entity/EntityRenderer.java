// Stand-in for Minecraft's EntityRenderer: draws the entity's box, its corners through the pose.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * The box is fixed at 0.6 by 1.8 for every entity; the real renderer draws each entity's own model
 * through its subclasses.
 */
public class EntityRenderer<T extends Entity> {
    public ResourceLocation m_5478_(T entity) {
        String name = entity instanceof Player ? "player/wide/steve" : entity.m_7755_().getString().toLowerCase();
        return new ResourceLocation("minecraft", "textures/entity/" + name + ".png");
    }

    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        VertexConsumer consumer = buffers.m_6299_(new RenderType("entity_cutout", m_5478_(entity)));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        for (int corner = 0; corner < 8; corner++) {
            consumer.m_252986_(pose, (corner & 1) == 0 ? -0.3F : 0.3F, (corner & 2) == 0 ? 0.0F : 1.8F, (corner & 4) == 0 ? -0.3F : 0.3F).m_5752_();
        }
    }
}
