// Host stand-in. The attribute values each entity type spawns with.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class DefaultAttributes {
    public static final Map<EntityType<?>, Map<Attribute, Double>> VALUES = new HashMap<>();
}
