/*
 * Mutable model vertex that keeps its original coordinates in dx, dy, dz and a working copy in x,
 * y, z plus two vectors. Transforms change the vectors in place, so call revert before applying a
 * new matrix, or the matrices compound.
 */
package net.calvetia.companions.client.model.obj;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;
import com.mojang.math.Vector4f;

public class Vertex {
    public float x;
    public float y;
    public float z;
    public Vector3f v3f;
    public Vector4f v4f;
    public float dx;
    public float dy;
    public float dz;

    public Vertex(final float x, final float y) {
        this(x, y, 0.0f);
    }

    public Vertex(final float x, final float y, final float z) {
        this.dx = x;
        this.x = x;
        this.dy = y;
        this.y = y;
        this.dz = z;
        this.z = z;
        this.v3f = new Vector3f(x, y, z);
        this.v4f = new Vector4f(x, y, z, 1.0f);
    }

    public void revert() {
        this.x = this.dx;
        this.y = this.dy;
        this.z = this.dz;
        this.v4f.setX(this.dx);
        this.v4f.setY(this.dy);
        this.v4f.setZ(this.dz);
        // Resetting w to 1.0 lets the next 4x4 transform apply translation again.
        this.v4f.setW(1.0f);
        this.v3f.setX(this.dx);
        this.v3f.setY(this.dy);
        this.v3f.setZ(this.dz);
    }

    /**
     * Updates only v4f and then copies its components into x, y, z, leaving v3f unchanged.
     */
    public void transform(final Matrix4f matrixIn) {
        this.v4f.m_123607_(matrixIn);
        this.x = this.v4f.m_123601_();
        this.y = this.v4f.m_123615_();
        this.z = this.v4f.m_123616_();
    }

    /**
     * Works on v3f alone, and leaves v4f holding its earlier values.
     */
    public void transform(final Matrix3f matrixIn) {
        this.v3f.m_122249_(matrixIn);
        this.x = this.v3f.m_122239_();
        this.y = this.v3f.m_122260_();
        this.z = this.v3f.m_122269_();
    }

}
