/*
 * Copper golem companion that is drawn to one item type and walks using CopperGolemWalkingGoal.
 * While owned by a Player, it now and then activates a random nearby button or lever on the
 * owner's behalf.
 */
package net.calvetia.companions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.state.BlockState;

public class EntityCopperGolem extends GenericCompanion{

	public EntityCopperGolem(EntityType et, Level levelIn) {
		super(et, levelIn, "coppergolem");
	}
	
	@Override
	public WaterAvoidingRandomStrollGoal getRandomStrollGoal() {
		return new CopperGolemWalkingGoal(this, 1d);
	}

	@Override
	public boolean canPickupItems() {
		return true;
	}
	

	@Override
	public boolean isAttractedToItem(ItemEntity item) {
		// Attraction depends only on the item: its stack's m_41720_() must be Items.f_41978_.
		return item.m_32055_().m_41720_() == Items.f_41978_;
	}
	
    @Override
	public void m_8119_() {
    	super.m_8119_();
    	if(this.m_142480_() != null && this.m_142480_() instanceof Player) {
    		// The check passes with probability 0.002, so a press is attempted about once per 500
    		// calls.
    		if(Math.random()>0.002)return;//every 500ish ticks, pick an extra thing to press
    		
    		List<BlockPos> positions = new ArrayList<BlockPos>();
    		for(int x = -2; x < 3; x++) {
    			for(int y = -2; y < 3; y++) {
    				for(int z = -2; z < 3; z++) {
    					BlockPos bp = m_142538_().m_142082_(x, y, z);
    					BlockState bs = f_19853_.m_8055_(bp);
    					// Unlike the walking goal, this scan ignores pressure plates and covers
    					// only offsets -2 to 2.
    					if(bs.m_60734_() instanceof ButtonBlock || bs.m_60734_() instanceof LeverBlock) {
    						positions.add(bp);
    					}
    				}
    			}
    		}
    		if(positions.size() > 0) {
	    		// Math.random() is below 1, so the index is always in range. For example, 3
	    		// positions and a draw of 0.7 give (int)2.1 = 2.
	    		BlockPos bp = positions.get((int)(positions.size() * Math.random()));
	    		BlockState bs = f_19853_.m_8055_(bp);
	    		try {
	    			// The owner acts as the player with a null hit result, and any Throwable the
	    			// call raises is swallowed.
	    			bs.m_60734_().m_6227_(bs, f_19853_, bp, (Player) this.m_142480_(), InteractionHand.MAIN_HAND, null);
	    		}catch(Throwable e) {
	    			//ehh it doesn't matter if it doesn't work
	    		}
    		}
    	}
    }
	
}
