// Stand-in for Blaze3D's BufferBuilder: the positions and colours of the vertices being built.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    final List<float[]> vertices = new ArrayList<>();
    private float[] pending;

    /**
     * Mode and format are ignored, and every vertex keeps only x, y and colour; Blaze3D's builder
     * lays vertices out by the given format.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices.clear(); }

    @Override
    public void vertex(double x, double y, double z) {
        pending = new float[] { (float) x, (float) y, 255, 255, 255, 255 };
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        pending[2] = red;
        pending[3] = green;
        pending[4] = blue;
        pending[5] = alpha;
        return this;
    }

    @Override
    public void m_5752_() { vertices.add(pending); }
}
