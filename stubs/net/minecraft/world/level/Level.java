// Host stand-in. A world held in maps: air and full sky light where nothing is set.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_ = false;
    public long dayTime = 6000;
    public final List<Particle> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<LightLayer, Map<BlockPos, Integer>> light = Map.of(LightLayer.SKY, new HashMap<>(), LightLayer.BLOCK, new HashMap<>());
    private final List<Entity> entities = new ArrayList<>();

    public record Particle(ParticleOptions type, double x, double y, double z) {
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Always true; Minecraft returns false outside the world or for an unchanged state.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        return entities.add(entity);
    }

    /**
     * Tests each entity's position point, where Minecraft tests bounding boxes against the box.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.m_146910_() && box.m_82390_(e.m_20318_(1)))
                found.add(type.cast(e));
        return found;
    }

    public Player m_46003_(UUID uuid) {
        for (Entity e : entities)
            if (e instanceof Player p && p.m_20148_().equals(uuid))
                return p;
        return null;
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z));
    }

    public void setBrightness(LightLayer layer, BlockPos pos, int value) {
        light.get(layer).put(pos, value);
    }

    public int m_45517_(LightLayer layer, BlockPos pos) {
        return light.get(layer).getOrDefault(pos, layer == LightLayer.SKY ? 15 : 0);
    }

    public int m_45524_(BlockPos pos, int skyDarken) {
        return Math.max(m_45517_(LightLayer.SKY, pos) - skyDarken, m_45517_(LightLayer.BLOCK, pos));
    }

    /**
     * Linear in day time, unlike Minecraft's eased sun curve.
     */
    public float m_46490_(float partialTicks) {
        return (float) (Math.floorMod(dayTime - 6000, 24000) / 24000.0 * Math.PI * 2);
    }

    /**
     * Weather never darkens the sky here, unlike Minecraft.
     */
    public int m_7445_() {
        return (int) Math.round((1 - Math.max(0, Math.min(1, 0.5 + 2 * Math.cos(m_46490_(1))))) * 11);
    }

    public void tick() {
        dayTime++;
        for (Entity e : new ArrayList<>(entities))
            if (!e.m_146910_())
                e.m_8119_();
        entities.removeIf(Entity::m_146910_);
    }
}
