// Stand-in for Minecraft 1.7.10's TileEntity (with Forge's additions): position, world, NBT save/load by id mapping,
// ticking, description packet.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * A class without a working no-argument constructor makes this throw. The game instead catches the
 * exception, prints it and returns null, so that tile is skipped.
 */
public class TileEntity {

    public static final AxisAlignedBB INFINITE_EXTENT_AABB = AxisAlignedBB.func_72330_a(Double.NEGATIVE_INFINITY,
            Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY,
            Double.POSITIVE_INFINITY);
    private static final Map<String, Class<? extends TileEntity>> field_145855_i = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, String> field_145853_j = new HashMap<>();

    protected World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;
    protected boolean field_145846_f;
    public int field_145847_g = -1;
    public Block field_145854_h;

    public static void func_145826_a(Class<? extends TileEntity> cls, String id) {
        if (field_145855_i.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id: " + id);
        }
        field_145855_i.put(id, cls);
        field_145853_j.put(cls, id);
    }

    public static String mappingOf(Class<? extends TileEntity> cls) {
        return field_145853_j.get(cls);
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        field_145850_b = world;
    }

    public void func_145839_a(NBTTagCompound tag) {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound tag) {
        String id = field_145853_j.get(getClass());
        if (id == null) {
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        }
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    public void func_145845_h() {
    }

    public static TileEntity func_145827_c(NBTTagCompound tag) {
        Class<? extends TileEntity> cls = field_145855_i.get(tag.func_74779_i("id"));
        if (cls == null) {
            return null;
        }
        try {
            TileEntity tile = cls.getDeclaredConstructor().newInstance();
            tile.func_145839_a(tag);
            return tile;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public Block func_145838_q() {
        if (field_145854_h == null && field_145850_b != null) {
            field_145854_h = field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e);
        }
        return field_145854_h;
    }

    public Packet func_145844_m() {
        return null;
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        field_145846_f = true;
    }

    public void func_145829_t() {
        field_145846_f = false;
    }

    public void func_145836_u() {
        field_145854_h = null;
        field_145847_g = -1;
    }

    public boolean canUpdate() {
        return true;
    }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
    }

    public boolean shouldRefresh(Block oldBlock, Block newBlock, int oldMeta, int newMeta, World world, int x, int y,
                                 int z) {
        return true;
    }
}
