/*
 * Builds a biped armour model that shows only the body parts for one armour slot number, and
 * renders it with the wearer's pose flags. The constructor sets the visibility flags once.
 * func_78088_a copies state from the entity on each call before it hands off to ModelBiped.
 */
package su.ixneren.content.client.model;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class ModelTFFieryArmor extends ModelBiped {
	public ModelTFFieryArmor(int part, float expand) {
		super(expand);
		// part 0 shows only field_78116_c; 1 shows field_78115_e, field_78112_f and field_78113_g;
		// 2 shows field_78115_e, field_78123_h and field_78124_i; 3 shows field_78123_h and
		// field_78124_i. Any other value keeps ModelBiped's defaults.
		switch (part) {
		case 0:
			this.field_78116_c.field_78806_j = true;
			this.field_78114_d.field_78806_j = false;
			this.field_78115_e.field_78806_j = false;
			this.field_78112_f.field_78806_j = false;
			this.field_78113_g.field_78806_j = false;
			this.field_78123_h.field_78806_j = false;
			this.field_78124_i.field_78806_j = false;
			break;
		case 1:
			this.field_78116_c.field_78806_j = false;
			this.field_78114_d.field_78806_j = false;
			this.field_78115_e.field_78806_j = true;
			this.field_78112_f.field_78806_j = true;
			this.field_78113_g.field_78806_j = true;
			this.field_78123_h.field_78806_j = false;
			this.field_78124_i.field_78806_j = false;
			break;
		case 2:
			this.field_78116_c.field_78806_j = false;
			this.field_78114_d.field_78806_j = false;
			this.field_78115_e.field_78806_j = true;
			this.field_78112_f.field_78806_j = false;
			this.field_78113_g.field_78806_j = false;
			this.field_78123_h.field_78806_j = true;
			this.field_78124_i.field_78806_j = true;
			break;
		case 3:
			this.field_78116_c.field_78806_j = false;
			this.field_78114_d.field_78806_j = false;
			this.field_78115_e.field_78806_j = false;
			this.field_78112_f.field_78806_j = false;
			this.field_78113_g.field_78806_j = false;
			this.field_78123_h.field_78806_j = true;
			this.field_78124_i.field_78806_j = true;
		}
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount,
			float age, float yaw, float pitch, float scale) {
		// With a null entity, both flags keep whatever the previous render set, because the model
		// instance holds them between calls.
		if (entity != null)
			this.field_78117_n = entity.func_70093_af();
		if (entity != null && (entity instanceof EntityLivingBase))
			this.field_78120_m = (((EntityLivingBase) entity)
					.func_70694_bm() != null) ? 1 : 0;
		// These two calls with 0.0D bracket the superclass render; keep super.func_78088_a between
		// them.
		Minecraft.func_71410_x().field_71460_t.func_78483_a(0.0D);
		super.func_78088_a(entity, limbSwing, limbSwingAmount, age, yaw, pitch, scale);
		Minecraft.func_71410_x().field_71460_t.func_78463_b(0.0D);
	}
}
