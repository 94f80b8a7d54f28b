// Stand-in for Minecraft's Screen: a title and buttons, laid out by init for the window's size.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected final Component f_96539_;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    @Override
    public String toString() { return f_96539_.getString() + ": " + buttons.stream().map(button -> button.getMessage().getString()).toList(); }
    public List<Button> getButtons() { return buttons; }
    protected Button m_142416_(Button button) { buttons.add(button); return button; }
    /**
     * Fills one flat colour; Minecraft draws a gradient when in a world and a dirt background
     * otherwise.
     */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : buttons) button.render(graphics, f_96547_);
    }

    public boolean m_7043_() { return true; }
}
