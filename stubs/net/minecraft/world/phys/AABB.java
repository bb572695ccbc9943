// Host stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
    final BlockPos min, max;

    public AABB(BlockPos a, BlockPos b) {
        min = new BlockPos(Math.min(a.x(), b.x()), Math.min(a.y(), b.y()), Math.min(a.z(), b.z()));
        max = new BlockPos(Math.max(a.x(), b.x()), Math.max(a.y(), b.y()), Math.max(a.z(), b.z()));
    }

    /**
     * Includes the upper bounds, which Minecraft's contains excludes.
     */
    public boolean m_82390_(Vec3 p) {
        return p.f_82479_ >= min.x() && p.f_82479_ <= max.x() && p.f_82480_ >= min.y() && p.f_82480_ <= max.y()
                && p.f_82481_ >= min.z() && p.f_82481_ <= max.z();
    }
}
