// Stand-in for Minecraft's ClientLevel: the server level's entities as the client sees them, its own player as the LocalPlayer.
package net.minecraft.client.multiplayer;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Level serverLevel;

    public ClientLevel(Level serverLevel) { super(null); this.serverLevel = serverLevel; }

    @Override
    public long m_46467_() { return serverLevel.m_46467_(); }

    @Override
    public List<Entity> entities() {
        Entity local = Minecraft.m_91087_().f_91074_;
        List<Entity> seen = new ArrayList<>();
        for (Entity entity : serverLevel.entities()) { seen.add(local != null && entity.m_20148_().equals(local.m_20148_()) ? local : entity); }
        return seen;
    }
}
