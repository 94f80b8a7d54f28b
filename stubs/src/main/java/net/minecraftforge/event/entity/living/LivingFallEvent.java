// Stand-in for Forge's LivingFallEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, this event carries no damage multiplier.
 */
public class LivingFallEvent extends Event {
    private final LivingEntity entity;
    private float distance;

    public LivingFallEvent(LivingEntity entity, float distance) { this.entity = entity; this.distance = distance; }
    public LivingEntity getEntity() { return entity; }
    public float getDistance() { return distance; }
    public void setDistance(float distance) { this.distance = distance; }
}
