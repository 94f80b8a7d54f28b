// Stand-in for Minecraft's SoundSource: only what codmod calls.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
