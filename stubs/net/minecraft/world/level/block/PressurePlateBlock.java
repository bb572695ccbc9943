// Host stand-in (see README).
package net.minecraft.world.level.block;

public class PressurePlateBlock extends Block {
}
