/*
 * Exercises companion behaviour against a Level built in memory: item pickup and stacking, saving
 * and loading, the owner's inventory menu, the allay's note block throwing and spinning, the
 * glare's light check, copper golem buttons, target selection and CharColor. Before every test the
 * mod is loaded and a fresh level is made with the owner already added. Companions are spawned by
 * using their spawn egg on the block below the spot. Time is driven either with m_8119_ on one
 * entity or with level.tick() for all of them.
 */
package net.calvetia.companions;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Optional;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Team;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class CompanionTest {
    /**
     * The (0, 0, 0) position used by the glare light test and the block-use test.
     */
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    Level level;
    Player owner;

    /**
     * Runs before every test, so each one starts with its own level and owner.
     */
    @BeforeEach
    void world() throws Exception {
        ModLoader.load();
        level = new Level();
        owner = new Player(level);
        level.m_7967_(owner);
    }

    /** Uses the companion's egg on the block below (x, 0, z). */
    static GenericCompanion spawn(Level level, String name, int x, int z) {
        BlockPos pos = new BlockPos(x, 0, z);
        ForgeRegistries.ITEMS.getValue(new ResourceLocation("companions", name + "spawnegg")).m_6225_(new UseOnContext(level, pos.m_7495_()));
        // Finds the new companion in the one-block box at (x, 0, z). If the egg spawned nothing
        // there, get(0) throws and the test fails.
        return level.m_45976_(GenericCompanion.class, new AABB(pos, pos.m_142082_(1, 1, 1))).get(0);
    }

    GenericCompanion spawn(String name, int x, int z) {
        return spawn(level, name, x, z);
    }

    ItemEntity drop(ItemStack stack, double x, double z) {
        // Items are placed at y 0, the height companions spawn at.
        ItemEntity item = new ItemEntity(level, x, 0, z, stack);
        level.m_7967_(item);
        return item;
    }

    void set(int x, int y, int z, Block block) {
        level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    @Test
    void picksUpLikedItemsOneATickAndMergesStacks() {
        GenericCompanion glare = spawn("glare", 0, 0);
        // Two stacks of the same liked item, of 60 and 10, at different spots, plus one item the
        // glare does not like.
        ItemEntity liked = drop(new ItemStack(Items.f_42000_, 60), 1.5, 0.5), other = drop(new ItemStack(Items.f_42000_, 10), -0.5, 1.5);
        ItemEntity disliked = drop(new ItemStack(Items.f_41978_, 1), 0.5, -1);
        // A single tick takes exactly one liked item, so only one of the two is gone.
        glare.m_8119_();
        assertNotEquals(liked.m_146910_(), other.m_146910_());
        glare.m_8119_();
        assertTrue(liked.m_146910_() && other.m_146910_());
        assertFalse(disliked.m_146910_());
        // 60 + 10 = 70 fills slot 0 to 64 and leaves 6 in slot 1.
        assertEquals(64, glare.getItemInSlot(0).m_41613_());
        assertEquals(6, glare.getItemInSlot(1).m_41613_());
        // The main hand must hold slot 1's own stack object, not an equal one.
        assertSame(glare.getItemInSlot(1), glare.m_21120_(InteractionHand.MAIN_HAND));
        ItemStack named = new ItemStack(Items.f_42000_, 1);
        // A stack carrying a tag does not merge with the untagged 6, so it lands in slot 2.
        named.m_41751_(new CompoundTag());
        glare.addItemStack(named);
        assertEquals(6, glare.getItemInSlot(1).m_41613_());
        assertEquals(1, glare.getItemInSlot(2).m_41613_());
        // Likes differ by kind: the glare wants f_42000_ and not f_41978_, and the copper golem
        // the reverse.
        assertTrue(glare.isAttractedToItem(liked) && !glare.isAttractedToItem(disliked));
        GenericCompanion golem = spawn("coppergolem", 5, 5);
        assertTrue(golem.isAttractedToItem(disliked) && !golem.isAttractedToItem(liked));
    }

    @Test
    void inventoryAndAgeSurviveSaveAndLoad() {
        GenericCompanion allay = spawn("allay", 0, 0);
        allay.addItemStack(new ItemStack(Items.f_42398_, 5));
        allay.addItemStack(new ItemStack(Items.f_41978_, 2));
        // After this one tick the real age read back must be 1.
        allay.m_8119_();
        CompoundTag tag = new CompoundTag();
        allay.m_20223_(tag);
        // A fresh allay made from the entity type reads the tag, so its slots and age can come
        // only from the saved data.
        GenericCompanion loaded = CompanionsMod.ALLAY.get().m_20615_(level);
        loaded.m_20258_(tag);
        assertEquals(1, loaded.getRealAge());
        assertSame(Items.f_42398_, loaded.getItemInSlot(0).m_41720_());
        assertEquals(2, loaded.getItemInSlot(1).m_41613_());
    }

    @Test
    void ownerOpensTheInventoryBySneaking() {
        GenericCompanion golem = spawn("coppergolem", 0, 0);
        golem.m_21828_(owner);
        Player stranger = new Player(level);
        // None of the first three uses may open a menu: a sneaking stranger, the owner standing,
        // and the sneaking owner using the off hand.
        stranger.m_20260_(true);
        golem.m_6071_(stranger, InteractionHand.MAIN_HAND);
        golem.m_6071_(owner, InteractionHand.MAIN_HAND);
        owner.m_20260_(true);
        golem.m_6071_(owner, InteractionHand.OFF_HAND);
        assertNull(stranger.f_36096_);
        assertNull(owner.f_36096_);
        // Only the sneaking owner using the main hand gets a ChestMenu over the golem's own
        // container, with m_39265_ equal to 2.
        golem.m_6071_(owner, InteractionHand.MAIN_HAND);
        ChestMenu menu = (ChestMenu) owner.f_36096_;
        assertEquals(2, menu.m_39265_());
        assertSame(golem.getContainer(), menu.m_39261_());
    }

    @Test
    void allayThrowsItsItemAtANoteBlockAndSpins() {
        EntityAllay allay = (EntityAllay) spawn("allay", 0, 0);
        set(2, 0, 0, Blocks.f_50065_);
        allay.addItemStack(new ItemStack(Items.f_42398_, 3));
        // One tick throws the whole stack of 3 out of slot 0 and starts the spin at 1.
        allay.m_8119_();
        assertTrue(allay.getItemInSlot(0).m_41619_());
        ItemEntity thrown = level.m_45976_(ItemEntity.class, new AABB(new BlockPos(-1, -1, -1), new BlockPos(1, 1, 1))).get(0);
        assertEquals(3, thrown.m_32055_().m_41613_());
        assertTrue(thrown.m_20156_().f_82479_ > 0.1);
        assertEquals(1, allay.spinTicks);
        // Sixteen more ticks bring spinTicks to 17, the last step of the renderer's 17-tick turn;
        // the tick after that clears it to 0.
        for (int i = 0; i < 16; i++)
            allay.m_8119_();
        assertEquals(17, allay.spinTicks);
        allay.m_8119_();
        assertEquals(0, allay.spinTicks);
        // An item at x 7.5 is not attractive while one at x 8.5 is, so the cut-off lies between
        // those two spots.
        assertFalse(allay.isAttractedToItem(drop(new ItemStack(Items.f_42398_, 1), 7.5, 0.5)));
        assertTrue(allay.isAttractedToItem(drop(new ItemStack(Items.f_42398_, 1), 8.5, 0.5)));
    }

    @Test
    void allayWalksToReachableNoteBlocksAndLikedItems() {
        EntityAllay allay = (EntityAllay) spawn("allay", 0, 0);
        AllayRandomWalkingGoal goal = new AllayRandomWalkingGoal(allay, 1);
        // With no f_50065_ block placed, the goal heads for the dropped liked item: x -8.5 and z
        // 8.5 floor to blocks -9 and 8.
        drop(new ItemStack(Items.f_42398_, 1), -8.5, 8.5);
        assertEquals(new BlockPos(-9, -1, 8), new BlockPos(goal.m_7037_()));
        set(-6, 0, 0, Blocks.f_50065_);
        set(-3, 0, 0, new Block());
        set(6, 0, 0, Blocks.f_50065_);
        allay.addItemStack(new ItemStack(Items.f_42398_, 1));
        // Once the allay holds an item, the target must be the block at x 6 rather than the one
        // behind the block at x -3 or the dropped item.
        assertEquals(new BlockPos(6, 0, 0), new BlockPos(goal.m_7037_()));
    }

    @Test
    void playingANoteBlockSpinsIdleAllaysNearIt() {
        // Three allays: two at distance 3 from ORIGIN, one idle and one already spinning, and a
        // third at distance 8.
        EntityAllay idle = (EntityAllay) spawn("allay", 3, 0), spinning = (EntityAllay) spawn("allay", 0, 3), far = (EntityAllay) spawn("allay", 8, 0);
        spinning.spinTicks = 5;
        set(0, 0, 0, Blocks.f_50065_);
        // Uses the f_50065_ block at ORIGIN as the owner would, with a null hit result.
        Blocks.f_50065_.m_6227_(level.m_8055_(ORIGIN), level, ORIGIN, owner, InteractionHand.MAIN_HAND, null);
        // Only the idle nearby allay starts at 1. The spinning one keeps 5 rather than restarting,
        // and the far one stays at 0.
        assertEquals(1, idle.spinTicks);
        assertEquals(5, spinning.spinTicks);
        assertEquals(0, far.spinTicks);
        assertEquals(9, level.particles.size());
    }

    @Test
    void glareIsMadInTheDarkAndStaysPut() {
        EntityGlare glare = (EntityGlare) spawn("glare", 0, 0);
        // With the level's default light the glare is calm.
        assertFalse(glare.isMad());
        level.setBrightness(LightLayer.SKY, ORIGIN, 0);
        // With sky light 0, block light 6 makes the glare mad and 7 does not, so the cut-off lies
        // between them.
        level.setBrightness(LightLayer.BLOCK, ORIGIN, 6);
        assertTrue(glare.isMad());
        // Over 600 level ticks a mad glare must not leave ORIGIN.
        for (int i = 0; i < 600; i++)
            level.tick();
        assertEquals(ORIGIN, glare.m_142538_());
        level.setBrightness(LightLayer.BLOCK, ORIGIN, 7);
        assertFalse(glare.isMad());
    }

    @Test
    void ownedCopperGolemPressesAButtonNearIt() {
        // Both golems get the same walled-in setup, but only the owned one may press its button.
        GenericCompanion owned = spawn("coppergolem", 0, 0), stray = spawn("coppergolem", 20, 0);
        owned.m_21828_(owner);
        // Walled in, with a button beyond the wall: within reach of its hand, not of its feet.
        for (int g : new int[] { 0, 20 }) {
            for (int x = -1; x < 2; x++)
                for (int y = -1; y < 2; y++)
                    for (int z = -1; z < 2; z++)
                        if (x != 0 || y != 0 || z != 0)
                            set(g + x, y, z, new Block());
            set(g + 2, 0, 0, new ButtonBlock());
        }
        // A large number of ticks so that the golem's random choices have time to reach the
        // button.
        for (int i = 0; i < 10000; i++)
            level.tick();
        assertTrue(level.m_8055_(new BlockPos(2, 0, 0)).powered());
        assertFalse(level.m_8055_(new BlockPos(22, 0, 0)).powered());
    }

    @Test
    void copperGolemWalksToAReachableButton() {
        GenericCompanion golem = spawn("coppergolem", 0, 0);
        CopperGolemWalkingGoal goal = new CopperGolemWalkingGoal((EntityCopperGolem) golem, 1);
        set(-6, 0, 0, new ButtonBlock());
        set(-3, 0, 0, new Block());
        set(5, 0, 0, new ButtonBlock());
        int hits = 0;
        // m_7037_ can return null and varies between calls, so 100 draws are taken. More than 5 of
        // them must pick the button at x 5, the one not behind the block at x -3.
        for (int i = 0; i < 100; i++)
            if (new BlockPos(5, 0, 0).equals(Optional.ofNullable(goal.m_7037_()).map(BlockPos::new).orElse(null)))
                hits++;
        assertTrue(hits > 5);
    }

    @Test
    void targetSelector() {
        GenericCompanion companion = spawn("glare", 0, 0);
        companion.m_21828_(owner);
        var selector = CompanionHelpers.getTargetSelectorForCompanion(companion);
        EntityType<Wolf> wolfType = EntityType.Builder.m_20704_(Wolf::new, MobCategory.CREATURE).m_20712_("wolf");
        Wolf angry = wolfType.m_20615_(level), sibling = wolfType.m_20615_(level), strangersPet = wolfType.m_20615_(level);
        // A wolf whose m_6925_ is given the companion's m_20148_ must be a target.
        angry.m_6925_(companion.m_20148_());
        sibling.m_21828_(owner);
        Player stranger = new Player(level);
        level.m_7967_(stranger);
        strangersPet.m_21828_(stranger);
        assertTrue(selector.test(angry));
        // A wolf tamed by the same owner and one tamed by a stranger are both spared at first.
        assertFalse(selector.test(sibling));
        assertFalse(selector.test(strangersPet));
        // Once the companion's own m_6925_ is given the stranger's m_20148_, the stranger's wolf
        // becomes a target.
        companion.m_6925_(stranger.m_20148_());
        assertTrue(selector.test(strangersPet));

        Monster monster = new Monster(EntityType.Builder.<Monster>m_20704_(null, MobCategory.MONSTER).m_20712_("monster"), level) {};
        // A plain monster is a target unless it shares a team with the companion or with the
        // owner.
        assertTrue(selector.test(monster));
        monster.team = companion.team = new Team();
        assertFalse(selector.test(monster));
        companion.team = null;
        owner.team = monster.team;
        assertFalse(selector.test(monster));

        Player attacker = new Player(level), victim = new Player(level);
        // An unrelated player is no target until the owner's m_6703_ and m_21335_ name them.
        assertFalse(selector.test(attacker));
        owner.m_6703_(attacker);
        owner.m_21335_(victim);
        assertTrue(selector.test(attacker) && selector.test(victim));
    }

    @Test
    void charColor() {
        CharColor color = new CharColor("sky", 0x44aaff);
        // 0x44aaff splits into 0x44 = 68, 0xaa = 170 and 0xff = 255, each divided by 255.
        assertArrayEquals(new float[] { 68 / 255f, 170 / 255f, 1f }, new float[] { color.getRed(), color.getGreen(), color.getBlue() });
        // Equality needs the same name, the same value and the exact class; an anonymous subclass
        // with identical fields is not equal.
        assertEquals(color, new CharColor("sky", 0x44aaff));
        assertNotEquals(color, new CharColor("sea", 0x44aaff));
        assertNotEquals(color, new CharColor("sky", 0x44aafe));
        assertNotEquals(color, new CharColor("sky", 0x44aaff) {});
    }
}
