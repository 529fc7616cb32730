// Stand-in for Minecraft 1.7.10's EntityPlayer (with FML's openGui): name, inventory, capabilities, open container,
// chat received (host list chatMessages), item use, dropping items.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {

    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    protected FoodStats field_71100_bB = new FoodStats();
    private ItemStack field_71074_e;
    private int field_71072_f;
    private final String name;
    // Host: every chat message this player received, oldest first.
    public final List<IChatComponent> chatMessages = new ArrayList<>();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.field_70129_M = 1.62F;
    }

    public String func_70005_c_() {
        return name;
    }

    public void func_145747_a(IChatComponent message) {
        chatMessages.add(message);
    }

    public void func_146105_b(IChatComponent message) {
        chatMessages.add(message);
    }

    public float func_70047_e() {
        return 0.12F;
    }

    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    public boolean func_71043_e(boolean ignoreHunger) {
        return (ignoreHunger || field_71100_bB.func_75121_c()) && !field_71075_bZ.field_75102_a;
    }

    public void func_71008_a(ItemStack stack, int duration) {
        if (stack != func_71011_bu() || duration > 0) {
            field_71074_e = stack;
            field_71072_f = duration;
        }
    }

    public ItemStack func_71011_bu() {
        return field_71074_e;
    }

    public void func_71041_bz() {
        field_71074_e = null;
        field_71072_f = 0;
    }

    // Using an item counts down each tick; at zero the item is finished (eaten) and the result replaces it.
    public void func_70071_h_() {
        // The game also calls the held item's per-tick using hook and makes eating particles and
        // sounds; none happen here.
        super.func_70071_h_();
        if (field_71074_e != null) {
            ItemStack current = field_71071_by.func_70448_g();
            if (current == field_71074_e) {
                if (--field_71072_f == 0 && !field_70170_p.field_72995_K) {
                    func_71036_o();
                }
            } else {
                func_71041_bz();
            }
        }
    }

    /**
     * The game also fires Forge's use-finish event here; this stub does not.
     */
    protected void func_71036_o() {
        if (field_71074_e != null) {
            int size = field_71074_e.field_77994_a;
            ItemStack result = field_71074_e.func_77950_b(field_70170_p, this);
            if (result != field_71074_e || result.field_77994_a != size) {
                field_71071_by.field_70462_a[field_71071_by.field_70461_c] = result;
                if (result.field_77994_a == 0) {
                    field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
                }
            }
            func_71041_bz();
        }
    }

    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        return func_146097_a(stack, false, traceItem);
    }

    /**
     * Both flags are ignored and the item gets no motion; the game scatters it when dropping
     * around and otherwise throws it along the look.
     */
    public EntityItem func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem) {
        if (stack == null || stack.field_77994_a == 0) {
            return null;
        }
        EntityItem entity = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + func_70047_e(),
                field_70161_v, stack);
        entity.field_145804_b = 40;
        field_70170_p.func_72838_d(entity);
        return entity;
    }

    /**
     * The game resets the open container to the player's own inventory container rather than to
     * null.
     */
    public void func_71053_j() {
        field_71070_bA = null;
    }

    // FML's FMLNetworkHandler.openGui: the server player gets the container, a client shows the screen.
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        NetworkRegistry registry = NetworkRegistry.INSTANCE;
        boolean client = FMLCommonHandler.instance().getSide() == Side.CLIENT;
        if (this instanceof EntityPlayerMP) {
            Object container = registry.getRemoteGuiContainer(mod, (EntityPlayerMP) this, modGuiId, world, x, y, z);
            if (container == null) {
                return;
            }
            field_71070_bA = (Container) container;
            if (client) {
                Minecraft mc = Minecraft.func_71410_x();
                mc.func_147108_a((GuiScreen) registry.getLocalGuiContainer(mod, mc.field_71439_g, modGuiId,
                        mc.field_71441_e, x, y, z));
            }
        } else if (client) {
            Minecraft.func_71410_x().func_147108_a((GuiScreen) registry.getLocalGuiContainer(mod, this, modGuiId,
                    world, x, y, z));
        }
    }
}
