// Stand-in for Minecraft's GuiGraphics: draws into a java.awt image.
package net.minecraft.client.gui;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(BufferedImage image) { this.graphics = image.createGraphics(); }
    /**
     * Drawing ignores this pose stack, unlike Minecraft, where the pose transforms all GUI
     * drawing.
     */
    public PoseStack m_280168_() { return pose; }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { return font.draw(graphics, text, x, y, color, shadow); }

    public void m_280137_(Font font, String text, int centerX, int y, int color) {
        m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, color, true);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) { m_280137_(font, text.getString(), centerX, y, color); }

    /**
     * Draws only the flat layer0 image, or a 2 by 2 checker when there is none; Minecraft renders
     * the item's baked model.
     */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        BufferedImage icon = itemTexture(stack.m_41720_().getId());
        if (icon != null) { graphics.drawImage(icon, x, y, 16, 16, null); return; }
        for (int i = 0; i < 4; i++) m_280509_(x + i % 2 * 8, y + i / 2 * 8, x + i % 2 * 8 + 8, y + i / 2 * 8 + 8, i % 3 == 0 ? 0xFFF800F8 : 0xFF000000);
    }

    /**
     * Only the stack count is drawn here; Minecraft also draws the durability bar and the cooldown
     * shade.
     */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41619_() || stack.m_41613_() == 1) return;
        String count = String.valueOf(stack.m_41613_());
        m_280056_(font, count, x + 17 - font.m_92895_(count), y + 8, 0xFFFFFFFF, true);
    }

    // the texture that assets/<ns>/models/item/<item>.json names as layer0, or null when either is missing
    private static BufferedImage itemTexture(ResourceLocation item) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (InputStream model = loader.getResourceAsStream("assets/" + item.namespace() + "/models/item/" + item.path() + ".json")) {
            if (model == null) return null;
            JsonObject textures = JsonParser.parseReader(new InputStreamReader(model, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("textures");
            if (textures == null || !textures.has("layer0")) return null;
            ResourceLocation texture = ResourceLocation.parse(textures.get("layer0").getAsString());
            try (InputStream png = loader.getResourceAsStream("assets/" + texture.namespace() + "/textures/" + texture.path() + ".png")) {
                return png == null ? null : ImageIO.read(png);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
