// Stand-in for Forge's PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
    private final Player player;

    public PlayerEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }

    public static class Clone extends PlayerEvent {
        private final boolean wasDeath;

        /**
         * No original player here, unlike Forge's getOriginal.
         */
        public Clone(Player player, boolean wasDeath) { super(player); this.wasDeath = wasDeath; }
        public boolean isWasDeath() { return wasDeath; }
    }
}
