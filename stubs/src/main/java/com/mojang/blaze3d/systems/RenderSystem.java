// Stand-in for Blaze3D's RenderSystem: the frame being drawn and the blend and depth-test state; the one shader used is not kept.
package com.mojang.blaze3d.systems;

import java.awt.image.BufferedImage;
import java.util.function.Supplier;

public class RenderSystem {
    private static BufferedImage framebuffer;
    private static boolean blend;
    private static boolean depthTest = true;

    public static void bindFramebuffer(BufferedImage image) { framebuffer = image; }
    public static BufferedImage framebuffer() { return framebuffer; }
    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }

    public static void defaultBlendFunc() {
    }

    public static boolean isBlending() { return blend; }
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
    public static boolean isDepthTesting() { return depthTest; }
    public static void setShader(Supplier<String> supplier) { }
}
