// Host stand-in (see README): the game's start. Loads the mods, builds a small world and drives it.
package net.minecraft.client.main;

import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game's client entry point, which parses its launch options and opens the game window,
 * this ignores args and runs one fixed scripted check: spawn-egg use, taming, 200 ticks, a note
 * block use and one render per companion.
 */
public class Main {
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        System.out.println("Loaded " + ModLoader.mods);
        Level level = new Level();
        Player player = new Player(level);
        level.m_7967_(player);
        BlockPos ground = new BlockPos(0, 0, 0), noteBlock = new BlockPos(4, 0, 0), button = new BlockPos(-1, 1, 1);
        level.m_46597_(noteBlock, Blocks.f_50065_.m_49966_());
        level.m_46597_(button, new ButtonBlock().m_49966_());
        for (String name : List.of("allay", "glare", "coppergolem"))
            System.out.println("Used " + name + "spawnegg: " + ForgeRegistries.ITEMS.getValue(new ResourceLocation("companions", name + "spawnegg")).m_6225_(new UseOnContext(level, ground)));
        List<TamableAnimal> companions = level.m_45976_(TamableAnimal.class, new AABB(ground, ground.m_142082_(1, 1, 1)));
        companions.forEach(companion -> companion.m_21828_(player));
        System.out.println("Tamed " + companions.size() + " companions");
        for (int i = 0; i < 200; i++)
            level.tick();
        for (TamableAnimal companion : companions)
            System.out.println("After 200 ticks the " + companion.m_6095_() + " is at " + companion.m_142538_());
        System.out.println("Button powered: " + level.m_8055_(button).powered());
        Blocks.f_50065_.m_6227_(level.m_8055_(noteBlock), level, noteBlock, player, InteractionHand.MAIN_HAND, null);
        System.out.println("Note block played; particles: " + level.particles.size());
        for (TamableAnimal companion : companions) {
            EntityRenderer renderer = ModLoader.renderers.renderers.get(companion.m_6095_());
            BufferBuilder buffer = new BufferBuilder();
            renderer.m_7392_(companion, 0, 1, new PoseStack(), type -> buffer, 15728880);
            System.out.println(renderer.getClass().getSimpleName() + " drew " + buffer.vertices.size() + " vertices");
        }
    }
}
