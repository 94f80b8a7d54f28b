// Stand-in for Minecraft's HumanoidModel: a model whose root has a body part.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends Model {
    private final ModelPart root;
    public final ModelPart f_102810_;

    /**
     * Only body is required here; Minecraft's constructor also needs head, hat, arms and legs.
     */
    public HumanoidModel(ModelPart root) { this.root = root; this.f_102810_ = root.getChild("body"); }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
