/*
 * When a note block plays, each EntityAllay inside a box reaching 5 blocks each way from the
 * block's position starts spinning and gets a burst of particles around it.
 */
package net.calvetia.companions;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.world.NoteBlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "companions")
public class EventHandler {
	@SubscribeEvent
	public static void onNoteBlockPlay(NoteBlockEvent nbe) {
		AABB aabb = new AABB(nbe.getPos().m_142082_(-5, -5, -5),
				nbe.getPos().m_142082_(5, 5, 5));
		List<EntityAllay> list = nbe.getWorld().m_45976_(EntityAllay.class, aabb);

		for (EntityAllay allay : list) {
			// Only an allay whose spinTicks is 0 is started, so one already spinning keeps its
			// current spin and gets no new particles.
			if (allay.spinTicks == 0) {
				allay.spinTicks = 1.0F;
				// One particle of this type, then three and five of two others, each scattered
				// within ±0.5 on the first and third coordinates and up to +1 on the second.
				nbe.getWorld().m_7106_(ParticleTypes.f_123758_, allay.m_20185_() + Math.random() - 0.5,
						allay.m_20186_() + Math.random(), allay.m_20189_() + Math.random() - 0.5, 25, 100, 255);
				for (int i = 0; i < 3; i++) {
					nbe.getWorld().m_7106_(ParticleTypes.f_123748_, allay.m_20185_() + Math.random() - 0.5,
							allay.m_20186_() + Math.random(), allay.m_20189_() + Math.random() - 0.5, 0, 0, 0);
				}
				for (int i = 0; i < 5; i++) {
					nbe.getWorld().m_7106_(ParticleTypes.f_123776_, allay.m_20185_() + Math.random() - 0.5,
							allay.m_20186_() + Math.random(), allay.m_20189_() + Math.random() - 0.5, 0, 0, 0);
				}
			}
		}
	}
}
