/*
 * Shared drawing path for the companion renderers. Each subclass supplies its model collection and
 * may add a rotate step, while this class owns the texture, the pose changes and the per-corner
 * vertex output. On each frame the pose is lifted and turned, rotate is applied, and then every
 * face's corners are transformed and written out with one normal per face.
 */
package net.calvetia.companions;

import java.util.Collection;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import net.calvetia.companions.client.model.obj.Face;
import net.calvetia.companions.client.model.obj.GroupObject;
import net.calvetia.companions.client.model.obj.Vertex;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws a companion's OBJ model from ModelRegistry, lifted by its size and bob and turned by its
 * body yaw.
 */
public abstract class CompanionEntityRenderer<T extends GenericCompanion> extends EntityRenderer<T> {

    /**
     * Also the key read from ModelRegistry.sizes on every frame and the texture file stem, so
     * "allay" gives textures/entity/allay.png in the mod's namespace.
     */
    private final String name;
    private final ResourceLocation texture;

    protected CompanionEntityRenderer(EntityRendererProvider.Context context, String name) {
        super(context);
        this.name = name;
        this.texture = new ResourceLocation(CompanionsMod.MODID, "textures/entity/" + name + ".png");
    }

    // Read on every frame, since ModelRegistry.register() replaces the collections.
    protected abstract Collection<GroupObject> getModel();

    // Extra turns after the yaw.
    protected void rotate(T entity, float partialTicks, PoseStack poseStack) {
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        // The pose changes made between here and m_85849_ are undone before super.m_7392_ runs, so
        // it sees the pose the caller passed.
        poseStack.m_85836_();
        // After normalising, the model's top stands at y = 0.
        poseStack.m_85837_(0, ModelRegistry.sizes.get(name) + entity.getYOffset(), 0);
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-entity.f_20883_));
        rotate(entity, partialTicks, poseStack);
        // Read once, after all the turns; the same two matrices serve every corner of every face.
        Matrix4f pose = poseStack.m_85850_().m_85861_();
        Matrix3f normalMatrix = poseStack.m_85850_().m_85864_();
        // A single buffer for the whole model, keyed by the texture that m_5478_ returns.
        VertexConsumer buffer = buffers.m_6299_(RenderType.m_110452_(m_5478_(entity)));
        for (GroupObject group : getModel()) {
            for (Face face : group.faces) {
                // Computed from the face's untransformed corners and then only rotated by
                // normalMatrix, so the lift has no effect on it. Every corner of a face shares
                // this normal, and the file's vn values are not used here.
                Vector3f normal = face.calculateFaceNormal();
                normal.m_122249_(normalMatrix);
                for (int i = 0; i < face.vertices.length; i++) {
                    Vertex vertex = face.vertices[i];
                    Vertex uv = face.textureCoordinates[i];
                    // The Vertex objects stay in the model across frames, so revert is called
                    // before transform(pose) on each one and the x, y, z written out come from
                    // this frame's pose.
                    vertex.revert();
                    vertex.transform(pose);
                    // Colour is opaque white. A corner with no texture coordinate gets uv (0, 0).
                    buffer.m_5954_(vertex.x, vertex.y, vertex.z, 1f, 1f, 1f, 1f, uv == null ? 0 : uv.x, uv == null ? 0 : uv.y,
                            OverlayTexture.f_118083_, packedLight, normal.m_122239_(), normal.m_122260_(), normal.m_122269_());
                }
            }
        }
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffers, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return texture;
    }
}
