/*
 * Loads three OBJ models into static group collections and rewrites their vertices in place. Each
 * model ends up centred on x and z with its top at y = 0, hanging downward and scaled to a given
 * height. register must run before the collections are read, since until then they are empty. Each
 * adjustment also records the model's final height in sizes under its name.
 */
package net.calvetia.companions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.calvetia.companions.client.model.obj.Face;
import net.calvetia.companions.client.model.obj.GroupObject;
import net.calvetia.companions.client.model.obj.Vertex;
import net.calvetia.companions.client.model.obj.WavefrontObject;

public class ModelRegistry {

    /**
     * Maps a model name to its height after scaling; with a positive size from correctModelOrigin
     * this equals that size, so glare maps to 1.5.
     */
    public static Map<String, Float> sizes = new HashMap<>();

    public static Collection<GroupObject> allay = new ArrayList<>();
    public static Collection<GroupObject> glare = new ArrayList<>();
    public static Collection<GroupObject> coppergolem = new ArrayList<>();

    public static void register() {
        allay = new WavefrontObject(
                new ResourceLocation("companions", "models/allay.obj")).groupObjects;
        glare = new WavefrontObject(
                new ResourceLocation("companions", "models/glare.obj")).groupObjects;
        coppergolem = new WavefrontObject(
                new ResourceLocation("companions", "models/coppergolem.obj")).groupObjects;
        // Normalised to the entity heights that CompanionsMod sizes the types to.
        correctModelOrigin("allay", allay, 1, 0, 0);
        correctModelOrigin("glare", glare, 1.5, 0, 0);
        correctModelOrigin("coppergolem", coppergolem, 1.5, 0, 0);
   }

    /**
     * Scales by the largest extent, not the height. Extents of 2 wide, 4 high and 1 long with size
     * 1.5 give a scale of 0.375 and a recorded height of 1.5, but with a width of 6 the scale is
     * 0.25 and the height 1.0.
     */
    private static void correctModelOriginBoth(final String name, Collection<GroupObject> model,
                                               double size) {
        Set<Object> checked = new HashSet<>();
        // With no vertices the bounds stay at ±1000, nothing is moved, and the recorded height
        // still comes out equal to size.
        double[] min = { 1000, 1000, 1000 };
        double[] max = { -1000, -1000, -1000 };
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0])
                        min[0] = vert.x;
                    if (vert.x > max[0])
                        max[0] = vert.x;
                    if (vert.y < min[1])
                        min[1] = vert.y;
                    if (vert.y > max[1])
                        max[1] = vert.y;
                    if (vert.z < min[2])
                        min[2] = vert.z;
                    if (vert.z > max[2])
                        max[2] = vert.z;
                }
            }
        }
        double width = max[0] - min[0];
        double height = max[1] - min[1];
        double length = max[2] - min[2];
        double scale = 1.0;
        if (size > 0)
            scale = size / Math.max(length, Math.max(height, width));
        sizes.put(name, (float) (height * scale));
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    // Adjusts a vertex only the first time it is added to checked, so one reached
                    // from several faces is not shifted twice.
                    if (checked.add(vert)) {
                        vert.x -= min[0] + width / 2;
                        vert.y -= max[1];
                        vert.z -= min[2] + length / 2;
                        vert.x *= scale;
                        vert.y *= scale;
                        vert.z *= scale;
                    }
                }
            }
        }
    }

    /**
     * Scales so the height equals size. With x from 0 to 2, y from −0.5 to 1.5 and size 1.5, the
     * scale is 0.75. A vertex at x 2, y 1.5 ends at x 0.75, y 0, and one at y −0.5 ends at −1.5.
     */
    private static void correctModelOrigin(final String name, Collection<GroupObject> model,
                                           double size, double yoffset, double zoffset) {
        Set<Object> checked = new HashSet<>();
        double[] min = { 1000, 1000, 1000 };
        double[] max = { -1000, -1000, -1000 };
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0])
                        min[0] = vert.x;
                    if (vert.x > max[0])
                        max[0] = vert.x;
                    if (vert.y < min[1])
                        min[1] = vert.y;
                    if (vert.y > max[1])
                        max[1] = vert.y;
                    if (vert.z < min[2])
                        min[2] = vert.z;
                    if (vert.z > max[2])
                        max[2] = vert.z;
                }
            }
        }
        double width = max[0] - min[0];
        double height = max[1] - min[1];
        double length = max[2] - min[2];
        double scale = 1.0;
        if (size > 0)
            scale = size / height;
        sizes.put(name, (float) (height * scale));
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                // Each vertex is adjusted once, however many faces share it, and every position
                // gets a new Vertex holding the adjusted coordinates.
                if (checked.add(face))
                    for (int i = 0; i < face.vertices.length; i++) {
                        Vertex vert = face.vertices[i];
                        if (checked.add(vert)) {
                            // Centring subtracts the minimum plus half the extent, so x from −1 to
                            // 3 becomes −2 to 2; y subtracts the maximum, leaving the top at 0.
                            vert.x -= min[0] + width / 2;
                            vert.y -= max[1];
                            vert.z -= min[2] + length / 2;
                            vert.x *= scale;
                            vert.y *= scale;
                            vert.z *= scale;
                            // The offsets are added after scaling, so they are in final model
                            // units.
                            vert.y += yoffset;
                            vert.z += zoffset;
                        }
                        face.vertices[i] = new Vertex(vert.x, vert.y, vert.z);
                    }
            }
        }
    }


    /**
     * Bounds skip groups whose name contains weapon, yet every group, weapon ones included, is
     * recentred on them; there is no scaling and no sizes entry.
     */
    private static void correctModelOrigin(Collection<GroupObject> model) {
        Set<Object> checked = new HashSet<>();
        double[] min = { 1000, 1000, 1000 };
        double[] max = { -1000, -1000, -1000 };
        for (GroupObject go : model) {
            if (go.name.contains("weapon"))
                continue;
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0])
                        min[0] = vert.x;
                    if (vert.x > max[0])
                        max[0] = vert.x;
                    if (vert.y < min[1])
                        min[1] = vert.y;
                    if (vert.y > max[1])
                        max[1] = vert.y;
                    if (vert.z < min[2])
                        min[2] = vert.z;
                    if (vert.z > max[2])
                        max[2] = vert.z;
                }
            }
        }
        double width = max[0] - min[0];
        double length = max[2] - min[2];
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        vert.x -= min[0] + width / 2;
                        vert.y -= max[1];
                        vert.z -= min[2] + length / 2;
                    }
                }
            }
        }
    }
}
