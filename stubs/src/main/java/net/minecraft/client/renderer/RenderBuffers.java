// Stand-in for Minecraft's RenderBuffers: only what codmod calls.
package net.minecraft.client.renderer;

public class RenderBuffers {
    private final OutlineBufferSource outlineBufferSource = new OutlineBufferSource();

    public OutlineBufferSource m_110109_() {
        return outlineBufferSource;
    }
}
