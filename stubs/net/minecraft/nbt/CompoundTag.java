// Host stand-in.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128365_(String key, CompoundTag tag) { tags.put(key, tag); }
    public void m_128405_(String key, int v) { tags.put(key, v); }
    public void m_128347_(String key, double v) { tags.put(key, v); }
    public void m_128359_(String key, String v) { tags.put(key, v); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    /**
     * Only a stored int is read; the game's tag converts any stored number instead of giving 0.
     */
    public int m_128451_(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
    public double m_128459_(String key) { return tags.get(key) instanceof Double d ? d : 0; }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && tags.equals(t.tags); }
    @Override public int hashCode() { return tags.hashCode(); }
}
