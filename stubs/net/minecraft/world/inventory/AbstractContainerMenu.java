// Host stand-in (see README).
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    public final MenuType menuType;
    public final int f_38840_;

    protected AbstractContainerMenu(MenuType menuType, int id) {
        this.menuType = menuType;
        f_38840_ = id;
    }
}
