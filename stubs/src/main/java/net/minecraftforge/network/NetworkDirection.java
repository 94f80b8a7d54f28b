// Stand-in for Forge's NetworkDirection: only what codmod calls.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT
}
