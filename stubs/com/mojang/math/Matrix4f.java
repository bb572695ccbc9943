// Host stand-in.
package com.mojang.math;

public class Matrix4f {
    final float[] m = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };

    /**
     * Identity here, whereas Minecraft's no-argument Matrix4f starts with all zero entries.
     */
    public Matrix4f() {
    }

    public Matrix4f(Quaternion q) {
        Matrix3f r = new Matrix3f(q);
        for (int i = 0; i < 3; i++)
            System.arraycopy(r.m, i * 3, m, i * 4, 3);
    }

    public static Matrix4f translation(float x, float y, float z) {
        Matrix4f t = new Matrix4f();
        t.m[3] = x;
        t.m[7] = y;
        t.m[11] = z;
        return t;
    }

    public Matrix4f copy() {
        Matrix4f c = new Matrix4f();
        System.arraycopy(m, 0, c.m, 0, 16);
        return c;
    }

    public void multiply(Matrix4f o) {
        System.arraycopy(product(m, o.m, 4), 0, m, 0, 16);
    }

    static float[] product(float[] a, float[] b, int n) {
        float[] r = new float[n * n];
        for (int i = 0; i < n; i++)
            for (int j = 0; j < n; j++)
                for (int k = 0; k < n; k++)
                    r[i * n + j] += a[i * n + k] * b[k * n + j];
        return r;
    }
}
