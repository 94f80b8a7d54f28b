// Stand-in for Minecraft's MobEffectInstance: an effect, its level and the ticks it has left.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    /**
     * Drops ambient and visible; Minecraft keeps them.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect getEffect() { return effect; }

    // counts one tick down; true once the effect has run out
    public boolean tick() { return --duration <= 0; }

    @Override
    public String toString() { return effect + " " + (amplifier + 1) + " (" + duration + " ticks)"; }
}
