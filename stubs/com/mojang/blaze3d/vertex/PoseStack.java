// Host stand-in.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85836_() {
        poses.push(new Pose(m_85850_().pose.copy(), m_85850_().normal.copy()));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        m_85850_().pose.multiply(Matrix4f.translation((float) x, (float) y, (float) z));
    }

    public void m_85845_(Quaternion q) {
        m_85850_().pose.multiply(new Matrix4f(q));
        m_85850_().normal.mul(new Matrix3f(q));
    }

    public Pose m_85850_() {
        return poses.peek();
    }

    public record Pose(Matrix4f pose, Matrix3f normal) {
        public Matrix4f m_85861_() { return pose; }
        public Matrix3f m_85864_() { return normal; }
    }
}
