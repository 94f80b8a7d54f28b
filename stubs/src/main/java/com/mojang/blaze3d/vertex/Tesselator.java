// Stand-in for Blaze3D's Tesselator: end() fills the built triangle strip into the frame being drawn.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.*;
import java.util.List;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();

    private final BufferBuilder builder = new BufferBuilder();

    public static Tesselator m_85913_() { return INSTANCE; }
    public BufferBuilder m_85915_() { return builder; }

    /**
     * Draws any mode as a triangle strip, filling each triangle with its vertices' average colour;
     * Blaze3D draws the buffer's own mode with the set shader.
     */
    public void m_85914_() {
        Graphics2D graphics = RenderSystem.framebuffer().createGraphics();
        List<float[]> strip = builder.vertices;
        for (int i = 2; i < strip.size(); i++) {
            float[][] triangle = { strip.get(i - 2), strip.get(i - 1), strip.get(i) };
            float[] color = new float[4];
            int[] xs = new int[3];
            int[] ys = new int[3];
            for (int v = 0; v < 3; v++) {
                xs[v] = Math.round(triangle[v][0]);
                ys[v] = Math.round(triangle[v][1]);
                for (int c = 0; c < 4; c++) color[c] += triangle[v][c + 2] / 3;
            }
            graphics.setColor(new Color((int) color[0], (int) color[1], (int) color[2], RenderSystem.isBlending() ? (int) color[3] : 255));
            graphics.fillPolygon(xs, ys, 3);
        }
        graphics.dispose();
        builder.vertices.clear();
    }
}
