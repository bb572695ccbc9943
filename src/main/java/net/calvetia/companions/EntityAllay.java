/*
 * Allay companion that bobs up and down, hands its held item toward a nearby Blocks.f_50065_
 * block, and ignores items lying near such a block. This last rule keeps AllayRandomWalkingGoal
 * from leading it back to them.
 */
package net.calvetia.companions;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EntityAllay extends GenericCompanion{

	float spinTime = 0;
	float spinTicks = 0;
	
	public EntityAllay(EntityType et, Level levelIn) {
		super(et, levelIn, "allay");
	}
	
	@Override
	public double getYOffset(){
		// Follows a 2000 ms sine cycle between 0 and 0.5: 0.25 at 0 ms, 0.5 at 500 ms, 0 at 1500
		// ms. It reads the wall clock, so every allay bobs in the same phase.
		return (Math.sin((System.currentTimeMillis()%2000)/2000d*2*Math.PI)+1)/4;
	}
	
	@Override
	public void m_8119_() {
		super.m_8119_();
		
		// Once started, the counter goes up on every tick call. Starting from 1, the seventeenth
		// call sees 17 > 16 and resets it to 0.
		if(this.spinTicks != 0) {
			if(spinTicks++ > 16f) {
				this.spinTime = 0;
				this.spinTicks = 0;
			}
		}
		
		if(!m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
			// Checks a 5×5×5 cube (offsets -2 to 2). The return after the first match limits it to
			// one dump per tick, and the spin only starts if it is not already running.
			for(int x = -2; x < 3; x++) {
				for(int y = -2; y < 3; y++) {
					for(int z = -2; z < 3; z++) {
						BlockState bs = f_19853_.m_8055_(m_142538_().m_142082_(x, y, z));
						if(bs.m_60734_() == Blocks.f_50065_) {
							dumpInventoryInGeneralDirection(m_20318_(1f).m_82520_(x, y, z));
							if(this.spinTicks == 0)this.spinTicks = 1;
							return;						}
					}
				}
			}
			
		}
	}

	@Override
	public boolean isAttractedToItem(ItemEntity ie) {
		// Scans 11×11×11 = 1331 blocks around the item and rejects the item if any of them is
		// Blocks.f_50065_.
		for(int x = -5; x < 6; x++) {
			for(int y = -5; y < 6; y++) {
				for(int z = -5; z < 6; z++) {
					BlockState bs = f_19853_.m_8055_(ie.m_142538_().m_142082_(x, y, z));
					if(bs.m_60734_() == Blocks.f_50065_) {
						return false;
					}
				}
			}
		}
		return true;
	}

	@Override
	public boolean canPickupItems() {
		return true;
	}
	
	@Override
	public WaterAvoidingRandomStrollGoal getRandomStrollGoal() {
		return new AllayRandomWalkingGoal(this, 1d);
	}
	
}
