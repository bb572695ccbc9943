/*
 * Builds the predicate a GenericCompanion uses to decide whether a living entity is a target. The
 * checks run in a fixed order and the first one that decides wins, so reordering them changes the
 * results.
 */
package net.calvetia.companions;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.Monster;

public class CompanionHelpers {

	public static Predicate<LivingEntity> getTargetSelectorForCompanion(GenericCompanion thisEntity) {
		return (LivingEntity target) -> {
			// A NeutralMob is a target as soon as its m_21674_ accepts this companion, before any
			// ownership check runs.
			if(target instanceof NeutralMob && ((NeutralMob)target).m_21674_(thisEntity)){
				return true;
			}
			if(target instanceof TamableAnimal) {
				// Two tamables with the same non-null owner (compared by reference) never target
				// each other. When the target's owner is null and m_21674_ rejects it, evaluation
				// falls through to the Monster and owner checks below.
				if(((TamableAnimal)target).m_142480_() != null && ((TamableAnimal)target).m_142480_() == thisEntity.m_142480_()) {
					return false;
				}
				if(thisEntity.m_21674_(target))return true;
				if( ((TamableAnimal)target).m_142480_() != null)return thisEntity.m_21674_(((TamableAnimal)target).m_142480_());
			}
			if(target instanceof Monster) {
				// A Monster is attacked only if all three checks pass and it has no alliance with
				// the companion or with its owner.
				boolean canAttack = target.m_5789_() && thisEntity.m_6779_(target) && target.m_6779_(thisEntity);
				boolean allied = thisEntity.m_7307_(target) || thisEntity.m_20031_(target.m_5647_()); //allegiance between mobs
				if(!allied && thisEntity.m_142480_() != null) allied = target.m_7307_(thisEntity.m_142480_()) || target.m_20031_(thisEntity.m_142480_().m_5647_()); //allegiance between mob and owner
				return canAttack && !allied;
			}
			// All other entities qualify only if they are the exact entity returned by the owner's
			// m_142581_() or m_21214_(). A companion without an owner targets none of them.
			if(thisEntity.m_142480_() != null) {
				//Target = whoever the owner last fought with
				return target == thisEntity.m_142480_().m_142581_() || target == thisEntity.m_142480_().m_21214_();
			}
			return false;
		};
	}
	
}
