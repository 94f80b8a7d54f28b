// Stand-in for Minecraft's Entity: every entity has a 0.6 x 1.8 box.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    private static int nextId;

    private final int id = ++nextId;
    private final UUID uuid;
    private final String name;
    protected final Level level;
    private double x, y, z;
    private float yRot;
    private boolean sprinting, invisible;
    public double f_19854_, f_19855_, f_19856_;
    public int f_19797_;

    public Entity(Level level, UUID uuid, String name) { this.level = level; this.uuid = uuid; this.name = name; }
    public UUID m_20148_() { return uuid; }
    public int m_19879_() { return id; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level.getServer(); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(m_20185_(), m_20186_(), m_20189_()); }
    public Vec3 m_20154_() { double yaw = Math.toRadians(m_146908_()); return new Vec3(-Math.sin(yaw), 0, Math.cos(yaw)); }
    public float m_146908_() { return yRot; }
    public AABB m_20191_() { return new AABB(m_20185_() - 0.3, m_20186_(), m_20189_() - 0.3, m_20185_() + 0.3, m_20186_() + 1.8, m_20189_() + 0.3); }
    public boolean m_20142_() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean m_20145_() { return invisible; }
    public void m_6842_(boolean invisible) { this.invisible = invisible; }
    public Component m_7755_() { return Component.m_237113_(name); }

    public void moveTo(double x, double y, double z, float yRot) {
        this.x = f_19854_ = x;
        this.y = f_19855_ = y;
        this.z = f_19856_ = z;
        this.yRot = yRot;
    }

    /**
     * Nothing moves in this stub: the position changes only through moveTo, so after a tick the
     * previous and current positions are equal.
     */
    public void tick() {
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        f_19797_++;
    }
}
