/*
 * Chooses where a Glare mob wanders, and the mob must be an EntityGlare or the casts fail. The
 * cases are checked in order: the m_20072_ case takes a land position, the mad case holds at the
 * mob's own point, and otherwise it samples for dark blocks, falling back to the parent's choice.
 */
package net.calvetia.companions.client.model;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;
import net.calvetia.companions.EntityGlare;

public class GlareRandomWalkingGoal extends WaterAvoidingRandomStrollGoal {
    public GlareRandomWalkingGoal(final PathfinderMob entity, final double speedIn) {
        // Passes 1.0F to the parent as f_25985_, which the candidate draw below compares against
        // Math.random().
        super(entity, speedIn, 1.0F);
    }

    @Override
    protected Vec3 m_7037_() {
        if (this.f_25725_.m_20072_()) {
            final Vec3 vec3 = LandRandomPos.m_148488_(this.f_25725_, 15, 7);
            // LandRandomPos can return null, so the parent's choice is the fallback.
            return (vec3 == null) ? super.m_7037_() : vec3;
        }
        // While mad, the mob faces the m_142480_ entity's point at both feet and eyes, then
        // returns its own point instead of a random one.
        if (((EntityGlare) this.f_25725_).isMad()) {
            if (((EntityGlare) this.f_25725_).m_142480_() != null) {
                this.f_25725_.m_7618_(EntityAnchorArgument.Anchor.FEET, ((EntityGlare) this.f_25725_).m_142480_().m_20318_(1.0f));
                this.f_25725_.m_7618_(EntityAnchorArgument.Anchor.EYES, ((EntityGlare) this.f_25725_).m_142480_().m_20318_(1.0f));
            }
            return this.f_25725_.m_20318_(1.0f);
        }
        // Try a handful of candidate positions, preferring ones that are too dark
        for (int i = 0; i < 16; ++i) {
            // Each try draws a land position within ranges 10 and 7 when Math.random() is at least
            // f_25985_, and otherwise takes the parent's choice.
            final Vec3 candidate = (Math.random() >= f_25985_) ? LandRandomPos.m_148488_(this.f_25725_, 10, 7) : super.m_7037_();
            if (candidate != null && ((EntityGlare) this.f_25725_).isBlockLocationTooDark(new BlockPos(candidate))) {
                if (((EntityGlare) this.f_25725_).m_142480_() != null) {
                    this.f_25725_.m_7618_(EntityAnchorArgument.Anchor.FEET, ((EntityGlare) this.f_25725_).m_142480_().m_20318_(1.0f));
                    this.f_25725_.m_7618_(EntityAnchorArgument.Anchor.EYES, ((EntityGlare) this.f_25725_).m_142480_().m_20318_(1.0f));
                }
                return candidate;
            }
        }
        // Reached only when all 16 tries miss.
        return super.m_7037_();
    }
}
