// Host stand-in. Now and then asks m_7037_ for a spot and hands it to the navigation.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected final float f_25985_;
    private final double speed;
    private Vec3 wanted;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed, float probability) {
        f_25725_ = mob;
        this.speed = speed;
        f_25985_ = probability;
    }

    @Override
    public boolean m_8036_() {
        if (f_25725_.m_21187_().nextInt(120) != 0)
            return false;
        wanted = m_7037_();
        return wanted != null;
    }

    @Override
    public boolean m_8045_() {
        return !f_25725_.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        f_25725_.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speed);
    }

    @Override
    public void m_8041_() {
        f_25725_.m_21573_().m_26573_();
    }

    @Nullable
    protected Vec3 m_7037_() {
        return LandRandomPos.m_148488_(f_25725_, 10, 7);
    }
}
