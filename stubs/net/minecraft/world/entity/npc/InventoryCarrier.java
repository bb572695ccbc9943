// Host stand-in.
package net.minecraft.world.entity.npc;

import net.minecraft.world.Container;

public interface InventoryCarrier {
    Container m_141944_();
}
