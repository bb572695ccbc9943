// Host stand-in.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    /** Body yaw in degrees. */
    public float f_20883_;
    private final Map<Attribute, Double> attributes;
    private LivingEntity lastHurtByMob, lastHurtMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new HashMap<>(DefaultAttributes.VALUES.getOrDefault(type, Map.of()));
    }

    /**
     * Reads the base value only, so no modifiers apply, unlike the game's attribute map.
     */
    public double m_21133_(Attribute attribute) {
        Double value = attributes.get(attribute);
        if (value == null)
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        return value;
    }

    public Random m_21187_() { return f_19796_; }
    /**
     * Always the empty stack here; the game's entity returns what the hand holds.
     */
    public ItemStack m_21120_(InteractionHand hand) { return ItemStack.f_41583_; }
    public boolean m_5789_() { return true; }
    public boolean m_6779_(LivingEntity target) { return target.m_5789_() && !target.m_146910_(); }
    public LivingEntity m_142581_() { return lastHurtByMob; }
    public void m_6703_(LivingEntity attacker) { lastHurtByMob = attacker; }
    public LivingEntity m_21214_() { return lastHurtMob; }
    public void m_21335_(Entity target) { lastHurtMob = target instanceof LivingEntity l ? l : null; }
}
