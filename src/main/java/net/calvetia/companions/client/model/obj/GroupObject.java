/*
 * A named list of faces; WavefrontObject starts a new one at each g or o line.
 */
package net.calvetia.companions.client.model.obj;

import java.util.ArrayList;
import java.util.List;

public class GroupObject {
    public final String name;
    public final List<Face> faces = new ArrayList<>();

    public GroupObject(final String name) {
        this.name = name;
    }
}
