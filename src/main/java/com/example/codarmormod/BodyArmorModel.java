/*
 * Defines the body-armor model as a humanoid model whose head, hat, arm and leg parts are empty,
 * with every visible box under an armor part attached to body. createBodyLayer builds the mesh for
 * a 64 by 64 sheet, and m_7695_ renders only f_102810_ from it.
 */
package com.example.codarmormod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class BodyArmorModel extends HumanoidModel<LivingEntity> {
    public BodyArmorModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // All parts are added to this root, the body-relative armor boxes under body rather than
        // directly here.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // ПУСТЫЕ ЧАСТИ ТЕЛА (необходимы для инициализации ванильной модели)
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // Body itself carries no boxes. It only serves as the parent that positions the armor
        // part.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // One builder chain adds nine boxes to the armor part. Each box pairs two integers with
        // six floats, and the integers must fit the 64 by 64 sheet passed at the end. The part is
        // offset by 0, 3, -1.5 from body.
        PartDefinition armor = body.m_171599_("armor", CubeListBuilder.m_171558_().m_171514_(18, 23).m_171488_(-3.0F, -1.8F, -2.0F, 6.0F, 2.8F, 1.1F, new CubeDeformation(0.0F))
        .m_171514_(0, 34).m_171488_(-1.0F, 3.0F, -3.2F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 0).m_171488_(-4.5F, 0.0F, -1.8F, 9.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 9).m_171488_(-4.5F, 0.0F, 3.0F, 9.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(18, 18).m_171488_(-3.9F, -3.0F, -1.6F, 7.8F, 4.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(20, 0).m_171488_(-3.9F, -3.0F, 2.7F, 7.8F, 4.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(20, 5).m_171488_(-3.8F, -3.0F, -1.3F, 2.0F, 1.0F, 4.8F, new CubeDeformation(0.0F))
        .m_171514_(20, 11).m_171488_(1.8F, -3.0F, -1.3F, 2.0F, 1.0F, 4.8F, new CubeDeformation(0.0F))
        .m_171514_(0, 18).m_171488_(-4.0F, 2.0F, -2.4F, 8.0F, 6.0F, 0.6F, new CubeDeformation(0.0F)),
        PartPose.m_171419_(0.0F, 3.0F, -1.5F));

        // The eight cube parts form mirrored pairs: r1 and r2 at x -5 and 5, r3 and r6 at -5.4 and
        // 5.4, r4 and r5 at -6.4 and 6.4, and r7 and r8 at 1.5 and -1.5. Each pair is turned
        // 0.3927 radians, which is pi over 8 or 22.5 degrees, with opposite signs.
        armor.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(32, 29).m_171488_(0.0F, -4.1F, 0.0F, 1.1F, 4.1F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 8.0F, -1.6F, 0.0F, -0.3927F, 0.0F));
        armor.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(32, 23).m_171488_(-1.1F, -4.1F, 0.0F, 1.1F, 4.1F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 8.0F, -1.6F, 0.0F, 0.3927F, 0.0F));
        armor.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(8, 25).m_171488_(1.0F, -5.5F, 0.0F, 1.0F, 5.5F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.4F, 8.0F, -2.2F, 0.0F, -0.3927F, 0.0F));
        armor.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(16, 27).m_171488_(1.0F, -5.5F, -0.5F, 1.0F, 5.5F, 2.9F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.4F, 8.0F, 1.8F, 0.0F, 0.3927F, 0.0F));
        armor.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(24, 27).m_171488_(-2.0F, -5.5F, -0.5F, 1.0F, 5.5F, 2.9F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.4F, 8.0F, 1.8F, 0.0F, -0.3927F, 0.0F));
        armor.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-2.0F, -5.5F, 0.0F, 1.0F, 5.5F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.4F, 8.0F, -2.2F, 0.0F, 0.3927F, 0.0F));
        armor.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(6, 34).m_171488_(0.0F, -5.0F, 0.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 8.0F, -3.2F, 0.0F, -0.3927F, 0.0F));
        armor.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(34, 5).m_171488_(-2.0F, -5.0F, 0.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 8.0F, -3.2F, 0.0F, 0.3927F, 0.0F));

        // The two 64s are the sheet size that the integer pairs above index into. Changing them
        // requires reworking every one of those pairs.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * The other parts declared in createBodyLayer are never passed on here. Light, overlay and
     * colour reach f_102810_ unchanged.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Рисуем только тело вместе с бронёй
        f_102810_.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
