// Host stand-in.
package net.minecraft.util;

public class Mth {
    public static float m_14089_(float a) {
        // Exact here; the game's version reads a lookup table.
        return (float) Math.cos(a);
    }

    public static int m_14045_(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
