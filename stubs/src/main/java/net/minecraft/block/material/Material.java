// Stand-in for Minecraft 1.7.10's Material: solidity and replaceability of a block kind.
package net.minecraft.block.material;

public class Material {

    public static final Material field_151579_a = new Material(false).func_76231_i();
    public static final Material field_151578_c = new Material(true);
    public static final Material field_151576_e = new Material(true);
    public static final Material field_151573_f = new Material(true);

    private final boolean solid;
    private boolean replaceable;

    /**
     * Solidity is a constructor argument here; Minecraft's constructor takes a MapColor instead.
     */
    public Material(boolean solid) {
        this.solid = solid;
    }

    protected Material func_76231_i() {
        replaceable = true;
        return this;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean func_76222_j() {
        return replaceable;
    }
}
