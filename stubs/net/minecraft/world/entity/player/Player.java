// Host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    /** The menu the player has open, if any. */
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory();
    private boolean crouching;
    private int containerCounter;

    public Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    public Inventory m_150109_() { return inventory; }
    public boolean m_6047_() { return crouching; }
    public void m_20260_(boolean crouching) { this.crouching = crouching; }

    /**
     * Ids climb without wrapping, unlike Minecraft's server player, whose counter cycles 1 to 100.
     */
    public void m_5893_(MenuProvider provider) {
        f_36096_ = provider.m_7208_(++containerCounter, inventory, this);
    }
}
