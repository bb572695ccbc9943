/*
 * Picks the next stroll target for an EntityAllay by overriding m_7037_ of
 * WaterAvoidingRandomStrollGoal. It tries several options in order and returns the first that
 * works: a land position when m_20072_() holds; a reachable Blocks.f_50065_ block while the main
 * hand holds something; the nearest reachable item the allay is attracted to; a 25% chance of the
 * same block scan with an empty hand; and finally the parent's own choice.
 */
package net.calvetia.companions;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AllayRandomWalkingGoal extends WaterAvoidingRandomStrollGoal {

	public AllayRandomWalkingGoal(EntityAllay creature, double speedIn) {
		super(creature, speedIn, 1f);
	}

	@Override
	protected Vec3 m_7037_() {
 		// When f_25725_.m_20072_() holds, LandRandomPos is asked with ranges 15 and 7, and a null
 		// result falls back to the parent instead of returning null.
 		if(f_25725_.m_20072_() ) {
 			Vec3 vec3 = LandRandomPos.m_148488_(this.f_25725_, 15, 7);
 			return vec3 == null ? super.m_7037_() : vec3;
 		}else {
 			if(!f_25725_.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
 	 			//Search for note block
 	 			for(int x = -12; x < 12; x++) {
 	 				for(int y = -7; y < 8; y++) {
 	 		 			for(int z = -12; z < 12; z++) {
 	 		 				BlockPos bp = f_25725_.m_142538_().m_142082_(x, y, z);
 	 		 				BlockState bs = f_25725_.f_19853_.m_8055_(bp);
 	 		 				if(bs.m_60734_() == Blocks.f_50065_) {
 	 		 					//found it

 	 		 					Vec3 ret = new Vec3(bp.m_123341_()+0.5d, bp.m_123342_(), bp.m_123343_()+0.5d);
 	 		 					// The target is the block's horizontal centre at its own y; for
 	 		 					// example, block (3,64,-2) gives (3.5,64,-2.5).
 	 		 					Path p = f_25725_.m_21573_().m_26524_(ret.f_82479_, ret.f_82480_, ret.f_82481_, 16);
 	 		 					if(p==null || !p.m_77403_())continue; //skip to next spot; can't get there
 	 		 					return ret;
 	 		 				}
 	 		 			}
 	 	 			}
 	 			}
 			}
 			
 			List<ItemEntity> list = f_25725_.f_19853_.m_45976_(ItemEntity.class, new AABB(f_25725_.m_142538_().m_142082_(-16, -16, -16), f_25725_.m_142538_().m_142082_(16, 16, 16)));
 			list.sort(new Comparator<ItemEntity>() {
				@Override
				public int compare(ItemEntity o1, ItemEntity o2) {
					// Sorts in ascending order of m_20270_. Math.signum keeps close values apart:
					// a difference of 0.4 cast straight to int would become 0 and count as a tie,
					// while signum gives 1.
					return (int) Math.signum(f_25725_.m_20270_(o1)-f_25725_.m_20270_(o2));
				}
 			});
 			
 			if(!list.isEmpty()) {
 				for(ItemEntity ie:list) {
 					if(((EntityAllay)f_25725_).isAttractedToItem(ie)){
 						BlockPos bp = ie.m_142538_();
 						// When the block at the item's position satisfies m_60795_(), the target
 						// moves one block down via m_7495_().
 						if(f_25725_.f_19853_.m_8055_(bp).m_60795_())bp=bp.m_7495_();

	 					Vec3 ret = new Vec3(bp.m_123341_()+0.5d, bp.m_123342_(), bp.m_123343_()+0.5d);
	 					Path p = f_25725_.m_21573_().m_26524_(ret.f_82479_, ret.f_82480_, ret.f_82481_, 16);
	 					if(p==null || !p.m_77403_())continue; //skip to next spot; can't get there
	 					return ret;
 					}
 				}
 			}
 			
 			if(Math.random()<0.25) {
 				if(f_25725_.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
 					//go to a nearby note block
 		 			for(int x = -12; x < 12; x++) {
 		 				for(int y = -7; y < 8; y++) {
 		 		 			for(int z = -12; z < 12; z++) {
 		 		 				BlockPos bp = f_25725_.m_142538_().m_142082_(x, y, z);
 		 		 				BlockState bs = f_25725_.f_19853_.m_8055_(bp);
 		 		 				if(bs.m_60734_() == Blocks.f_50065_) {
 		 		 					//found it

 		 		 					Vec3 ret = new Vec3(bp.m_123341_()+0.5d, bp.m_123342_(), bp.m_123343_()+0.5d);
 		 		 					Path p = f_25725_.m_21573_().m_26524_(ret.f_82479_, ret.f_82480_, ret.f_82481_, 16);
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

}
