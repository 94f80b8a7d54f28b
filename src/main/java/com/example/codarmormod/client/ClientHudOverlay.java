/*
 * Replaces the vanilla status bars with a card-style HUD while the local player wears body armor,
 * as reported by ArmorGameHandler.isWearingBodyArmor. A mod-bus subscriber registers the overlay
 * once. A Forge-bus subscriber then cancels the vanilla armor, health, food and experience
 * overlays on each Pre render event, plus the hotbar when the custom hotbar is enabled. The
 * overlay lambda draws damage indicators, then the custom hotbar, then teammate cards stacked
 * upward from the player's own card. It reads config values every frame and falls back to defaults
 * when they cannot be read. Card contents come from PlayerArmorData.
 */
package com.example.codarmormod.client;

import com.example.codarmormod.ArmorGameHandler;
import com.example.codarmormod.Config;
import com.example.codarmormod.ModItems;
import com.example.codarmormod.PlayerArmorData;
import com.example.codarmormod.network.SyncTeamPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ClientHudOverlay {

    @Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
            // Registered above the vanilla hotbar, so the HUD draws after it. When the custom
            // hotbar is off, the vanilla hotbar still shows underneath.
            event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "cod_armor_hud", HUD_ARMOR_AND_PERKS);
        }
    }

    @Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeBusEvents {
        @SubscribeEvent
        public static void onRenderGuiOverlayPre(RenderGuiOverlayEvent.Pre event) {
            Minecraft mc = Minecraft.m_91087_();
            // With no local player, such as on the title screen, nothing is cancelled and every
            // vanilla overlay draws.
            if (mc.f_91074_ == null) return;

            if (ArmorGameHandler.isWearingBodyArmor(mc.f_91074_)) {
                try {
                    // The hotbar is cancelled only when the custom one will replace it, so exactly
                    // one hotbar is ever drawn while armor is worn.
                    if (event.getOverlay().id().equals(VanillaGuiOverlay.ARMOR_LEVEL.id()) ||
                        event.getOverlay().id().equals(VanillaGuiOverlay.PLAYER_HEALTH.id()) ||
                        event.getOverlay().id().equals(VanillaGuiOverlay.FOOD_LEVEL.id()) ||
                        event.getOverlay().id().equals(VanillaGuiOverlay.EXPERIENCE_BAR.id()) ||
                        (isCustomHotbarEnabled() && event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id()))) {
                        event.setCanceled(true);
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * An unreadable config value, for example before the spec is loaded, counts as enabled. The
     * custom hotbar is then assumed on both here and in the overlay.
     */
    private static boolean isCustomHotbarEnabled() {
        try {
            return Config.CUSTOM_HOTBAR.get();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Draws in a fixed order: damage indicators, then the custom hotbar, then teammate cards, then
     * the player's own card. Each step has its own try block, so one failing part does not hide
     * the others.
     */
    public static final IGuiOverlay HUD_ARMOR_AND_PERKS = (gui, guiGraphics, partialTick, width, height) -> {
        try {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;
            // Nothing is drawn while the option that hides the GUI is set.
            if (mc.f_91066_.f_92062_) return;

            LocalPlayer player = mc.f_91074_;
            if (player.m_9236_() == null) return;
            
            try {
                // Indicators are drawn before the armor check, so they appear even when no body
                // armor is worn.
                DamageIndicatorHandler.renderIndicators(guiGraphics, width, height);
            } catch (Exception e) {}
            
            boolean wearingArmor = ArmorGameHandler.isWearingBodyArmor(player);

            // The hotbar is drawn before the early return below, but it depends on the same armor
            // check.
            if (wearingArmor && isCustomHotbarEnabled()) {
                renderCustomHotbar(guiGraphics, mc, width, height, player);
            }

            if (!wearingArmor) return;

            // Get teammates
            List<Player> teammates = new ArrayList<>();
            // Defaults to true so teammates still show if the config cannot be read.
            boolean showTeammates = true;
            try { showTeammates = Config.SHOW_TEAMMATES.get(); } catch (Exception e) {}

            if (showTeammates) {
                try {
                    // Keeps other players in the client level who are on the client-side team list
                    // and who also wear body armor. Card order follows the level's player list.
                    for (Player p : player.m_9236_().m_6907_()) {
                        if (p != player && SyncTeamPacket.ClientTeamData.isTeamMember(p.m_20148_())) {
                            if (ArmorGameHandler.isWearingBodyArmor(p)) {
                                teammates.add(p);
                            }
                        }
                    }
                } catch (Exception e) {}
            }

            // Must match the 48-pixel card height used in renderPlayerHudCard, or the stacked
            // cards would overlap or leave gaps.
            int cardHeight = 48; 
            int spacing = 5;
            int xOffset = 10;
            int yOffset = 35; 
            
            try {
                // The Y offset is measured up from the bottom edge of the screen, while the X
                // offset is measured from the left edge.
                xOffset = Config.HUD_X_OFFSET.get();
                yOffset = Config.HUD_Y_OFFSET.get();
            } catch (Exception e) {}

            // Position ourselves at the bottom
            int selfY = height - cardHeight - yOffset;
            
            // Render teammates ABOVE us
            int teamStartY = selfY - (teammates.size() * (cardHeight + spacing));
            // Cards step up by cardHeight + spacing. For example, with height 240, yOffset 35 and
            // two teammates, selfY is 240-48-35 = 157 and teamStartY is 157-106 = 51. Teammate
            // cards sit at 51 and 104, and the second ends at 152, 5 pixels above the player's own
            // card.
            for (int i = 0; i < teammates.size(); i++) {
                try {
                    renderPlayerHudCard(guiGraphics, mc, teammates.get(i), xOffset, teamStartY + (i * (cardHeight + spacing)), false);
                } catch (Exception e) {}
            }

            // Render self LAST (on top if they overlap, though they shouldn't)
            try {
                // If drawing the player's own card throws, red text is drawn at the same spot so
                // the HUD still shows it is active.
                renderPlayerHudCard(guiGraphics, mc, player, xOffset, selfY, true);
            } catch (Exception e) {
                guiGraphics.m_280056_(mc.f_91062_, "COD ARMOR HUD ACTIVE", xOffset, selfY, 0xFFFF0000, true);
            }

        } catch (Exception e) {
            // Any other failure only skips the rest of this frame; the overlay runs again on the
            // next frame.
            e.printStackTrace();
        }
    };

    /**
     * Draws nine 18-pixel slots centered horizontally, 22 pixels above the bottom edge. For
     * example, a width of 320 gives a hotbarWidth of 162 and hotbarX = (320-162)/2 = 79.
     */
    private static void renderCustomHotbar(GuiGraphics guiGraphics, Minecraft mc, int width, int height, LocalPlayer player) {
        int slotSize = 18;
        int hotbarWidth = 9 * slotSize;
        int hotbarX = (width - hotbarWidth) / 2;
        int hotbarY = height - 22;

        guiGraphics.m_280509_(hotbarX - 2, hotbarY - 2, hotbarX + hotbarWidth + 2, hotbarY + slotSize + 2, 0xCC111111);
        guiGraphics.m_280509_(hotbarX - 2, hotbarY - 2, hotbarX + hotbarWidth + 2, hotbarY - 3, 0xFF666666);

        // Index of the selected hotbar slot, 0 to 8, used to choose which slot gets the gold
        // outline.
        int selectedSlot = player.m_150109_().f_35977_;

        for (int i = 0; i < 9; i++) {
            int x = hotbarX + (i * slotSize);
            int y = hotbarY;

            guiGraphics.m_280509_(x, y, x + slotSize, y + slotSize, 0x44222222);

            // Each slot gets four 1-pixel edges: opaque gold for the selected slot and faint
            // translucent white for the others.
            if (i == selectedSlot) {
                guiGraphics.m_280509_(x, y, x + slotSize, y + 1, 0xFFFFCC00);
                guiGraphics.m_280509_(x, y + slotSize - 1, x + slotSize, y + slotSize, 0xFFFFCC00);
                guiGraphics.m_280509_(x, y, x + 1, y + slotSize, 0xFFFFCC00);
                guiGraphics.m_280509_(x + slotSize - 1, y, x + slotSize, y + slotSize, 0xFFFFCC00);
            } else {
                guiGraphics.m_280509_(x, y, x + slotSize, y + 1, 0x22FFFFFF);
                guiGraphics.m_280509_(x, y + slotSize - 1, x + slotSize, y + slotSize, 0x22FFFFFF);
                guiGraphics.m_280509_(x, y, x + 1, y + slotSize, 0x22FFFFFF);
                guiGraphics.m_280509_(x + slotSize - 1, y, x + slotSize, y + slotSize, 0x22FFFFFF);
            }

            // Inventory indices 0 to 8 are the hotbar. Empty stacks are skipped, and each item is
            // drawn with its count and durability overlay, inset by 1 pixel.
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_()) {
                guiGraphics.m_280480_(stack, x + 1, y + 1);
                guiGraphics.m_280370_(mc.f_91062_, stack, x + 1, y + 1);
            }
        }
    }

    /**
     * Draws a 150x48 card with the name, armor plates and health for any player. The hunger bar,
     * plate count and perk badges appear only when isSelf is true.
     */
    private static void renderPlayerHudCard(GuiGraphics guiGraphics, Minecraft mc, Player targetPlayer, int x, int y, boolean isSelf) {
        PlayerArmorData data = ArmorGameHandler.getData(targetPlayer);
        int cardWidth = 150;
        int cardHeight = 48;
        
        // Background
        guiGraphics.m_280509_(x, y, x + cardWidth, y + cardHeight, 0xBB000000);
        
        // Accent border, gold for self
        int accentColor = isSelf ? 0xFFFFCC00 : 0xFF00CCFF;
        guiGraphics.m_280509_(x, y, x + 2, y + cardHeight, accentColor);

        // Row 1: Name
        guiGraphics.m_280056_(mc.f_91062_, targetPlayer.m_7755_().getString(), x + 6, y + 4, 0xFFFFFFFF, true);
        
        // Row 2: Armor Plates
        int armorY = y + 15;
        int barWidth = 95;
        
        // Without data the card shows 3 empty plates of 10 HP each. A non-positive slot count is
        // forced to 3 so the plate-width division below never divides by zero.
        int maxSlots = (data != null) ? data.getMaxSlots() : 3;
        if (maxSlots <= 0) maxSlots = 3;
        float hpPerSlot = (data != null) ? data.getHpPerSlot() : 10.0f;
        float currentArmor = (data != null) ? data.getArmorHealth() : 0.0f;

        // Splits the 95-pixel bar into plates with 2-pixel gaps. For example, 3 slots gives
        // (95-4)/3 = 30 pixels each, and 4 slots gives (95-6)/4 = 22.
        int plateWidth = (barWidth - (2 * (maxSlots - 1))) / maxSlots;
        for (int i = 0; i < maxSlots; i++) {
            // Each plate shows only its own share of the armor. For example, with 10 HP per slot
            // and 25 armor, plates 0 and 1 hold 10 each and plate 2 holds 5, so plate 2 is half
            // filled.
            float slotFill = Math.max(0, Math.min(hpPerSlot, currentArmor - (i * hpPerSlot)));
            float fillRatio = slotFill / hpPerSlot;
            
            int plateX = x + 6 + (i * (plateWidth + 2));
            guiGraphics.m_280509_(plateX, armorY, plateX + plateWidth, armorY + 5, 0xFF222222);
            if (fillRatio > 0) {
                // Tempered armor fills plates orange; otherwise they are cyan.
                int color = (data != null && data.isTempered()) ? 0xFFFF9900 : 0xFF00CCFF;
                guiGraphics.m_280509_(plateX, armorY, plateX + (int)(plateWidth * fillRatio), armorY + 5, color);
            }
        }

        // Row 3: Health
        int healthY = y + 25;
        // Clamped to 0..1 so health above the maximum, or below zero, never overdraws the bar.
        float healthRatio = Math.max(0, Math.min(1, targetPlayer.m_21223_() / targetPlayer.m_21233_()));
        guiGraphics.m_280509_(x + 6, healthY, x + 6 + barWidth, healthY + 2, 0xFF333333);
        guiGraphics.m_280509_(x + 6, healthY, x + 6 + (int)(barWidth * healthRatio), healthY + 2, 0xFF00FF00);

        // Row 4: Hunger
        boolean showHunger = true;
        // Defaults to showing hunger if the config cannot be read.
        try { showHunger = Config.SHOW_HUNGER.get(); } catch (Exception e) {}

        if (isSelf && showHunger) {
            int hungerY = y + 29;
            // The food level is divided by 20, the vanilla maximum, and clamped to the bar.
            float hungerRatio = Math.max(0, Math.min(1, targetPlayer.m_36324_().m_38702_() / 20.0f));
            guiGraphics.m_280509_(x + 6, hungerY, x + 6 + barWidth, hungerY + 2, 0xFF333333);
            guiGraphics.m_280509_(x + 6, hungerY, x + 6 + (int)(barWidth * hungerRatio), hungerY + 2, 0xFFFF9900);
        }

        // The plate icon, plate count and perk row appear only on the player's own card, and only
        // when armor data exists.
        if (isSelf && data != null) {
            int plateIconX = x + 6 + barWidth + 6;
            int plateIconY = y + 14;
            guiGraphics.m_280509_(plateIconX - 1, plateIconY - 1, plateIconX + 17, plateIconY + 17, 0xFFFFFFFF);
            guiGraphics.m_280509_(plateIconX, plateIconY, plateIconX + 16, plateIconY + 16, 0xFF111111);
            try {
                guiGraphics.m_280480_(new ItemStack(ModItems.ARMOR_PLATE.get()), plateIconX, plateIconY);
            } catch (Exception ignored) {}
            
            int totalPlates = 0;
            try {
                // Sums the stack counts of every armor plate item in the local player's main
                // inventory list. This is the local player, not targetPlayer, which is correct
                // only because this branch requires isSelf.
                for (ItemStack stack : mc.f_91074_.m_150109_().f_35974_) {
                    if (!stack.m_41619_() && stack.m_41720_() == ModItems.ARMOR_PLATE.get()) totalPlates += stack.m_41613_();
                }
            } catch (Exception ignored) {}
            guiGraphics.m_280056_(mc.f_91062_, String.valueOf(totalPlates), plateIconX + 20, plateIconY + 4, 0xFF00CCFF, true);

            int perkY = y + 34;
            // The Specialist badge replaces the perk row entirely and is centered over the
            // 95-pixel bar width.
            if (data.isSpecialist()) {
                String specText = "SPECIALIST";
                int textWidth = mc.f_91062_.m_92895_(specText);
                int specX = x + 6 + (barWidth - textWidth) / 2;
                
                // Background for Specialist badge
                guiGraphics.m_280509_(specX - 4, perkY, specX + textWidth + 4, perkY + 12, 0xFF111111);
                guiGraphics.m_280509_(specX - 4, perkY, specX + textWidth + 4, perkY + 1, 0xFFFFCC00); // Gold border top
                guiGraphics.m_280056_(mc.f_91062_, specText, specX, perkY + 2, 0xFFFFCC00, true);
            } else {
                Set<String> perks = data.getActivePerks();
                int perkStartX = x + 6;
                int idx = 0;
                // Badges are 26 pixels wide and placed 28 pixels apart, in the set's iteration
                // order. Unknown perk names get an empty white label.
                for (String perk : perks) {
                    drawVisiblePerk(guiGraphics, mc, perkStartX + (idx * 28), perkY, getPerkShort(perk), getPerkColor(perk));
                    idx++;
                }
            }
        }
    }

    /**
     * Draws a 26x12 dark box with a grey top edge and centers the label around x + 13.
     */
    private static void drawVisiblePerk(GuiGraphics guiGraphics, Minecraft mc, int x, int y, String label, int color) {
        guiGraphics.m_280509_(x, y, x + 26, y + 12, 0xFF111111);
        guiGraphics.m_280509_(x, y, x + 26, y + 1, 0xFF777777);
        int textWidth = mc.f_91062_.m_92895_(label);
        guiGraphics.m_280056_(mc.f_91062_, label, x + (13 - textWidth / 2), y + 2, color, true);
    }

    /**
     * Maps the six known perk names to short badge labels. Any other name yields an empty string.
     */
    private static String getPerkShort(String perk) {
        return switch (perk) {
            case "tempered" -> "TEMP";
            case "sprinter" -> "SPR";
            case "medic" -> "MED";
            case "climber" -> "CLM";
            case "ghost" -> "GST";
            case "scout" -> "SCT";
            default -> "";
        };
    }

    /**
     * Gives each known perk a badge text color; unknown perks are white.
     */
    private static int getPerkColor(String perk) {
        return switch (perk) {
            case "tempered" -> 0xFFFF6600;
            case "sprinter" -> 0xFF00FF66;
            case "medic" -> 0xFFFF3333;
            case "climber" -> 0xFF00FFFF;
            case "ghost" -> 0xFFCCCCCC;
            case "scout" -> 0xFFFFFF00;
            default -> 0xFFFFFFFF;
        };
    }
}
