// Stand-in for Blaze3D's VertexConsumer: takes each vertex after the pose has moved it.
package com.mojang.blaze3d.vertex;

import org.joml.*;

@FunctionalInterface
public interface VertexConsumer {
    void vertex(double x, double y, double z);

    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector3f moved = matrix.transformPosition(x, y, z, new Vector3f());
        vertex(moved.x, moved.y, moved.z);
        return this;
    }

    default VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }

    default void m_5752_() {
    }
}
