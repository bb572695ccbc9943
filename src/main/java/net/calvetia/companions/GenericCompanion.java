/*
 * Base for wolf-derived companions that carry an 18-slot inventory. Server code changes slots
 * through setItemInSlot and addItemStack. Each tick, updateItemStacks publishes changed slots into
 * synced entity data, and the client copies them back into its own container. On the server the
 * tick also picks up at most one nearby item the subclass is attracted to. Non-empty slots and the
 * tick count go into the save tag and are re-added on load, and a player passing the interaction
 * checks opens the same container as a two-row chest menu.
 */
package net.calvetia.companions;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class GenericCompanion extends Wolf implements InventoryCarrier, MenuProvider {

    float lastRenderYaw;

    /**
     * Type name given by the subclass, used as the prefix of the sound resource names built below.
     */
    final String f_19847_;

    public GenericCompanion(EntityType<? extends Wolf> entityType, Level level, final String type) {
        super(entityType, level);
        f_19847_ = type;
    }

    /**
     * Registers one synced entry per slot, each starting empty, after the inherited entries;
     * updateItemStacks reads and writes these same accessors.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        for (int i = 0; i < INVENTORYSIZE; i++) {
            this.f_19804_.m_135372_(ITEMSTACKS[i], ItemStack.f_41583_);
        }
    }

    public ItemStack getItemInSlot(int slot) {
        // Indices wrap modulo 18, so slot 19 reads slot 1.
        slot %= INVENTORYSIZE;
        return inventory.m_8020_(slot);
    }

    public void setItemInSlot(int slot, ItemStack is) {
        // Only the server writes, because updateItemStacks fills the client container from synced
        // data instead. lastInsertedSlotPosition only rises here: filling slot 5 and then slot 2
        // leaves it at 5, and clearing a slot never lowers it.
        if (!this.f_19853_.f_46443_) {
            slot %= INVENTORYSIZE;
            if (!is.m_41619_())
                lastInsertedSlotPosition = Math.max(slot, lastInsertedSlotPosition);
            inventory.m_6836_(slot, is);
        }
    }

    /**
     * Highest slot recently filled, read by m_21120_ to pick the held items; addItemStack may also
     * set it lower directly.
     */
    int lastInsertedSlotPosition = 0;

    private static final int INVENTORYSIZE = 18;
    int ticksExisted = 0;
    private final Container inventory = new SimpleContainer(INVENTORYSIZE);

    /**
     * One synced accessor per slot, created once in the static block below against this class, so
     * every subclass shares the same 18 entries.
     */
    @SuppressWarnings("unchecked")
    private static final EntityDataAccessor<ItemStack>[] ITEMSTACKS = (EntityDataAccessor<ItemStack>[]) new EntityDataAccessor[INVENTORYSIZE];

    static {
        for (int i = 0; i < INVENTORYSIZE; i++) {
            ITEMSTACKS[i] = SynchedEntityData.m_135353_(GenericCompanion.class,
                    EntityDataSerializers.f_135033_);
        }
    }

    /**
     * True only for a non-empty stack when some slot is empty; room left in partly filled stacks
     * is not counted, so this can be false where addItemStack would still merge.
     */
    public boolean canAddItemStack(ItemStack is) {
        if (!is.m_41619_())
            for (int i = 0; i < INVENTORYSIZE; i++)
                if (getItemInSlot(i).m_41619_())
                    return true;
        return false;
    }

    /**
     * Merges into matching slots first, then places any remainder in the first empty slot,
     * shrinking the incoming stack in place as it merges. With a limit of 64, a slot of 60 plus 10
     * incoming gives a total of 70 and a leftover of 6. The slot is set to 64, the incoming stack
     * to 6, and that 6 goes to the first empty slot. Returns false when a remainder is left and no
     * slot is empty.
     */
    public boolean addItemStack(ItemStack is) {
        boolean ret = false;
        // Distribute stackable item between all slots
        if (is.m_41753_() && !is.m_41619_())
            for (int i = 0; i < INVENTORYSIZE; i++)
                if (this.getItemInSlot(i).m_41656_(is) && ItemStack.m_41658_(this.getItemInSlot(i), is)) {
                    int totalSize = this.getItemInSlot(i).m_41613_() + is.m_41613_();
                    int leftover = 0;
                    if (totalSize > is.m_41741_()) {
                        leftover = totalSize - is.m_41741_();
                        totalSize = is.m_41741_();
                    }
                    is.m_41764_(leftover);
                    this.getItemInSlot(i).m_41764_(totalSize);
                    // Setting a copy back runs setItemInSlot, which raises
                    // lastInsertedSlotPosition and stores the new count in the container.
                    this.setItemInSlot(i, this.getItemInSlot(i).m_41777_());
                    ret = leftover == 0;
                }
        // Let the left overs go to next empty slot
        if (!is.m_41619_()) {
            for (int i = 0; i < INVENTORYSIZE; i++) {
                if (this.getItemInSlot(i).m_41619_()) {
                    // Set directly, so this can lower the value that setItemInSlot only raises.
                    lastInsertedSlotPosition = i;
                    this.setItemInSlot(i, is.m_41777_());
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    public boolean m_21825_() {
        return false;
    }

    /**
     * Built per call from the type prefix: a type of glare gives companions:glareambient, and
     * likewise death and hurt below.
     */
    protected SoundEvent m_7515_() {
        return new SoundEvent(
                new ResourceLocation("companions", f_19847_ + "ambient"));
    }

    protected SoundEvent m_5592_() {
        return new SoundEvent(
                new ResourceLocation("companions", f_19847_ + "death"));
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return new SoundEvent(
                new ResourceLocation("companions", f_19847_ + "hurt"));
    }

    public int getRealAge() {
        return ticksExisted;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        // Main hand is the last inserted slot and off hand the one before it, so position 3 gives
        // slots 3 and 2. At position 0 the off hand is empty, which avoids asking for slot -1,
        // since the modulo in getItemInSlot leaves a negative index negative.
        if (lastInsertedSlotPosition == 0 && hand == InteractionHand.OFF_HAND) {
            return ItemStack.f_41583_;
        }
        return getItemInSlot(hand == InteractionHand.MAIN_HAND ? lastInsertedSlotPosition : lastInsertedSlotPosition - 1);
    }

    @Override
    public boolean m_20223_(CompoundTag compound) {
        boolean ret = super.m_20223_(compound);
        // Save items in inventory
        for (int i = 0; i < INVENTORYSIZE; i++) {
            ItemStack is = getItemInSlot(i);
            if (!is.m_41619_()) {
                CompoundTag isNBT = new CompoundTag();
                is.m_41739_(isNBT);
                compound.m_128365_("Inventory" + i, isNBT);
            }
        }
        // Store Tick Timer
        compound.m_128405_("ticksExisted", ticksExisted);
        return ret;
    }

    @Override
    public void m_20258_(CompoundTag compound) {
        super.m_20258_(compound);
        // Saved stacks go back through addItemStack rather than into their saved index, so
        // matching stacks merge and the rest fill the first free slots.
        for (int i = 0; i < INVENTORYSIZE; i++) {
            final String key = "Inventory" + i;
            if (compound.m_128441_(key)) {
                CompoundTag isNBT = compound.m_128469_(key);
                this.addItemStack(ItemStack.m_41712_(isNBT));
            }
        }
        if (compound.m_128441_("ticksExisted")) {
            ticksExisted = compound.m_128451_("ticksExisted");
        }
    }

    public Container getContainer() {
        return inventory;
    }

    public boolean m_142668_() {
        return false;
    }

    public boolean m_5957_() {
        return false;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Opens this entity as a menu only when m_21830_ accepts the player, m_6047_ holds for
        // them and the hand is the main hand; anything else falls to the inherited behaviour.
        if (this.m_21830_(player) && hand == InteractionHand.MAIN_HAND && player.m_6047_()) {
            player.m_5893_(this);
            return InteractionResult.CONSUME;
        }
        return super.m_6071_(player, hand);
    }

    public boolean m_30426_() {
        return false;
    }

    public void updateItemStacks() {
        // The client copies synced values into its container, and the server publishes a copy of
        // each slot that changed. Swapping the directions would overwrite server state.
        if (f_19853_.f_46443_) {
            for (int i = 0; i < INVENTORYSIZE; i++)
                inventory.m_6836_(i, f_19804_.m_135370_(ITEMSTACKS[i]));
        } else {
            for (int i = 0; i < INVENTORYSIZE; i++)
                if (!ItemStack.m_41728_(f_19804_.m_135370_(ITEMSTACKS[i]), getItemInSlot(i)))
                    f_19804_.m_135381_(ITEMSTACKS[i], getItemInSlot(i).m_41777_());
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        ticksExisted++;
        updateItemStacks();

        // Scans a box reaching 2 blocks each way from the entity's block position, on the server
        // only.
        if (canPickupItems() && !f_19853_.f_46443_) {
            List<ItemEntity> list = f_19853_.m_45976_(ItemEntity.class, new AABB(
                    m_142538_().m_142082_(-2, -2, -2),
                    m_142538_().m_142082_(2, 2, 2)));
            // At most one item is picked up per tick
            for (ItemEntity ie : list) {
                if (isAttractedToItem(ie) && this.attemptItemPickup(ie)) {
                    // The item entity is removed only after a successful pickup; a failed one may
                    // still have had its stack shrunk by merging, and it stays in the world.
                    ie.m_6074_();
                    break;
                }
            }
        }
    }

    public abstract WaterAvoidingRandomStrollGoal getRandomStrollGoal();

    /**
     * Lower numbers take precedence within each selector; getRandomStrollGoal is called twice, so
     * priorities 3 and 7 each get their own stroll instance.
     */
    protected void m_8099_() {
        f_21345_.m_25352_(1, new FloatGoal(this));
        f_21345_.m_25352_(3, getRandomStrollGoal());
        f_21345_.m_25352_(4, new LeapAtTargetGoal(this, 0.4F));
        f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
        f_21345_.m_25352_(6, new FollowOwnerGoal(this, 1.0D, 16.0F, 4.0F, false));
        f_21345_.m_25352_(7, getRandomStrollGoal());
        f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        f_21346_.m_25352_(3, new HurtByTargetGoal(this, new Class[0]).m_26044_(new Class[0]));
        // Players are targeted only when the lambda passes.
        f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                (target) -> {
                    return this.m_21674_(target);
                }));
        f_21346_.m_25352_(5, new NonTameRandomTargetGoal<>(this, Mob.class, false, CompanionHelpers.getTargetSelectorForCompanion(this)));
        f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    public abstract boolean canPickupItems();

    public double getYOffset() {
        return 0;
    }

    /**
     * Nothing attracts by default, so a subclass that allows pickup must also override this or
     * nothing is taken.
     */
    public boolean isAttractedToItem(ItemEntity is) {
        return false;
    }

    public void dumpInventoryInGeneralDirection(Vec3 target) {
        // Aims a quarter block below the target.
        target = target.m_82492_(0, 0.25, 0);
        if (!f_19853_.f_46443_) {
            // Throws only the first non-empty stack
            for (int i = 0; i < INVENTORYSIZE; i++) {
                ItemStack is = getItemInSlot(i);
                if (!is.m_41619_()) {
                    ItemEntity itementity = new ItemEntity(this.f_19853_, this.m_20185_(),
                            this.m_20186_(), this.m_20189_(), is.m_41777_());
                    // Speed toward the target is 0.25 times the square root of m_20275_ for it,
                    // capped at 1: a value of 16 gives 0.25, and one of 0.25 gives 0.125. Sideways
                    // jitter of up to 1/32 is added on the first and third axes.
                    Vec3 dir = target.m_82546_(this.m_20318_(1.0F)).m_82541_()
                            .m_82490_(Math.min(1,
                                    Math.sqrt(this.m_20275_(target.f_82479_, target.f_82480_, target.f_82481_)))
                                    * 0.25);
                    itementity.m_20334_(itementity.m_20156_().f_82479_ + dir.f_82479_ + (Math.random() - 0.5D) / 16.0D,
                            itementity.m_20156_().f_82480_ + dir.f_82480_,
                            itementity.m_20156_().f_82481_ + dir.f_82481_ + (Math.random() - 0.5D) / 16.0D);
                    this.f_19853_.m_7967_(itementity);
                    // Clearing the slot does not lower lastInsertedSlotPosition.
                    this.setItemInSlot(i, ItemStack.f_41583_);
                    break;
                }
            }
        }
    }

    public boolean attemptItemPickup(ItemEntity itemEntity) {
        if (this.addItemStack(itemEntity.m_32055_())) {
            // On success the entity is also passed to the inherited m_21053_, and the tick removes
            // it afterwards.
            super.m_21053_(itemEntity);
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // Two rows of nine give 18 slots, matching the inventory size.
        return new ChestMenu(MenuType.f_39958_, id, player.m_150109_(), this.getContainer(), 2);
    }

    public Container m_141944_() {
        return this.getContainer();
    }
}
