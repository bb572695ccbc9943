package net.calvetia.companions;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.SpawnEggItem;

/**
 * Spawn egg whose entity type is read from its supplier on use, since the item may be made before
 * the entity types are registered.
 */
public class ModSpawnEggItem extends SpawnEggItem {

	private final Supplier<? extends EntityType<?>> type;

	public ModSpawnEggItem(Supplier<? extends EntityType<?>> type, int primaryColor, int secondaryColor, Properties properties) {
		super(null, primaryColor, secondaryColor, properties);
		this.type = type;
	}

	@Override
	public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
		return type.get();
	}
}
