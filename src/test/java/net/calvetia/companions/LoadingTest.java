/*
 * Checks mod loading end to end: registered entity types and spawn eggs, companion attribute
 * values and sound files, where eggs spawn, OBJ models normalised to a known height, and what the
 * renderers write for each corner. ModLoader.load() runs once for the whole class. The render
 * helper draws one companion into a BufferBuilder that records each vertex, so a test can read
 * back one column of the output.
 */
package net.calvetia.companions;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.util.Collection;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.calvetia.companions.client.model.ModelFormatException;
import net.calvetia.companions.client.model.obj.GroupObject;
import net.calvetia.companions.client.model.obj.WavefrontObject;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
    /**
     * Order matters: the model test pairs index 0 with height 1, and the render test spawns each
     * companion at x = index * 3.
     */
    static final List<String> NAMES = List.of("allay", "glare", "coppergolem");

    /**
     * Runs once for the class; each test here only reads registries and builds its own Level.
     */
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    @Test
    void loadsTheModWithItsTypesEggsAttributesAndSounds() throws Exception {
        assertInstanceOf(CompanionsMod.class, ModLoader.mods.get(0));
        // sounds.json is read as one string and searched for exact text, so its spacing must match
        // the pattern checked below.
        String sounds = new String(LoadingTest.class.getResourceAsStream("/assets/companions/sounds.json").readAllBytes());
        for (String name : NAMES) {
            assertNotNull(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("companions", name)));
            assertInstanceOf(ModSpawnEggItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("companions", name + "spawnegg")));
            // A new Level per name, so the box search in spawn cannot find a companion from an
            // earlier pass.
            GenericCompanion companion = CompanionTest.spawn(new Level(), name, 0, 0);
            // All three companion kinds must have these same attribute values.
            assertEquals(10, companion.m_21133_(Attributes.f_22276_));
            assertEquals(48, companion.m_21133_(Attributes.f_22277_));
            assertEquals(4, companion.m_21133_(Attributes.f_22281_));
            assertEquals(0.25, companion.m_21133_(Attributes.f_22279_));
            assertEquals(0, companion.m_21133_(Attributes.f_22278_));
            assertEquals(1, companion.m_21133_(ForgeMod.SWIM_SPEED.get()));
            for (ResourceLocation sound : List.of(companion.m_7515_().m_11660_(), companion.m_5592_().m_11660_(), companion.m_7975_(null).m_11660_())) {
                // Each sound needs an entry of the form "path": {"sounds": ["namespace:path"]} and
                // a matching .ogg under sounds/.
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
        // The egg was used at block x -3, and the golem stands at that block's centre, -2.5, on y
        // 0.
        assertEquals(-2.5, golem.m_20185_());
        assertEquals(0, golem.m_20186_());
    }

    @Test
    void modelsAreLoadedWithTheirTopAtZeroAndTheirHeightAtSize() {
        List<Collection<GroupObject>> models = List.of(ModelRegistry.allay, ModelRegistry.glare, ModelRegistry.coppergolem);
        for (int i = 0; i < 3; i++) {
            // Collects the y of every face corner across all groups of the model.
            DoubleSummaryStatistics y = models.get(i).stream().flatMap(g -> g.faces.stream()).flatMap(f -> Stream.of(f.vertices)).mapToDouble(v -> v.y).summaryStatistics();
            // Index 0 is the allay, with height 1; the glare and the copper golem have 1.5.
            float height = i == 0 ? 1 : 1.5f;
            assertEquals(height, ModelRegistry.sizes.get(NAMES.get(i)));
            assertEquals(0, y.getMax());
            // The bottom may be off by float rounding; the top must be exactly 0.
            assertEquals(-height, y.getMin(), 1e-6);
        }
        ModelFormatException e = assertThrows(ModelFormatException.class, () -> new WavefrontObject(new ResourceLocation("companions", "models/broken.obj")));
        assertTrue(e.getMessage().contains("line 3"), e.getMessage());
    }

    /** Each vertex: x, y, z, colour, uv, overlay, light, normal. */
    @SuppressWarnings("unchecked")
    static DoubleSummaryStatistics render(GenericCompanion companion, float partialTicks, int axis) {
        BufferBuilder buffer = new BufferBuilder();
        ((EntityRenderer<GenericCompanion>) ModLoader.renderers.renderers.get(companion.m_6095_())).m_7392_(companion, 0, partialTicks, new PoseStack(), type -> buffer, 15728880);
        // axis picks one column of each recorded vertex: 0 is x, 1 is y and 11 is normal x.
        return buffer.vertices.stream().mapToDouble(v -> v[axis]).summaryStatistics();
    }

    @Test
    void renderersDrawEachCornerLiftedBobbedAndTurned() {
        Level level = new Level();
        for (String name : NAMES) {
            // All three share one level, spaced 3 blocks apart in x so that each box finds only
            // its own companion.
            GenericCompanion companion = CompanionTest.spawn(level, name, NAMES.indexOf(name) * 3, 0);
            float size = ModelRegistry.sizes.get(name);
            // Each of the three models yields 24 corners.
            assertEquals(24, render(companion, 0, 1).getCount());
            // Lowest y is (size + yOffset) - size = yOffset.
            assertEquals(companion.getYOffset(), render(companion, 0, 1).getMin(), 0.02);
            // With yaw 0 the widest x is half the size.
            assertEquals(size / 2, render(companion, 0, 0).getMax(), 1e-5);
            companion.f_20883_ = 45;
            // Turned 45 degrees, a corner at (size/2, size/2) reaches x = size/2 * sqrt 2 = size /
            // sqrt 2.
            assertEquals(size / Math.sqrt(2), render(companion, 0, 0).getMax(), 1e-5);
            // The normal x of a side face turned 45 degrees is sin 45 = sqrt 0.5.
            assertEquals(Math.sqrt(0.5), render(companion, 0, 11).getMax(), 1e-5);
        }
        EntityAllay allay = (EntityAllay) CompanionTest.spawn(level, "allay", 5, 5);
        // spinTicks 3 at partialTicks 0.125 gives (3 - 1 + 0.125) / 17 * 360 = 45 degrees, so a
        // size-1 model with yaw 0 reaches 1 / sqrt 2.
        allay.spinTicks = 3;
        assertEquals(1 / Math.sqrt(2), render(allay, 0.125f, 0).getMax(), 1e-5);
    }
}
