// Stand-in for Forge's Event.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    /**
     * Any event can be cancelled here; Forge throws for events that cannot be cancelled.
     */
    public void setCanceled(boolean cancel) { this.canceled = cancel; }
    public boolean isCanceled() { return canceled; }
}
