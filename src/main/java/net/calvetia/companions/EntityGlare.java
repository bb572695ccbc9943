/*
 * Glare companion that picks up only items passing one item check, bobs on a wall-clock cycle, and
 * counts as mad when the light at its block is below 7. The light used is the larger of block
 * light and a sky light reading adjusted for the sun's angle.
 */
package net.calvetia.companions;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.calvetia.companions.client.model.GlareRandomWalkingGoal;

public class EntityGlare extends GenericCompanion {

	public EntityGlare(EntityType entityType, Level levelIn) {
		super(entityType, levelIn, "glare");
	}

	@Override
	public WaterAvoidingRandomStrollGoal getRandomStrollGoal() {
		return new GlareRandomWalkingGoal(this, 1.0D);
	}

	@Override
	public double getYOffset() {
		// Bobs between 0 and 0.25 on a 4000 ms cycle: at 1000 ms into the cycle sin is 1, giving
		// (1 + 1) / 8 = 0.25, and at 3000 ms it gives 0.
		return (Math.sin((System.currentTimeMillis() % 4000) / 4000.0D * Math.PI * 2) + 1) / 8.0D;
	}

	@Override
	public boolean isAttractedToItem(ItemEntity is) {
		return is.m_32055_().m_41720_() == Items.f_42000_;
	}

	@Override
	public boolean canPickupItems() {
		return true;
	}

	public int getLightLevelAtPosition(BlockPos bp) {
		int skyLight = this.f_19853_.m_45517_(LightLayer.SKY, bp) - this.f_19853_.m_7445_();
		float sunAngle = f_19853_.m_46490_(1.0F);
		float nearestNoon = sunAngle < (float) Math.PI ? 0.0F : ((float) Math.PI * 2F);
		// Moves the sun angle a fifth of the way toward 0 or 2π, whichever half it is in; an angle
		// of 1.0 becomes 1.0 + (0 − 1.0) × 0.2 = 0.8.
		sunAngle = sunAngle + (nearestNoon - sunAngle) * 0.2F;
		skyLight = Math.round(skyLight * Mth.m_14089_(sunAngle));
		skyLight = Mth.m_14045_(skyLight, 0, 15);
		int blockLight = this.f_19853_.m_45524_(bp, 15);
		// Taking the larger value means bright block light alone keeps a spot from counting as dark.
		return Math.max(blockLight, skyLight);
	}

	public boolean isMad() {
		return isBlockLocationTooDark(m_142538_());
	}

	public boolean isBlockLocationTooDark(BlockPos bp) {
		// A level of 6 or lower counts as too dark, and 7 does not.
		return getLightLevelAtPosition(bp) < 7;
	}

	public boolean m_6039_(){
		return isMad();
	}
}
