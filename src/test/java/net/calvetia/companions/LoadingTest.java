package net.calvetia.companions;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.calvetia.companions.client.model.ModelFormatException;
import net.calvetia.companions.client.model.obj.Face;
import net.calvetia.companions.client.model.obj.GroupObject;
import net.calvetia.companions.client.model.obj.Vertex;
import net.calvetia.companions.client.model.obj.WavefrontObject;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
    static final List<String> NAMES = List.of("allay", "glare", "coppergolem");

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    @Test
    void loadsTheModWithItsTypesEggsAttributesAndSounds() throws Exception {
        assertInstanceOf(CompanionsMod.class, ModLoader.mods.get(0));
        String sounds = new String(LoadingTest.class.getResourceAsStream("/assets/companions/sounds.json").readAllBytes());
        for (String name : NAMES) {
            assertNotNull(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("companions", name)));
            assertInstanceOf(ModSpawnEggItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("companions", name + "spawnegg")));
            GenericCompanion companion = CompanionTest.spawn(new Level(), name, 0, 0);
            assertEquals(10, companion.m_21133_(Attributes.f_22276_));
            assertEquals(48, companion.m_21133_(Attributes.f_22277_));
            assertEquals(4, companion.m_21133_(Attributes.f_22281_));
            assertEquals(0.25, companion.m_21133_(Attributes.f_22279_));
            assertEquals(0, companion.m_21133_(Attributes.f_22278_));
            assertEquals(1, companion.m_21133_(ForgeMod.SWIM_SPEED.get()));
            for (ResourceLocation sound : List.of(companion.m_7515_().m_11660_(), companion.m_5592_().m_11660_(), companion.m_7975_(null).m_11660_())) {
                assertTrue(sounds.contains("\"" + sound.m_135815_() + "\": {\"sounds\": [\"" + sound + "\"]}"), sound.toString());
                try (InputStream ogg = LoadingTest.class.getResourceAsStream("/assets/companions/sounds/" + sound.m_135815_() + ".ogg")) {
                    assertNotNull(ogg, sound.toString());
                }
            }
        }
    }

    @Test
    void spawnEggsSpawnTheirCompanionWhereUsed() {
        Level level = new Level();
        assertInstanceOf(EntityAllay.class, CompanionTest.spawn(level, "allay", 3, 0));
        assertInstanceOf(EntityGlare.class, CompanionTest.spawn(level, "glare", 0, 3));
        GenericCompanion golem = CompanionTest.spawn(level, "coppergolem", -3, 0);
        assertInstanceOf(EntityCopperGolem.class, golem);
        assertEquals(-2.5, golem.m_20185_());
        assertEquals(0, golem.m_20186_());
    }

    @Test
    void modelsAreLoadedWithTheirTopAtZeroAndTheirHeightAtSize() {
        List<Float> heights = List.of(1f, 1.5f, 1.5f);
        List<List<GroupObject>> models = List.of(List.copyOf(ModelRegistry.allay), List.copyOf(ModelRegistry.glare), List.copyOf(ModelRegistry.coppergolem));
        for (int i = 0; i < 3; i++) {
            assertEquals(heights.get(i), ModelRegistry.sizes.get(NAMES.get(i)));
            float min = 0, max = -10;
            for (Face face : models.get(i).get(0).faces)
                for (Vertex v : face.vertices) {
                    min = Math.min(min, v.y);
                    max = Math.max(max, v.y);
                }
            assertEquals(0, max);
            assertEquals(-heights.get(i), min, 1e-6);
        }
        ModelFormatException e = assertThrows(ModelFormatException.class, () -> new WavefrontObject(new ResourceLocation("companions", "models/broken.obj")));
        assertTrue(e.getMessage().contains("line 3"), e.getMessage());
    }

    /** Each vertex: x, y, z, colour, uv, overlay, light, normal. */
    static List<float[]> render(GenericCompanion companion, float partialTicks) {
        @SuppressWarnings("unchecked")
        EntityRenderer<GenericCompanion> renderer = (EntityRenderer<GenericCompanion>) ModLoader.renderers.renderers.get(companion.m_6095_());
        BufferBuilder buffer = new BufferBuilder();
        renderer.m_7392_(companion, 0, partialTicks, new PoseStack(), type -> buffer, 15728880);
        return buffer.vertices;
    }

    static float maxX(List<float[]> vertices) {
        float max = -10;
        for (float[] v : vertices)
            max = Math.max(max, v[0]);
        return max;
    }

    @Test
    void renderersDrawEachCornerLiftedBobbedAndTurned() {
        Level level = new Level();
        for (String name : NAMES) {
            GenericCompanion companion = CompanionTest.spawn(level, name, NAMES.indexOf(name) * 3, 0);
            float size = ModelRegistry.sizes.get(name);
            List<float[]> vertices = render(companion, 0);
            assertEquals(24, vertices.size());
            float min = 10;
            for (float[] v : vertices)
                min = Math.min(min, v[1]);
            assertEquals(companion.getYOffset(), min, 0.02);
            assertEquals(size / 2, maxX(vertices), 1e-5);
            companion.f_20883_ = 45;
            assertEquals(size / Math.sqrt(2), maxX(render(companion, 0)), 1e-5);
        }
        EntityAllay allay = (EntityAllay) CompanionTest.spawn(level, "allay", 5, 5);
        allay.spinTicks = 3;
        assertEquals(1 / Math.sqrt(2), maxX(render(allay, 0.125f)), 1e-5);
    }
}
