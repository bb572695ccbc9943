// Host stand-in.
package com.mojang.math;

public class Matrix3f {
    final float[] m = { 1, 0, 0, 0, 1, 0, 0, 0, 1 };

    /**
     * Identity here, whereas Minecraft's no-argument Matrix3f starts with all zero entries.
     */
    public Matrix3f() {
    }

    public Matrix3f(Quaternion q) {
        float[] r = { 1 - 2 * (q.y * q.y + q.z * q.z), 2 * (q.x * q.y - q.z * q.w), 2 * (q.x * q.z + q.y * q.w),
                2 * (q.x * q.y + q.z * q.w), 1 - 2 * (q.x * q.x + q.z * q.z), 2 * (q.y * q.z - q.x * q.w),
                2 * (q.x * q.z - q.y * q.w), 2 * (q.y * q.z + q.x * q.w), 1 - 2 * (q.x * q.x + q.y * q.y) };
        System.arraycopy(r, 0, m, 0, 9);
    }

    public Matrix3f copy() {
        Matrix3f c = new Matrix3f();
        System.arraycopy(m, 0, c.m, 0, 9);
        return c;
    }

    public void mul(Matrix3f o) {
        System.arraycopy(Matrix4f.product(m, o.m, 3), 0, m, 0, 9);
    }
}
