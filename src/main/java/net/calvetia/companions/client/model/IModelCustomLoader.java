/*
 * Contract for model loaders: a type name, the file suffixes they handle, and loading one
 * resource, which may fail with ModelFormatException.
 */
package net.calvetia.companions.client.model;

import net.minecraft.resources.ResourceLocation;

public interface IModelCustomLoader {
    String getType();

    String[] getSuffixes();

    IModelCustom loadInstance(final ResourceLocation resource) throws ModelFormatException;
}
