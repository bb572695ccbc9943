// Host stand-in.
package com.mojang.math;

public class Quaternion {
    final float x, y, z, w;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        float half = (degrees ? (float) Math.toRadians(angle) : angle) / 2;
        float s = (float) Math.sin(half);
        x = axis.m_122239_() * s;
        y = axis.m_122260_() * s;
        z = axis.m_122269_() * s;
        w = (float) Math.cos(half);
    }
}
