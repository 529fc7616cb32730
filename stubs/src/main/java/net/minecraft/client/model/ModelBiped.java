// Stand-in for Minecraft 1.7.10's ModelBiped: the seven parts of a player-shaped model and its pose flags.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_78114_d;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_78112_f;
    public ModelRenderer field_78113_g;
    public ModelRenderer field_78123_h;
    public ModelRenderer field_78124_i;
    public int field_78120_m;
    public boolean field_78117_n;

    public ModelBiped(float expand) {
        field_78116_c = part(0, 0, -4, -8, -4, 8, 8, 8, expand, 0, 0);
        field_78114_d = part(32, 0, -4, -8, -4, 8, 8, 8, expand + 0.5f, 0, 0);
        field_78115_e = part(16, 16, -4, 0, -2, 8, 12, 4, expand, 0, 0);
        field_78112_f = part(40, 16, -3, -2, -2, 4, 12, 4, expand, -5, 2);
        // Minecraft mirrors the texture of the left arm and left leg, but this stub doesn't.
        field_78113_g = part(40, 16, -1, -2, -2, 4, 12, 4, expand, 5, 2);
        field_78123_h = part(0, 16, -2, 0, -2, 4, 12, 4, expand, -1.9f, 12);
        field_78124_i = part(0, 16, -2, 0, -2, 4, 12, 4, expand, 1.9f, 12);
    }

    private ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int d, float expand, float px, float py) {
        ModelRenderer part = new ModelRenderer(this, u, v);
        part.func_78790_a(x, y, z, w, h, d, expand);
        part.func_78793_a(px, py, 0f);
        return part;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale) {
        // Unlike Minecraft, no pose is set before drawing, so the limbs never swing.
        for (ModelRenderer part : new ModelRenderer[]{field_78116_c, field_78114_d, field_78115_e, field_78112_f, field_78113_g, field_78123_h, field_78124_i})
            part.func_78785_a(scale);
    }
}
