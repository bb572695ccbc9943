// Host stand-in. Paths run straight, block by block, and stop short at the first block that is not air.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Path path;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /** Null when the target lies beyond the mob's follow range. */
    @Nullable
    public Path m_26524_(double x, double y, double z, int accuracy) {
        // Ignores accuracy, which the game's navigation uses as how close the path must reach.
        BlockPos p = mob.m_142538_(), to = new BlockPos(new Vec3(x, y, z));
        if (Math.sqrt(mob.m_20275_(x, y, z)) > mob.m_21133_(Attributes.f_22277_))
            return null;
        List<BlockPos> nodes = new ArrayList<>();
        while (!p.equals(to)) {
            p = p.m_142082_(Integer.signum(to.x() - p.x()), Integer.signum(to.y() - p.y()), Integer.signum(to.z() - p.z()));
            if (!p.equals(to) && !mob.f_19853_.m_8055_(p).m_60795_())
                return new Path(nodes, false);
            nodes.add(p);
        }
        return new Path(nodes, true);
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.speed = speed;
        path = m_26524_(x, y, z, 1);
        return path != null;
    }

    public boolean m_26571_() {
        return path == null || path.m_77392_();
    }

    public void m_26573_() {
        path = null;
    }

    /** Moves the mob toward the next node at its movement speed. */
    public void tick() {
        if (m_26571_())
            return;
        BlockPos n = path.nextNode();
        Vec3 here = mob.m_20318_(1), to = new Vec3(n.x() + 0.5, n.y(), n.z() + 0.5).m_82546_(here);
        double step = speed * mob.m_21133_(Attributes.f_22279_);
        if (to.m_82553_() <= step)
            path.advance();
        else
            to = to.m_82541_().m_82490_(step);
        // Sets the position directly; the game's navigation hands the next node to the move
        // control instead.
        mob.m_6034_(here.f_82479_ + to.f_82479_, here.f_82480_ + to.f_82480_, here.f_82481_ + to.f_82481_);
    }
}
