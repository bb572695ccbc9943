// Host stand-in.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;
    final int backgroundColor, highlightColor;

    public SpawnEggItem(@Nullable EntityType<?> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        return defaultType;
    }

    /** Spawns the type standing on the clicked block. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Always spawns on top and keeps the stack, unlike Minecraft, which uses the clicked face
        // and shrinks it.
        BlockPos pos = context.m_8083_();
        Entity entity = m_43228_(null).m_20615_(context.m_43725_());
        entity.m_6034_(pos.x() + 0.5, pos.y() + 1, pos.z() + 0.5);
        context.m_43725_().m_7967_(entity);
        return InteractionResult.CONSUME;
    }
}
