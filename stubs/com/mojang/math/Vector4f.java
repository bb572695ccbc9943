// Host stand-in.
package com.mojang.math;

public class Vector4f {
    private float x, y, z, w;

    public Vector4f(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public float m_123601_() { return x; }
    public float m_123615_() { return y; }
    public float m_123616_() { return z; }
    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public void setZ(float z) { this.z = z; }
    public void setW(float w) { this.w = w; }

    public void m_123607_(Matrix4f t) {
        float[] m = t.m, r = new float[4];
        for (int i = 0; i < 4; i++)
            r[i] = m[i * 4] * x + m[i * 4 + 1] * y + m[i * 4 + 2] * z + m[i * 4 + 3] * w;
        x = r[0];
        y = r[1];
        z = r[2];
        w = r[3];
    }
}
