// Stand-in for Forge's ForgeGui: the in-game GUI that overlays are drawn on; codmod calls none of its members.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
