package net.calvetia.companions.client.model;

/**
 * A loaded model.
 */
public interface IModelCustom {
}
