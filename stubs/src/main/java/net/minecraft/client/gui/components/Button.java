// Stand-in for Minecraft's Button: bounds, a message and what a press does.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class Button {
    private Component message;
    private final OnPress onPress;
    private final int x, y, width, height;

    private Button(Builder builder) {
        this.message = builder.message;
        this.onPress = builder.onPress;
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
    public Component getMessage() { return message; }
    public void m_93666_(Component message) { this.message = message; }
    public void onPress() { onPress.onPress(this); }

    /**
     * Draws a flat grey frame with centred text, not Minecraft's sprite-based button.
     */
    public void render(GuiGraphics graphics, Font font) {
        graphics.m_280509_(x, y, x + width, y + height, 0xFFA0A0A0);
        graphics.m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF404040);
        graphics.m_280653_(font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    @FunctionalInterface
    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        /**
         * Without a bounds call these stay zero; Minecraft's builder starts at 150 by 20.
         */
        private int x, y, width, height;

        Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() { return new Button(this); }
    }
}
