// Host stand-in. Records the vertices it is given.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();

    @Override
    public void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v,
            int overlay, int light, float normalX, float normalY, float normalZ) {
        // Stores arguments as floats; the game's BufferBuilder writes bytes instead.
        vertices.add(new float[] { x, y, z, red, green, blue, alpha, u, v, overlay, light, normalX, normalY, normalZ });
    }
}
