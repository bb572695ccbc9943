// Host stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends PathfinderMob {
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public void m_21828_(Player player) { owner = player.m_20148_(); }
    public boolean m_21824_() { return owner != null; }
    @Nullable public LivingEntity m_142480_() { return owner == null ? null : f_19853_.m_46003_(owner); }
    public boolean m_21830_(LivingEntity entity) { return entity == m_142480_(); }

    @Override
    public boolean m_7307_(Entity other) {
        // Skips the game's further check that treats the owner's allies as allies.
        return (m_21824_() && other == m_142480_()) || super.m_7307_(other);
    }

    @Override
    public boolean m_20223_(CompoundTag tag) {
        if (owner != null)
            tag.m_128359_("Owner", owner.toString());
        return super.m_20223_(tag);
    }

    @Override
    public void m_20258_(CompoundTag tag) {
        super.m_20258_(tag);
        if (tag.m_128441_("Owner"))
            owner = UUID.fromString(tag.m_128461_("Owner"));
    }
}
