// Host stand-in. Targets the nearest entity of its class that passes its predicate.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob f_26135_;
    private final Class<T> targetType;
    private final int randomInterval;
    private final Predicate<LivingEntity> selector;
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
            boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        f_26135_ = mob;
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && f_26135_.m_21187_().nextInt(randomInterval) != 0)
            return false;
        int range = (int) f_26135_.m_21133_(Attributes.f_22277_);
        // Searches a cube of follow range on every axis and ignores mustSee and mustReach; the
        // game's goal searches only 4 blocks up and down and checks sight.
        AABB box = new AABB(f_26135_.m_142538_().m_142082_(-range, -range, -range), f_26135_.m_142538_().m_142082_(range, range, range));
        target = f_26135_.f_19853_.m_45976_(targetType, box).stream()
                .filter(e -> e != f_26135_ && (selector == null || selector.test(e)))
                .min(Comparator.comparingDouble(f_26135_::m_20270_)).orElse(null);
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        return f_26135_.m_5448_() == target && !target.m_146910_();
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(target);
    }
}
