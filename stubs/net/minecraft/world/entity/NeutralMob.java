// Host stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

public interface NeutralMob {
    @Nullable
    UUID m_6120_();

    void m_6925_(@Nullable UUID target);

    /**
     * Only compares the anger target; the game's check also asks whether the mob can attack.
     */
    default boolean m_21674_(LivingEntity entity) {
        return entity.m_20148_().equals(m_6120_());
    }
}
