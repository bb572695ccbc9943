// Host stand-in. Starts each goal whose canUse holds, in priority order, and stops it when it can't go on.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void tick() {
        for (Entry e : goals) {
            Goal g = e.goal();
            if (!running.contains(g)) {
                if (g.m_8036_() && running.add(g))
                    g.m_8056_();
            } else if (g.m_8045_()) {
                g.m_8037_();
            } else {
                running.remove(g);
                g.m_8041_();
            }
        }
    }
}
