// Host stand-in.
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public abstract class Entity {
    public Level f_19853_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final Random f_19796_ = new Random();
    public float f_19857_;
    /** Stand-in for the scoreboard: the team this entity is on. */
    public Team team;
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
    }

    protected void m_8097_() {
    }

    /**
     * Empty here, unlike the game's tick, which runs the base per-tick updates.
     */
    public void m_8119_() {
    }

    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20318_(float partialTicks) { return new Vec3(x, y, z); }
    public BlockPos m_142538_() { return new BlockPos(m_20318_(1)); }
    public Vec3 m_20156_() { return deltaMovement; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    /**
     * Always false here; the game's entity reports water contact.
     */
    public boolean m_20072_() { return false; }
    public void m_6074_() { removed = true; }
    public boolean m_146910_() { return removed; }
    public Team m_5647_() { return team; }
    public boolean m_20031_(Team other) { return team != null && team == other; }
    public boolean m_7307_(Entity other) { return m_20031_(other.m_5647_()); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20275_(other.x, other.y, other.z));
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        f_19857_ = (float) Math.toDegrees(Math.atan2(x - target.f_82479_, target.f_82481_ - z));
    }

    /**
     * Stores X, Y and Z as separate doubles; the game's entity saves a Pos list among much else.
     */
    public boolean m_20223_(CompoundTag tag) {
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        return true;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
    }
}
