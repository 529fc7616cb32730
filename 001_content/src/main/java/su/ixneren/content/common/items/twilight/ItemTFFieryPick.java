package su.ixneren.content.common.items.twilight;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.util.IIcon;

public class ItemTFFieryPick extends ItemPickaxe {
    private IIcon icon;

    public ItemTFFieryPick(ToolMaterial material) {
        super(material);
    }

    @Override
    public void func_94581_a(IIconRegister reg) {
        this.icon = reg.func_94245_a("metacontent:fieryPick");
    }

    @Override
    public IIcon func_77617_a(int dmg) {
        return this.icon;
    }
}
