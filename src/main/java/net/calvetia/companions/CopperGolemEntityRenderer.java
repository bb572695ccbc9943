/*
 * Draws the copper golem through the shared companion renderer, with its coppergolem model and
 * texture and no turn beyond the body yaw.
 */
package net.calvetia.companions;

import java.util.Collection;

import net.calvetia.companions.client.model.obj.GroupObject;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class CopperGolemEntityRenderer extends CompanionEntityRenderer<EntityCopperGolem> {

    public CopperGolemEntityRenderer(EntityRendererProvider.Context context) {
        super(context, "coppergolem");
    }

    @Override
    protected Collection<GroupObject> getModel() {
        return ModelRegistry.coppergolem;
    }
}
