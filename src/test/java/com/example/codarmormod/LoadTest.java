/*
 * Checks that loading the mod registers its items, creative tab, sounds, codteam command, HUD
 * overlay and armor model layer. It then checks that the tab and item names show in a status dump.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
    @Test
    void loaderRegistersEverythingTheModOffers() {
        // The item ids used across these tests count to 11: body_armor, armor_plate, stim, uav and
        // seven perks.
        assertEquals(11, ForgeRegistries.ITEMS.getEntries().keySet().stream().filter(id -> id.namespace().equals("codmod")).count());
        assertEquals("CodArmor", Registries.f_279569_.getValue(new ResourceLocation("codmod", "cod_tab")).getDisplayName().getString());
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("codmod", "armor_break")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("codmod", "plate_place")));
        assertTrue(mc.getSingleplayerServer().getDispatcher().getRoots().stream().anyMatch(node -> node.getName().equals("codteam")));
        assertTrue(mc.getOverlays().stream().anyMatch(overlay -> overlay.id().equals(new ResourceLocation("codmod", "cod_armor_hud"))));
        // m_171103_ throws when the layer was never registered, so a missing layer fails here
        // before getChild is reached.
        assertNotNull(mc.m_167973_().m_171103_(ClientArmorEvents.BODY_ARMOR_LAYER).getChild("body").getChild("armor"));

        String shown = play("join Alice", "creative", "Alice give codmod:armor_plate 3", "tick 20", "status Alice");
        assertTrue(shown.contains("\"CodArmor\""), shown);
        for (String name : new String[] { "Body Armor", "Armor Plate", "Stim", "Perk: Specialist", "UAV" }) assertTrue(shown.contains(name), name);
        // The dump lists slot 0 holding the 3 plates given just before.
        assertTrue(shown.contains("of [0: 3 Armor Plate]"), shown);
    }
}
