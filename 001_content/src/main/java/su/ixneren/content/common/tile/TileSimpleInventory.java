/*
 * Keeps the tile's item slots in an array and serializes them as an "Items" list of compounds,
 * each tagged with its slot. The same write and read pair serves world saves and the client sync
 * packet, so the client receives exactly the slot data that is saved.
 */
package su.ixneren.content.common.tile;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile inventory over inventorySlots, sized by func_70302_i_. Subclasses add their own data in
 * writeCustomNBT/readCustomNBT, which serve saving, loading and the description packet alike.
 */
public abstract class TileSimpleInventory extends TileEntity implements IInventory {

    /**
     * Sized during field initialization, which runs before any subclass constructor body or field
     * initializer. func_70302_i_ must therefore return its count without relying on subclass
     * fields.
     */
    public ItemStack[] inventorySlots = new ItemStack[func_70302_i_()];

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        writeCustomNBT(tag);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        readCustomNBT(tag);
    }

    public void writeCustomNBT(NBTTagCompound tag) {
        NBTTagList items = new NBTTagList();

        for (int i = 0; i < inventorySlots.length; i++) {
            // Empty slots are not written; on reading, a fresh array restores them as null.
            if (inventorySlots[i] == null) continue;

            NBTTagCompound slot = new NBTTagCompound();
            // The slot index is stored as a byte and read back with & 255, so 0 to 255 round-trip:
            // slot 200 is stored as -56 and reads as 200.
            slot.func_74774_a("Slot", (byte) i);
            inventorySlots[i].func_77955_b(slot);
            items.func_74742_a(slot);
        }

        tag.func_74782_a("Items", items);
    }

    public void readCustomNBT(NBTTagCompound tag) {
        // 10 = compound tag type
        NBTTagList items = tag.func_150295_c("Items", 10);
        // A new array means slots absent from the tag end up empty instead of keeping their old
        // stacks.
        inventorySlots = new ItemStack[func_70302_i_()];

        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound slot = items.func_150305_b(i);
            int index = slot.func_74771_c("Slot") & 255;

            // Entries beyond the current size are skipped; for example, a saved slot 9 is dropped
            // when the tile has 9 slots.
            if (index < inventorySlots.length) inventorySlots[index] = ItemStack.func_77949_a(slot);
        }
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        writeCustomNBT(tag);
        // Only writeCustomNBT's output travels, not the base tile tag; onDataPacket reads it back
        // with readCustomNBT.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, -999, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        readCustomNBT(pkt.func_148857_g());
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return inventorySlots[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        inventorySlots[slot] = stack;
    }
}
