package net.calvetia.companions.client.model.obj;

import com.mojang.math.Vector3f;

/**
 * One polygon. Each corner has its own Vertex; textureCoordinates and vertexNormals hold null
 * where the file gave none.
 */
public class Face {
    public Vertex[] vertices;
    public Vertex[] textureCoordinates;
    public Vertex[] vertexNormals;

    /**
     * Unit normal from the first three corners (counter-clockwise facing out), as they stand
     * before any transform.
     */
    public Vector3f calculateFaceNormal() {
        final float ax = vertices[1].dx - vertices[0].dx, ay = vertices[1].dy - vertices[0].dy, az = vertices[1].dz - vertices[0].dz;
        final float bx = vertices[2].dx - vertices[0].dx, by = vertices[2].dy - vertices[0].dy, bz = vertices[2].dz - vertices[0].dz;
        final float nx = ay * bz - az * by, ny = az * bx - ax * bz, nz = ax * by - ay * bx;
        final float length = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        return length == 0 ? new Vector3f(0, 0, 0) : new Vector3f(nx / length, ny / length, nz / length);
    }
}
