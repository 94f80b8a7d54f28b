// Stand-in for Minecraft's Options: only what codmod calls.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
}
