package su.ixneren.content.common.items.twilight;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.ItemSword;
import net.minecraft.util.IIcon;

public class ItemTFFierySword extends ItemSword {
    private IIcon icon;

    public ItemTFFierySword(ToolMaterial material) {
        super(material);
    }

    @Override
    public void func_94581_a(IIconRegister reg) {
        this.icon = reg.func_94245_a("metacontent:fierySword");
    }

    @Override
    public IIcon func_77617_a(int dmg) {
        return this.icon;
    }
}
