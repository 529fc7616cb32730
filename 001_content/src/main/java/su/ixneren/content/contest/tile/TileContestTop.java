/*
 * Stores render transform settings: a rotation per axis, offsets, a scale, a bilateral flag and a
 * hover distance. writeDataToNBT and readDataFromNBT handle the same nine keys, and both the world
 * save and the client update packet go through them. On the client the packet tag is first handed
 * to ContestUtils.readFromNBT and then read into this tile. The setters return this so calls can
 * be chained. cachedTable and lastSyncTop are held only in memory and are neither saved nor
 * synced.
 */
package su.ixneren.content.contest.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.content.contest.utils.ContestUtils;
import su.ixneren.content.contest.utils.TableRenderUtils;

public class TileContestTop extends TileEntity {
    /**
     * Defaults for a fresh tile place things half a block along X and a full block along Z. A
     * loaded tag overwrites these values even when a key is missing.
     */
    float xRotation = 0f, yRotation = 0f, zRotation = 0;
    double xOffset = 0.5d, yOffset = 0.0d, zOffset = 1d;
    double scale = 1d;
    boolean bilateral = false;
    double hoverDistance = 5;

    /**
     * Kept in memory only and null until setCachedTable is called. Saving and loading never touch
     * it.
     */
    public TableRenderUtils.Table cachedTable;

    // ---------------------------------------- NBT ----------------------------------------
    public NBTTagCompound writeDataToNBT(NBTTagCompound tag) {
        tag.func_74776_a("xRotation", this.xRotation);
        tag.func_74776_a("yRotation", this.yRotation);
        tag.func_74776_a("zRotation", this.zRotation);
        tag.func_74780_a("xOffset", this.xOffset);
        tag.func_74780_a("yOffset", this.yOffset);
        tag.func_74780_a("zOffset", this.zOffset);
        tag.func_74780_a("scale", this.scale);
        tag.func_74757_a("bilateral", this.bilateral);
        tag.func_74780_a("hoverDistance", this.hoverDistance);
        return tag;
    }

    /**
     * Missing keys read as 0 or false instead of the field defaults. For example, a tag without
     * "scale" leaves the scale at 0 rather than 1.
     */
    public void readDataFromNBT(NBTTagCompound tag) {
        this.xRotation = tag.func_74760_g("xRotation");
        this.yRotation = tag.func_74760_g("yRotation");
        this.zRotation = tag.func_74760_g("zRotation");
        this.xOffset = tag.func_74769_h("xOffset");
        this.yOffset = tag.func_74769_h("yOffset");
        this.zOffset = tag.func_74769_h("zOffset");
        this.scale = tag.func_74769_h("scale");
        this.bilateral = tag.func_74767_n("bilateral");
        this.hoverDistance = tag.func_74769_h("hoverDistance");
    }

    public void func_145841_b(NBTTagCompound tag) {
        // The base tile fields, including position, are written before the nine data keys.
        super.func_145841_b(tag);
        writeDataToNBT(tag);
    }

    public void func_145839_a(NBTTagCompound tag) {
        // The base tile fields are read first, so position is set before this tile's data is
        // loaded.
        super.func_145839_a(tag);
        readDataFromNBT(tag);

        Invoke.server(() -> {
        });
    }

    @Override
    public Packet func_145844_m() {
        // Carries the values readDataFromNBT reads back in onDataPacket.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, writeDataToNBT(new NBTTagCompound()));
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        // The same packet tag goes to ContestUtils.readFromNBT before this tile reads its own keys
        // from it.
        ContestUtils.readFromNBT(pkt.func_148857_g());
        readDataFromNBT(pkt.func_148857_g());
    }

    /**
     * A plain timestamp field. It is never written to NBT, so it resets on reload.
     */
    public long lastSyncTop;

    // standard methods
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        // With an infinite bounding box the renderer never culls this tile by its block bounds, so
        // content offset or scaled beyond the block stays visible.
        return TileEntity.INFINITE_EXTENT_AABB;
    }

    public float getXRotation() {
        return xRotation;
    }

    public float getYRotation() {
        return yRotation;
    }

    public float getZRotation() {
        return zRotation;
    }

    public double getXOffset() {
        return xOffset;
    }

    public double getYOffset() {
        return yOffset;
    }

    public double getZOffset() {
        return zOffset;
    }

    public double getScale() {
        return scale;
    }

    public boolean isBilateral() {
        return bilateral;
    }

    public double getHoverDistance() {
        return hoverDistance;
    }

    public long getLastSyncTop() {
        return lastSyncTop;
    }

    public TableRenderUtils.Table getCachedTable() {
        return cachedTable;
    }

    /**
     * The setters only assign the field. They neither mark the tile dirty nor send a packet, so
     * the caller has to arrange saving and syncing.
     */
    public TileContestTop setXRotation(float xRotation) {
        this.xRotation = xRotation;
        return this;
    }

    public TileContestTop setYRotation(float yRotation) {
        this.yRotation = yRotation;
        return this;
    }

    public TileContestTop setZRotation(float zRotation) {
        this.zRotation = zRotation;
        return this;
    }

    public TileContestTop setXOffset(double xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public TileContestTop setYOffset(double yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public TileContestTop setZOffset(double zOffset) {
        this.zOffset = zOffset;
        return this;
    }

    public TileContestTop setScale(double scale) {
        this.scale = scale;
        return this;
    }

    public TileContestTop setBilateral(boolean bilateral) {
        this.bilateral = bilateral;
        return this;
    }

    public TileContestTop setHoverDistance(double hoverDistance) {
        this.hoverDistance = hoverDistance;
        return this;
    }

    public TileContestTop setLastSyncTop(long lastSyncTop) {
        this.lastSyncTop = lastSyncTop;
        return this;
    }

    public TileContestTop setCachedTable(TableRenderUtils.Table cachedTable) {
        this.cachedTable = cachedTable;
        return this;
    }
}
