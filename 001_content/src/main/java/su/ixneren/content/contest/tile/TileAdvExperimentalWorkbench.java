/*
 * Variant of the experimental workbench that multiplies every recipe input amount by an integer
 * modifier. Both the start check and the ingredient consumption scale each input by it, and the
 * client packets for clicking an input or taking the result carry it to the server. The modifier
 * goes into the world save and into the sync data from writeDataToNBT, so it survives reloads and
 * reaches clients. Model, animation and texture come from the advanced entries in ContestRegistry.
 */
package su.ixneren.content.contest.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

import su.ixneren.content.client.locations.IAnimatedBlockModel;
import su.ixneren.content.contest.ContestRegistry;
import su.ixneren.content.contest.container.ContainerWorkbench;
import su.ixneren.content.contest.gui.GuiAdvWorkbench;
import su.ixneren.content.contest.ingredients.IIngredient;
import su.ixneren.content.contest.packets.workbench.ClickInputItemC2S;
import su.ixneren.content.contest.packets.workbench.TakeResultC2S;
import su.ixneren.content.contest.utils.RecipeProcess;

public class TileAdvExperimentalWorkbench extends TileExperimentalWorkbench {
    /**
     * Multiplier for every input amount; at its starting value of 1 recipes cost the same as on
     * the base workbench. Example: an input of 4 with a modifier of 3 needs 12 in storage and
     * consumes 12.
     */
    protected int modifier = 1;

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer p) {
        return new GuiAdvWorkbench((ContainerWorkbench) getServerGuiElement(p));
    }

    public void startRecipe() {
        // The storage is snapshotted first, so a failure on a later input can undo the amounts
        // already taken for earlier inputs.
        NBTTagList nbtTagList = writeStorageToNbt();

        for (IIngredient in : getSelected().getInputs()) {
            // если он не смог извлечь нужное количество ингредиентов,
            // то он вернет старое состояния анвентаря
            boolean success = consumeIngredient(in, in.getAmount() * modifier);

            // The snapshot is restored and no process is created, which leaves the storage as it
            // was before the call.
            if (!success) {
                readStorageFromNbt(nbtTagList);
                return;
            }
        }

        // The process is created only after every scaled input has been taken.
        setRecipeProcess(new RecipeProcess(getSelected()));
    }

    @Override
    public boolean canStartRecipe() {
        if (getSelected() == null) return false;
        if (getRecipeProcess() != null) return false;

        for (IIngredient in : getSelected().getInputs()) {
            // Example: an input of 2 with a modifier of 5 needs at least 10 stored, summed across
            // all matching storage entries.
            if (getHasAmount(in) < (in.getAmount() * modifier)) return false;
        }

        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void clickInputItem(IIngredient in) {
        // Sends the current modifier where the base workbench always sends 1.
        new ClickInputItemC2S(in.writeToNBT(new NBTTagCompound()), field_145851_c, field_145848_d, field_145849_e, modifier).sendToServer();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void requestTakeResult() {
        new TakeResultC2S(field_145851_c, field_145848_d, field_145849_e, modifier).sendToServer();
    }

    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);

        tag.func_74768_a("modifier", modifier);
    }

    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);

        // func_74762_e gives 0 for a missing key, so a tag saved without "modifier" loads as 0,
        // which scales every input amount to 0.
        modifier = tag.func_74762_e("modifier");
    }

    /**
     * Overriding the sync payload puts the modifier into the base class's world save as well,
     * because func_145841_b in the base calls this method.
     */
    public NBTTagCompound writeDataToNBT(NBTTagCompound tag) {
        super.writeDataToNBT(tag);
        tag.func_74768_a("modifier", modifier);
        return tag;
    }

    public void readDataFromNBT(NBTTagCompound tag) {
        super.readDataFromNBT(tag);
        modifier = tag.func_74762_e("modifier");
    }

    @Override
    public ResourceLocation getModelLocation(IAnimatedBlockModel iAnimatedBlockModel) {
        return ContestRegistry.ADV_EXP_WORKBENCH_MODEL.get();
    }

    @Override
    public ResourceLocation getAnimationLocation(IAnimatedBlockModel iAnimatedBlockModel) {
        return ContestRegistry.ADV_EXP_WORKBENCH_ANIMATION.get();
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatedBlockModel iAnimatedBlockModel) {
        return ContestRegistry.ADV_EXP_WORKBENCH_TEXTURE.get();
    }

    public int getModifier() {
        return modifier;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }
}
