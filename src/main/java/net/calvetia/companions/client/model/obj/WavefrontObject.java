/*
 * Parses an OBJ model from the classpath line by line into GroupObjects holding Faces. Positions,
 * texture coordinates and normals are appended to three lists as they are read, and each f line
 * looks them up by 1-based index, so it must come after the entries it names. Any runtime error on
 * a line is rethrown as a ModelFormatException naming the resource and line number. A missing
 * resource or an IO failure also ends in ModelFormatException.
 */
package net.calvetia.companions.client.model.obj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.calvetia.companions.client.model.IModelCustom;
import net.calvetia.companions.client.model.ModelFormatException;
import net.minecraft.resources.ResourceLocation;

/**
 * Wavefront OBJ model read from assets/<namespace>/<path> in the mod's resources. Reads v, vt, vn,
 * f, g and o lines; every face corner gets its own Vertex.
 */
public class WavefrontObject implements IModelCustom {
    /**
     * Kept in file order; faces that come before any g or o line go into a group named default.
     */
    public final Collection<GroupObject> groupObjects = new ArrayList<>();
    private final List<Vertex> vertices = new ArrayList<>();
    private final List<Vertex> textureCoordinates = new ArrayList<>();
    private final List<Vertex> vertexNormals = new ArrayList<>();
    /**
     * The group that f lines are added to; it stays null until the first g, o or f line.
     */
    private GroupObject currentGroup;

    public WavefrontObject(final ResourceLocation resource) throws ModelFormatException {
        // Example: companions with models/broken.obj gives /assets/companions/models/broken.obj.
        // The leading slash makes getResourceAsStream resolve from the classpath root rather than
        // from this class's package.
        final String path = "/assets/" + resource.m_135827_() + "/" + resource.m_135815_();
        try (InputStream in = WavefrontObject.class.getResourceAsStream(path)) {
            if (in == null)
                throw new ModelFormatException("Model " + resource + " not found");
            final BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            // The count starts at 1 and includes blank and comment lines, so it matches the line
            // as numbered in the file.
            for (int lineNumber = 1; (line = reader.readLine()) != null; lineNumber++) {
                try {
                    parseLine(line.trim());
                } catch (RuntimeException e) {
                    // Catches only runtime errors such as NumberFormatException or an index out of
                    // range, and adds the resource, the line number and the raw line.
                    throw new ModelFormatException("Error parsing " + resource + " at line " + lineNumber + ": '" + line + "'", e);
                }
            }
        } catch (IOException e) {
            // Covers failures while reading or closing the stream. The not-found
            // ModelFormatException above is not an IOException, so it passes through unchanged.
            throw new ModelFormatException("IO error reading " + resource, e);
        }
    }

    private void parseLine(final String line) {
        if (line.isEmpty() || line.startsWith("#"))
            return;
        // The line is already trimmed, so tokens[0] is the keyword and runs of spaces or tabs
        // count as one separator.
        final String[] tokens = line.split("\\s+");
        switch (tokens[0]) {
        // Tokens beyond the third are ignored. A missing coordinate throws an index error, which
        // is reported with its line number.
        case "v" -> vertices.add(new Vertex(Float.parseFloat(tokens[1]), Float.parseFloat(tokens[2]), Float.parseFloat(tokens[3])));
        // OBJ counts v from the bottom of the texture, Minecraft from the top.
        case "vt" -> textureCoordinates.add(new Vertex(Float.parseFloat(tokens[1]), 1 - Float.parseFloat(tokens[2])));
        case "vn" -> vertexNormals.add(new Vertex(Float.parseFloat(tokens[1]), Float.parseFloat(tokens[2]), Float.parseFloat(tokens[3])));
        case "g", "o" -> {
            // Only the first name after g or o is kept; with no name the group is called "".
            currentGroup = new GroupObject(tokens.length > 1 ? tokens[1] : "");
            groupObjects.add(currentGroup);
        }
        case "f" -> {
            // The keyword itself is one token, so fewer than 4 tokens means fewer than three
            // corners.
            if (tokens.length < 4)
                throw new IllegalArgumentException("a face needs 3 corners or more");
            if (currentGroup == null) {
                currentGroup = new GroupObject("default");
                groupObjects.add(currentGroup);
            }
            final Face face = new Face();
            final int corners = tokens.length - 1;
            face.vertices = new Vertex[corners];
            face.textureCoordinates = new Vertex[corners];
            face.vertexNormals = new Vertex[corners];
            for (int i = 0; i < corners; i++) {
                // A limit of -1 keeps empty parts. For example, "4//2" splits into "4", "" and
                // "2": corner 4, no texture coordinate, normal 2.
                final String[] parts = tokens[i + 1].split("/", -1);
                final Vertex v = vertices.get(Integer.parseInt(parts[0]) - 1);
                // Each corner gets its own copy of the position, so a vertex shared by several
                // faces is still a separate object in each face.
                face.vertices[i] = new Vertex(v.x, v.y, v.z);
                // Texture coordinates and normals are not copied; faces that name the same index
                // hold the same list object.
                if (parts.length > 1 && !parts[1].isEmpty())
                    face.textureCoordinates[i] = textureCoordinates.get(Integer.parseInt(parts[1]) - 1);
                if (parts.length > 2)
                    face.vertexNormals[i] = vertexNormals.get(Integer.parseInt(parts[2]) - 1);
            }
            currentGroup.faces.add(face);
        }
        // Any other keyword, such as s, usemtl or mtllib, is skipped.
        default -> {
        }
        }
    }
}
