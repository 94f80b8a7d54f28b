// Stand-in for Forge's ModConfig: only what codmod calls.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { CLIENT }
}
