// Stand-in for Forge's RegisterGuiOverlaysEvent: overlays registered after the vanilla ones, drawn in that order.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    private final List<NamedGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(List<NamedGuiOverlay> overlays) { this.overlays = overlays; }

    /**
     * Ignores other and appends at the end, not right above it.
     */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        overlays.add(new NamedGuiOverlay(new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id), overlay));
    }
}
