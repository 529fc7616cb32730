// Stand-in for Minecraft 1.7.10's ModelRenderer: a model part with its box count, rotation point, texture size and
// visibility; rendering draws nothing.
package net.minecraft.client.model;

public class ModelRenderer {
    public boolean field_78806_j = true;
    public float field_78800_c, field_78797_d, field_78798_e;
    public float field_78801_a, field_78799_b;
    public int boxes;

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
        field_78801_a = model.field_78090_t;
        field_78799_b = model.field_78089_u;
    }

    /** addBox */
    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
        return func_78790_a(x, y, z, width, height, depth, 0f);
    }

    /** addBox with an expansion */
    public ModelRenderer func_78790_a(float x, float y, float z, int width, int height, int depth, float expand) {
        boxes++;
        return this;
    }

    /** setRotationPoint */
    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    /** setTextureSize */
    public ModelRenderer func_78787_b(int width, int height) {
        field_78801_a = width;
        field_78799_b = height;
        return this;
    }

    /** render: draws nothing (no GL). */
    public void func_78785_a(float scale) {
    }
}
