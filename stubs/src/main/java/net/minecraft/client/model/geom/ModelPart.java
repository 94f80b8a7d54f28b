// Stand-in for Minecraft's ModelPart: cubes and child parts, each cube's corners put through the pose.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import org.joml.*;

public class ModelPart {
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose pose;

    // each cube is x, y, z, width, height, depth, grow, in sixteenths of a block
    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        this.pose = pose;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /**
     * There is no visible flag here; Minecraft skips drawing hidden parts.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        poseStack.m_252880_(pose.x() / 16.0F, pose.y() / 16.0F, pose.z() / 16.0F);
        poseStack.m_252781_(new Quaternionf().rotationZYX(pose.zRot(), pose.yRot(), pose.xRot()));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        for (float[] cube : cubes) {
            // Each cube sends only its 8 corners, not Minecraft's four vertices for each of six
            // faces with UVs and normals.
            for (int corner = 0; corner < 8; corner++) {
                float x = (corner & 1) == 0 ? cube[0] - cube[6] : cube[0] + cube[3] + cube[6];
                float y = (corner & 2) == 0 ? cube[1] - cube[6] : cube[1] + cube[4] + cube[6];
                float z = (corner & 4) == 0 ? cube[2] - cube[6] : cube[2] + cube[5] + cube[6];
                buffer.m_252986_(matrix, x / 16.0F, y / 16.0F, z / 16.0F)
                        .m_6122_((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255)).m_5752_();
            }
        }
        for (ModelPart child : children.values()) { child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha); }
        poseStack.m_85849_();
    }
}
