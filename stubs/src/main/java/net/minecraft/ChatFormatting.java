// Stand-in for Minecraft's ChatFormatting: only what codmod and the command errors call.
package net.minecraft;

public enum ChatFormatting {
    AQUA, RED
}
