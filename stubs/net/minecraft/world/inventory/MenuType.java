// Host stand-in.
package net.minecraft.world.inventory;

public class MenuType {
    public static final MenuType f_39958_ = new MenuType();
}
