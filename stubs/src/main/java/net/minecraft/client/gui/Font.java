// Stand-in for Minecraft's Font: a 9-pixel java.awt font and its metrics.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;

public class Font {
    private final java.awt.Font font = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
    private final FontMetrics metrics;

    public Font() {
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        metrics = graphics.getFontMetrics(font);
        graphics.dispose();
    }

    public int m_92895_(String text) { return metrics.stringWidth(text); }

    // draws the text with its top at y; a colour with no alpha is opaque, and the shadow is the colour at a quarter
    int draw(Graphics2D graphics, String text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        graphics.setFont(font);
        if (shadow) {
            graphics.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
            graphics.drawString(text, x + 1, y + 1 + metrics.getAscent());
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + metrics.getAscent());
        return x + m_92895_(text) + (shadow ? 1 : 0);
    }
}
