/*
 * Screen for adjusting the HUD config. Each button changes a Config value and saves the spec
 * immediately. The offset buttons step by 5, and decreases stop at 0. Each toggle flips its
 * boolean and relabels its own button. The render method reads the offsets from config every
 * frame, so the displayed numbers follow each click without rebuilding the screen. Done returns to
 * the screen that opened this one.
 */
package com.example.codarmormod.client;

import com.example.codarmormod.Config;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModConfigScreen extends Screen {
    private final Screen parent;

    public ModConfigScreen(Screen parent) {
        super(Component.m_237113_("CodArmor HUD Settings"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // All positions are computed from the screen center when the widgets are built, so the
        // layout adapts to each screen size.
        super.m_7856_();
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // X Offset Buttons
        this.m_142416_(Button.m_253074_(Component.m_237113_("X -"), b -> {
            int val = Config.HUD_X_OFFSET.get();
            // Decreasing stops at 0, but increasing has no upper limit.
            Config.HUD_X_OFFSET.set(Math.max(0, val - 5));
            Config.SPEC.save();
        }).m_252987_(centerX - 110, centerY - 50, 50, 20).m_253136_());
        
        this.m_142416_(Button.m_253074_(Component.m_237113_("X +"), b -> {
            int val = Config.HUD_X_OFFSET.get();
            Config.HUD_X_OFFSET.set(val + 5);
            Config.SPEC.save();
        }).m_252987_(centerX + 60, centerY - 50, 50, 20).m_253136_());

        // Y Offset Buttons
        this.m_142416_(Button.m_253074_(Component.m_237113_("Y -"), b -> {
            int val = Config.HUD_Y_OFFSET.get();
            Config.HUD_Y_OFFSET.set(Math.max(0, val - 5));
            Config.SPEC.save();
        }).m_252987_(centerX - 110, centerY - 20, 50, 20).m_253136_());
        
        this.m_142416_(Button.m_253074_(Component.m_237113_("Y +"), b -> {
            int val = Config.HUD_Y_OFFSET.get();
            Config.HUD_Y_OFFSET.set(val + 5);
            Config.SPEC.save();
        }).m_252987_(centerX + 60, centerY - 20, 50, 20).m_253136_());

        // Hunger Toggle
        this.m_142416_(Button.m_253074_(Component.m_237113_("Gossip/Hunger: " + (Config.SHOW_HUNGER.get() ? "ON" : "OFF")), b -> {
            boolean current = Config.SHOW_HUNGER.get();
            Config.SHOW_HUNGER.set(!current);
            Config.SPEC.save();
            // The label uses !current because the value has already been flipped. The button is
            // relabeled in place because the widgets are not rebuilt after a click.
            b.m_93666_(Component.m_237113_("Gossip/Hunger: " + (!current ? "ON" : "OFF")));
        }).m_252987_(centerX - 110, centerY + 10, 220, 20).m_253136_());

        // Team Toggle
        this.m_142416_(Button.m_253074_(Component.m_237113_("Teammates HUD: " + (Config.SHOW_TEAMMATES.get() ? "ON" : "OFF")), b -> {
            boolean current = Config.SHOW_TEAMMATES.get();
            Config.SHOW_TEAMMATES.set(!current);
            Config.SPEC.save();
            // Same flip-then-relabel order as the hunger toggle.
            b.m_93666_(Component.m_237113_("Teammates HUD: " + (!current ? "ON" : "OFF")));
        }).m_252987_(centerX - 110, centerY + 40, 220, 20).m_253136_());

        // Hotbar Toggle
        this.m_142416_(Button.m_253074_(Component.m_237113_("Custom Hotbar: " + (Config.CUSTOM_HOTBAR.get() ? "ON" : "OFF")), b -> {
            boolean current = Config.CUSTOM_HOTBAR.get();
            Config.CUSTOM_HOTBAR.set(!current);
            Config.SPEC.save();
            // Same flip-then-relabel order, for the custom hotbar flag that both the cancel
            // handler and the overlay read.
            b.m_93666_(Component.m_237113_("Custom Hotbar: " + (!current ? "ON" : "OFF")));
        }).m_252987_(centerX - 110, centerY + 70, 220, 20).m_253136_());

        // Close
        this.m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> {
            // Returns to whichever screen opened this one.
            this.f_96541_.m_91152_(parent);
        }).m_252987_(centerX - 60, centerY + 110, 120, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 80, 0xFFFF00);
        
        // Show current values
        String posStr = "X Offset: " + Config.HUD_X_OFFSET.get() + " | Y Offset: " + Config.HUD_Y_OFFSET.get();
        // Read from config on every frame, so the line shows the latest offsets after each button
        // press.
        guiGraphics.m_280137_(this.f_96547_, posStr, this.f_96543_ / 2, this.f_96544_ / 2 - 25, 0xFFFFFF);
        
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() { return false; } 
}
