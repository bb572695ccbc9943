/*
 * Draws the allay through the shared companion renderer. While spinTicks is non-zero it adds a
 * spin about the same axis as the body yaw, after the yaw is applied.
 */
package net.calvetia.companions;

import java.util.Collection;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.calvetia.companions.client.model.obj.GroupObject;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class AllayEntityRenderer extends CompanionEntityRenderer<EntityAllay> {

    public AllayEntityRenderer(EntityRendererProvider.Context context) {
        super(context, "allay");
    }

    @Override
    protected Collection<GroupObject> getModel() {
        return ModelRegistry.allay;
    }

    /**
     * One full turn over the 17 ticks that spinTicks counts through.
     */
    @Override
    protected void rotate(EntityAllay entity, float partialTicks, PoseStack poseStack) {
        // A spinTicks of 0 means no spin. Example: spinTicks 3 at partialTicks 0.125 gives (3 - 1
        // + 0.125) / 17 * 360 = 45 degrees, and spinTicks 1 at partialTicks 0 starts at 0.
        if (entity.spinTicks != 0)
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_((entity.spinTicks - 1 + partialTicks) / 17f * 360f));
    }
}
