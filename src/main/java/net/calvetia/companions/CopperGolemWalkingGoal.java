/*
 * Picks the copper golem's next stroll target by overriding m_7037_. It prefers a land position
 * when m_20072_() holds. Otherwise, a 25% chance with an empty main hand sends it to a reachable
 * button, lever or pressure plate, and the parent's choice is the fallback.
 */
package net.calvetia.companions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class CopperGolemWalkingGoal extends WaterAvoidingRandomStrollGoal {

	public CopperGolemWalkingGoal(EntityCopperGolem creature, double speedIn) {
		super(creature, speedIn, 1f);
	}

	@Override
	protected Vec3 m_7037_() {
 		if(f_25725_.m_20072_() ) {
 			Vec3 vec3 = LandRandomPos.m_148488_(this.f_25725_, 15, 7);
 			return vec3 == null ? super.m_7037_() : vec3;
 		}
 		
 		// About three calls in four skip the block scan and go straight to the parent goal.
 		if(Math.random()<0.25) {
 			if(f_25725_.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
 				//go to a nearby button, lever or pressure plate
 	 			for(int x = -12; x < 12; x++) {
 	 				for(int y = -7; y < 8; y++) {
 	 		 			for(int z = -12; z < 12; z++) {
 	 		 				BlockPos bp = f_25725_.m_142538_().m_142082_(x, y, z);
 	 		 				BlockState bs = f_25725_.f_19853_.m_8055_(bp);
 	 		 				// The instanceof tests also match subclasses of these three block
 	 		 				// types. The cube is -12 to 11 on x and z and -7 to 7 on y, and the
 	 		 				// first match in loop order is tried first.
 	 		 				if(bs.m_60734_() instanceof ButtonBlock || bs.m_60734_() instanceof LeverBlock || bs.m_60734_() instanceof PressurePlateBlock) {
 	 		 					//found it
 	 		 					System.out.println(bs.m_60734_().getClass());
 	 		 					Vec3 ret = new Vec3(bp.m_123341_()+0.5d, bp.m_123342_(), bp.m_123343_()+0.5d);
 	 		 					Path p = f_25725_.m_21573_().m_26524_(ret.f_82479_, ret.f_82480_, ret.f_82481_, 16);
 	 		 					// A null path or one failing m_77403_() moves on to the next match.
 	 		 					if(p==null || !p.m_77403_())continue; //skip to next spot; can't get there
 	 		 					return ret;
 	 		 				}
 	 		 			}
 	 	 			}
 	 			} 					
 			}
 		}
 			
 		return super.m_7037_();
	}

}
