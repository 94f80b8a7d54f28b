// Stand-in for Minecraft's OutlineBufferSource: keeps the colour and what is drawn through it; endOutlineBatch logs each outline.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

public class OutlineBufferSource implements MultiBufferSource {
    private final List<double[]> vertices = new ArrayList<>();
    private int red = 255, green = 255, blue = 255, alpha = 255;
    private RenderType type;

    public void m_109929_(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public VertexConsumer m_6299_(RenderType type) {
        this.type = type;
        return (x, y, z) -> vertices.add(new double[] { x, y, z });
    }

    // logs where the outline drawn since the last batch stands in the world: the feet of what was drawn
    public void m_109928_() {
        if (vertices.isEmpty()) return;
        double x = 0, y = Double.MAX_VALUE, z = 0;
        for (double[] vertex : vertices) { x += vertex[0] / vertices.size(); y = Math.min(y, vertex[1]); z += vertex[2] / vertices.size(); }
        Vec3 camera = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        System.out.printf("[frame] outline rgba(%d, %d, %d, %d) %s at (%.1f, %.1f, %.1f)%s%n", red, green, blue, alpha, type.texture(),
                x + camera.f_82479_, y + camera.f_82480_, z + camera.f_82481_, RenderSystem.isDepthTesting() ? "" : " through walls");
        vertices.clear();
    }
}
