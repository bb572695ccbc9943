// Host stand-in.
package net.minecraft.world.level.pathfinder;

import java.util.List;

import net.minecraft.core.BlockPos;

public class Path {
    private final List<BlockPos> nodes;
    private final boolean reached;
    private int next;

    public Path(List<BlockPos> nodes, boolean reached) {
        this.nodes = nodes;
        this.reached = reached;
    }

    /** Whether the path ends at its target. */
    public boolean m_77403_() { return reached; }
    /** Whether every node has been walked. */
    public boolean m_77392_() { return next >= nodes.size(); }
    public BlockPos nextNode() { return nodes.get(next); }
    public void advance() { next++; }
}
