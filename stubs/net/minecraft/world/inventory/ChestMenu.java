// Host stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int rows;

    /**
     * Unlike Minecraft, adds no slots, checks no size.
     */
    public ChestMenu(MenuType type, int id, Inventory playerInventory, Container container, int rows) {
        super(type, id);
        this.container = container;
        this.rows = rows;
    }

    public Container m_39261_() { return container; }
    public int m_39265_() { return rows; }
}
