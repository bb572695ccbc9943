/*
 * Draws the glare through the shared companion renderer, with the glare model and texture and no
 * extra turn.
 */
package net.calvetia.companions;

import java.util.Collection;

import net.calvetia.companions.client.model.obj.GroupObject;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class GlareEntityRenderer extends CompanionEntityRenderer<EntityGlare> {

    public GlareEntityRenderer(EntityRendererProvider.Context context) {
        super(context, "glare");
    }

    @Override
    protected Collection<GroupObject> getModel() {
        return ModelRegistry.glare;
    }
}
