// Stand-in for the su.ixneren.lib library's MetaItem: an Item made by name for a registry and registered at once under the registry's
// mod id, in the creative tab shared when it was made, with its texture ("<modid>:[<folder>/]<name>"), glint,
// colour, lore lines (tooltip) and localized name.
package su.ixneren.lib.handlers.content.items.basic;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.lib.handlers.content.registry.IItemRegistry;

public class MetaItem extends Item {
    private static CreativeTabs commonCreativeTab;

    protected final String name;
    protected final IItemRegistry registry;
    private final List<String> lore = new ArrayList<>();
    private boolean effect;
    private Color color = Color.WHITE;
    private String localizedName;

    public MetaItem(String name, IItemRegistry registry) {
        this.name = name;
        this.registry = registry;
        func_77655_b(name);
        func_77637_a(commonCreativeTab);
        func_111206_d(registry.getModId() + ":" + name);
        GameRegistry.registerItem(this, name, registry.getModId());
        registry.addItem(name, this);
    }

    public static MetaItem of(String name, IItemRegistry registry) {
        return new MetaItem(name, registry);
    }

    /** Every MetaItem and MetaModelItem made after this call goes into the tab. */
    public static void setCommonCreativeTab(CreativeTabs tab) {
        commonCreativeTab = tab;
    }

    public MetaItem setTextureFolder(String folder) {
        func_111206_d(registry.getModId() + ":" + folder + "/" + name);
        return this;
    }

    public MetaItem setTextureName(String textureName) {
        func_111206_d(textureName);
        return this;
    }

    public MetaItem setEffect(boolean effect) {
        this.effect = effect;
        return this;
    }

    public MetaItem setColor(Color color) {
        this.color = color;
        return this;
    }

    public MetaItem addLore(String line) {
        lore.add(line);
        return this;
    }

    /** Lore written as one string, lines separated by "/n". */
    public MetaItem addFigmaLore(String text) {
        lore.addAll(Arrays.asList(text.split("/n")));
        return this;
    }

    public MetaItem setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
        return this;
    }

    public Item getItem() {
        return this;
    }

    public Color getColor() {
        return color;
    }

    public List<String> getLore() {
        return lore;
    }

    public String getTextureName() {
        return field_111218_cA;
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return effect || super.func_77636_d(stack);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return localizedName != null ? localizedName : super.func_77653_i(stack);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
        lines.addAll(lore);
    }
}
