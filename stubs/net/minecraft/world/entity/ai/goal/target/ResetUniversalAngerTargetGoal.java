// Host stand-in.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    /**
     * Arguments are ignored and the goal never starts; the game's goal clears universal anger.
     */
    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
    }
}
