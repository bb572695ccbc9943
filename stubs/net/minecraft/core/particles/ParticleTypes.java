// Host stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123758_ = new ParticleOptions("f_123758_");
    public static final ParticleOptions f_123748_ = new ParticleOptions("f_123748_");
    public static final ParticleOptions f_123776_ = new ParticleOptions("f_123776_");
}
