// Host stand-in.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtTargetGoal extends Goal {
    /**
     * Arguments are ignored and the goal never starts; the game's goal targets what the owner hit.
     */
    public OwnerHurtTargetGoal(TamableAnimal mob) {
    }
}
