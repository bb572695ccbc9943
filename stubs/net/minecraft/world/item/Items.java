// Host stand-in. Vanilla items are named by their field.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41978_ = register("f_41978_");
    public static final Item f_42000_ = register("f_42000_");
    public static final Item f_42398_ = register("f_42398_");

    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
