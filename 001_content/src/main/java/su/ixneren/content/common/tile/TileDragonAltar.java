/*
 * Tile entity for an altar that holds up to twelve dragon eye items, one per slot, inserted by a
 * player or through its sides. addItem checks the active flag, the cooldown measured from
 * lastSummon and the item check. It then copies one item into the first empty slot and pushes the
 * tile state to nearby players. Each tick calls summon, which returns at once on the client.
 * lastSummon and tileActiveMode survive saving through NBT; lastPlayer does not.
 */
package su.ixneren.content.common.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.content.proxy.CommonProxy;
import su.ixneren.dragons.entity.enums.DragonType;
import su.ixneren.lib.utils.TileUpdateUtils;

public class TileDragonAltar extends TileSimpleInventory implements ISidedInventory {

    /**
     * 30 seconds in milliseconds: 30 * 1_000 = 30000.
     */
    public static final long COOLDOWN_MILLIS = 30 * 1_000;

    /**
     * Wall-clock time of the last setCooldown call; zero on a fresh tile, so isAvailable is true
     * right away.
     */
    public long lastSummon;

    public EntityPlayer lastPlayer;

    /**
     * Starts true; while false, addItem refuses every item.
     */
    public boolean tileActiveMode = true;

    private boolean initialized = false;

    private static final String NBT_TAG_TILE_ACTIVE_MODE = "tileActiveMode";


    /**
     * Places one copy of stack into the first empty slot. Returns false when inactive, on
     * cooldown, for an item isValidItem rejects, or when every slot is full.
     */
    public boolean addItem(EntityPlayer player, ItemStack stack) {

        if (!tileActiveMode) return false;

        // Recorded before the cooldown and item checks, so a rejected attempt still overwrites it.
        lastPlayer = player;

        if (!isAvailable()) return false;

        if (!isValidItem(stack)) return false;

        boolean did = false;

        for (int i = 0; i < func_70302_i_(); i++) {

            if (func_70301_a(i) != null) continue;

            did = true;

            // A copy with size 1 keeps the slot at exactly one item, matching the stack limit of
            // 1.
            ItemStack stackToAdd = stack.func_77946_l();
            stackToAdd.field_77994_a = 1;
            func_70299_a(i, stackToAdd);

            // A player in creative mode keeps the stack. A null player counts as non-creative, so
            // the stack still shrinks.
            if (player == null || !player.field_71075_bZ.field_75098_d) {

                stack.field_77994_a--;

                if (stack.field_77994_a == 0 && player != null) {
                    // When the stack runs out, clears the inventory slot at the player's current
                    // item index.
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }

            }

            // Stops after the first empty slot, so each call places at most one item.
            break;

        }

        // Sends an update only when a slot actually changed.
        if (did) TileUpdateUtils.dispatchTEToNearbyPlayers(field_145850_b, field_145851_c, field_145848_d, field_145849_e);

        return did;

    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        summon();
    }

    public void summon() {
        // Returns on the client world, so only the server goes on.
        if (field_145850_b.field_72995_K) return;

        Invoke.server(() -> {
        });

    }

    public int getFreeSlots() {

        int amount = 0;

        for (int i = 0; i < func_70302_i_(); i++)
            if (inventorySlots[i] == null) amount++;

        return amount;

    }

    public void setCooldown() {
        lastSummon = System.currentTimeMillis();
    }

    public boolean isAvailable() {
        // Example: lastSummon = 1000 makes the altar available again from 31000 ms.
        return System.currentTimeMillis() >= (lastSummon + COOLDOWN_MILLIS);
    }

    public boolean isValidItem(ItemStack stack) {

        for (DragonType element : DragonType.values()) {

            // INFINITY is skipped here; the infinity altar subclass accepts that type.
            if (element.toString().equals("INFINITY")) continue;

            // Matches by registry name: the type name in lower case plus "_eye".
            if (stack.func_77973_b() == CommonProxy.contentItemRegistry.getItem(element.toString().toLowerCase() + "_eye")) return true;

        }

        return false;

    }

    public DragonType getElement(ItemStack stack) {

        for (DragonType element : DragonType.values()) {

            if (element.toString().equals("INFINITY")) continue;

            if (stack.func_77973_b() == CommonProxy.contentItemRegistry.getItem(element.toString().toLowerCase() + "_eye")) return element;

        }

        // null when no non-INFINITY type matches, so callers must handle a null result.
        return null;

    }

    @Override
    public void writeCustomNBT(NBTTagCompound tag) {

        super.writeCustomNBT(tag);

        tag.func_74772_a("lastSummon", lastSummon);
        tag.func_74757_a(NBT_TAG_TILE_ACTIVE_MODE, tileActiveMode);

    }

    @Override
    public void readCustomNBT(NBTTagCompound tag) {

        super.readCustomNBT(tag);

        // A missing key reads as 0, which leaves the altar off cooldown.
        lastSummon = tag.func_74763_f("lastSummon");
        // A missing key reads as false, so a tag without it loads the altar as inactive.
        tileActiveMode = tag.func_74767_n(NBT_TAG_TILE_ACTIVE_MODE);

    }

    @Override
    public int func_70302_i_() {
        // Twelve slots with a stack limit of 1 cap the altar at twelve eyes.
        return 12;
    }

    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        // An infinite box stops the renderer from culling the tile when its block is out of view.
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public String func_145825_b() {
        return "Dragon Summon";
    }

    @Override
    public int func_70297_j_() {
        return 1;
    }

    @Override
    public int[] func_94128_d(int side) {

        // Only the highest-index filled slot is offered to automation, so the last slot filled is
        // pulled first. Example: slots 0 and 3 filled gives {3}.
        int accessibleSlot = -1;

        for (int i = 0; i < func_70302_i_(); i++)
            if (func_70301_a(i) != null) accessibleSlot = i;

        return accessibleSlot == -1 ? new int[0] : new int[]{accessibleSlot};

    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        // Side insertion uses only the item check and skips the active flag and the cooldown that
        // addItem enforces.
        return isValidItem(stack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        // Extraction is allowed from every side and slot offered.
        return true;
    }

}
