/*
 * Provides an operator-only test item: right-clicking it on the server throws a ReportedException
 * that carries a crash report, so the game's crash handling can be triggered on demand.
 */
package su.ixneren.content.common.items;

import net.minecraft.crash.CrashReport;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ReportedException;
import net.minecraft.world.World;

import su.ixneren.lib.handlers.content.items.basic.MetaItem;
import su.ixneren.lib.handlers.content.registry.IItemRegistry;
import su.ixneren.lib.handlers.injection.PermissionHandler;

public class ItemCrash extends MetaItem {

    public ItemCrash(String name, IItemRegistry reg) {
        super(name, reg);
        func_77637_a(CreativeTabs.field_78026_f);
        setLocalizedName("§cПалка для краша сервера");
        // Reuses the vanilla stick texture.
        func_111206_d("minecraft:stick");
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World worldIn, EntityPlayer entityPlayer) {
        if (worldIn.field_72995_K) return itemStack;
        // Server players who are not operators get nothing, and a player that is not an
        // EntityPlayerMP skips the permission check.
        if (entityPlayer instanceof EntityPlayerMP && !PermissionHandler.isOp((EntityPlayerMP) entityPlayer)) return itemStack;

        // The exception is thrown rather than returned, so this path never hands the stack back.
        CrashReport crashreport = CrashReport.func_85055_a(new Exception("Test Crash Item"), "Test Crash Using Crash Item");
        throw new ReportedException(crashreport);
    }
}
