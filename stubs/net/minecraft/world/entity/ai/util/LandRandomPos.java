// Host stand-in.
package net.minecraft.world.entity.ai.util;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    /** A random spot within horizontal and vertical ranges of the mob, or null where it is not air. */
    public static Vec3 m_148488_(PathfinderMob mob, int horizontal, int vertical) {
        Random r = mob.m_21187_();
        BlockPos p = mob.m_142538_().m_142082_(r.nextInt(2 * horizontal + 1) - horizontal,
                r.nextInt(2 * vertical + 1) - vertical, r.nextInt(2 * horizontal + 1) - horizontal);
        return mob.f_19853_.m_8055_(p).m_60795_() ? new Vec3(p.x() + 0.5, p.y(), p.z() + 0.5) : null;
    }
}
