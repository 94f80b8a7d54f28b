// Stand-in for Forge's VanillaGuiOverlay: the game's own overlays as plain bars, hidden with the GUI (F1).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;

public enum VanillaGuiOverlay {
    HOTBAR("hotbar", (gui, graphics, partialTick, width, height) -> {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        int x = width / 2 - 91;
        graphics.m_280509_(x, height - 22, x + 182, height, 0x80000000);
        int selected = x + player.m_150109_().f_35977_ * 20;
        graphics.m_280509_(selected, height - 23, selected + 22, height, 0xFFFFFFFF);
        graphics.m_280509_(selected + 1, height - 22, selected + 21, height - 1, 0xFF000000);
        for (int slot = 0; slot < 9; slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            graphics.m_280480_(stack, x + 3 + slot * 20, height - 19);
            graphics.m_280370_(Minecraft.m_91087_().f_91062_, stack, x + 3 + slot * 20, height - 19);
        }
    }),
    PLAYER_HEALTH("player_health", (gui, graphics, partialTick, width, height) -> {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        bar(graphics, width / 2 - 91, height - 39, player.m_21223_() / player.m_21233_(), 0xFFFF0000);
    }),
    ARMOR_LEVEL("armor_level", (gui, graphics, partialTick, width, height) -> {
        ItemStack chest = Minecraft.m_91087_().f_91074_.m_6844_(EquipmentSlot.CHEST);
        // Only the chest item's defense counts, whereas Minecraft shows the player's total armor
        // from every slot.
        if (chest.m_41720_() instanceof ArmorItem armor) bar(graphics, width / 2 - 91, height - 49, armor.getDefense() / 20.0F, 0xFFCCCCCC);
    }),
    FOOD_LEVEL("food_level", (gui, graphics, partialTick, width, height) -> {
        bar(graphics, width / 2 + 10, height - 39, Minecraft.m_91087_().f_91074_.m_36324_().m_38702_() / 20.0F, 0xFFAA6622);
    }),
    EXPERIENCE_BAR("experience_bar", (gui, graphics, partialTick, width, height) -> {
        // This bar never reflects the player's experience and is always the same strip.
        graphics.m_280509_(width / 2 - 91, height - 29, width / 2 + 91, height - 24, 0xFF103010);
    });

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id, IGuiOverlay overlay) {
        this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", id), (gui, graphics, partialTick, width, height) -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null && !mc.f_91066_.f_92062_) overlay.render(gui, graphics, partialTick, width, height);
        });
    }

    public ResourceLocation id() { return type.id(); }
    public NamedGuiOverlay type() { return type; }

    private static void bar(GuiGraphics graphics, int x, int y, float fill, int color) {
        graphics.m_280509_(x, y, x + 81, y + 9, 0xFF202020);
        graphics.m_280509_(x, y, x + Math.round(81 * Math.min(1, fill)), y + 9, color);
    }
}
