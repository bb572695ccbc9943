// Host stand-in (see README).
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
