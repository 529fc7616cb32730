/*
 * Tile entity for a workbench where a recipe is chosen, an internal ingredient storage is filled
 * and a timed recipe process runs. The storage is a list of ingredients matched by equals.
 * canStartRecipe checks the summed totals, and startRecipe consumes each input and rolls the
 * storage back from an NBT snapshot if any input falls short, before it creates a RecipeProcess.
 * The tick method advances that process once every eleven ticks and, on the server, marks the
 * block for update whenever the process reports a change. The selection, process and storage are
 * saved to NBT and the full tag is sent to clients, whose methods only send request packets. A
 * GeckoLib controller loops a single working animation.
 */
package su.ixneren.content.contest.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.content.client.locations.IAnimatedBlockModel;
import su.ixneren.content.common.network.IHusGui;
import su.ixneren.content.contest.ContestRegistry;
import su.ixneren.content.contest.container.ContainerWorkbench;
import su.ixneren.content.contest.gui.GuiWorkbench;
import su.ixneren.content.contest.ingredients.IIngredient;
import su.ixneren.content.contest.ingredients.Ingredient;
import su.ixneren.content.contest.packets.workbench.ChangeItemC2S;
import su.ixneren.content.contest.packets.workbench.ClickInputItemC2S;
import su.ixneren.content.contest.packets.workbench.SpeedBoostC2S;
import su.ixneren.content.contest.packets.workbench.StartRecipeC2S;
import su.ixneren.content.contest.packets.workbench.TakeResultC2S;
import su.ixneren.content.contest.tweaker.RecipeManager;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.content.contest.utils.RecipeProcess;
import su.ixneren.content.contest.utils.WorkbenchUtils;

public class TileExperimentalWorkbench extends TileEntity implements IAnimatedBlockModel, IHusGui {
    /**
     * The factory handed to GeckoLib through getFactory.
     */
    private final AnimationFactory factory = new AnimationFactory(this, true);

    /**
     * Persisted as its output stack and resolved again through RecipeManager on load. Null means
     * no recipe is chosen.
     */
    private WBRecipe selected = null;
    private RecipeProcess recipeProcess = null;
    /**
     * addToStorage merges equal ingredients into one entry, but readStorageFromNbt and
     * setStorageItems add entries as given. For that reason getHasAmount and consumeIngredient
     * scan every matching entry.
     */
    private List<IIngredient> storageItems = new ArrayList<>(); // IIngredient for Storage

    /**
     * Countdown between process updates. Reset to 10 after each update, it gives one update every
     * 11 ticks: 0, then 10 down to 1, then 0 again.
     */
    private int ticksForUpdate = 0; // call recipeProcess.update()

    public boolean isRecipeStarted() {
        return recipeProcess != null;
    }

    public boolean isRecipeCompleted() {
        return recipeProcess != null && recipeProcess.isComplete();
    }

    /**
     * Sums every entry equal to the ingredient. Example: entries A×3, B×2 and A×4 give 7 for A.
     */
    public int getHasAmount(IIngredient in) {
        int amount = 0;

        for (IIngredient stored : storageItems) {
            if (!stored.equals(in)) continue;

            amount += stored.getAmount();
        }

        return amount;
    }

    /**
     * Takes from matching entries in list order, removing an entry it empties and shrinking one it
     * only partly uses. Example: a need of 5 with entries A×3 and A×4 removes the first entry and
     * leaves the second at 2. A false result means storage ran short, but the amounts already
     * taken stay taken, so the caller must restore a snapshot. An amount of 0 returns true without
     * touching storage, and a negative amount returns false.
     */
    public boolean consumeIngredient(IIngredient in, int amount) {
        Iterator<IIngredient> ingredients = storageItems.iterator();
        while (ingredients.hasNext() && amount > 0) {
            IIngredient ingredient = ingredients.next();

            if (!in.equals(ingredient)) continue;
            int take = Math.min(amount, ingredient.getAmount());

            amount -= take;

            if (take == ingredient.getAmount()) ingredients.remove();
            else ingredient.setAmount(ingredient.getAmount() - take);
        }

        return (amount == 0);
    }

    /**
     * The amount is added to the first equal entry. When nothing matches, the passed object itself
     * goes into the list, so later merges mutate that same object.
     */
    public void addToStorage(IIngredient in) {
        for (IIngredient stored : storageItems) {
            if (!stored.equals(in)) continue;
            stored.setAmount(stored.getAmount() + in.getAmount());
            return;
        }

        storageItems.add(in);
    }

    /**
     * Needs a selected recipe, no process already running and, for each input, a stored total of
     * at least that input's amount.
     */
    public boolean canStartRecipe() {
        if (selected == null) return false;
        if (recipeProcess != null) return false;

        for (IIngredient in : selected.getInputs()) {
            if (getHasAmount(in) < in.getAmount()) return false;
        }

        return true;
    }

    /**
     * Serialises each entry into a new list. The same output serves world saves and the rollback
     * snapshot in startRecipe.
     */
    public NBTTagList writeStorageToNbt() {
        NBTTagList nbtTagList = new NBTTagList();

        storageItems.forEach(x -> nbtTagList.func_74742_a(x.writeToNBT(new NBTTagCompound())));

        return nbtTagList;
    }

    public void readStorageFromNbt(NBTTagList nbtTagList) {
        // The list is cleared first, so the result matches the tag exactly, and an empty tag
        // empties the storage.
        storageItems.clear();
        int size = nbtTagList.func_74745_c();
        for (int i=0; i<size; i++) {
            storageItems.add(Ingredient.loadFromNBT(nbtTagList.func_150305_b(i)));
        }
    }

    /**
     * selected must be non-null here; canStartRecipe checks that along with the amounts.
     */
    public void startRecipe() {
        NBTTagList nbtTagList = writeStorageToNbt();

        for (IIngredient in : selected.getInputs()) {
            // если он не смог извлечь нужное количество ингредиентов,
            // то он вернет старое состояния анвентаря
            boolean success = consumeIngredient(in, in.getAmount());

            if (!success) {
                readStorageFromNbt(nbtTagList);
                return;
            }
        }

        recipeProcess = new RecipeProcess(selected);
    }

    /**
     * Dropping the process allows a new start, since canStartRecipe refuses while a process
     * exists.
     */
    public void clearRecipe() {
        recipeProcess = null;
        // selected recipe is kept
    }

    // NBT part
    public NBTTagCompound writeDataToNBT(NBTTagCompound tag) {
        // A key left out here is what readDataFromNBT turns back into null.
        if (recipeProcess != null)
            tag.func_74782_a("recipeProcess", recipeProcess.writeToNBT(new NBTTagCompound()));

        if (selected != null)
            tag.func_74782_a("selected", WorkbenchUtils.itemStackToNBT(selected.getOutput()));

        tag.func_74782_a("storage", writeStorageToNbt());

        return tag;
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        if (recipeProcess != null) {
            // The update runs when the countdown is at 0. Every other tick only decrements it.
            if (ticksForUpdate == 0) {
                boolean shouldUpdate = recipeProcess.update();
                // field_72995_K is true on the client, so only the server marks the block for
                // update, which sends a fresh description packet to clients.
                if (shouldUpdate && !field_145850_b.field_72995_K) field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);

                ticksForUpdate = 10;
            } else {
                ticksForUpdate -= 1;
            }
        }
    }

    public void readDataFromNBT(NBTTagCompound tag) {
        // Each else branch resets the field to null, so a load or packet without the key clears
        // old state on the client.
        if (tag.func_74764_b("recipeProcess"))
            recipeProcess = RecipeProcess.loadFromNBT(tag.func_74775_l("recipeProcess"));
        else recipeProcess = null;

        if (tag.func_74764_b("selected"))
            selected = RecipeManager.getInstance()
                    .wbRecipes.getInputFor(ItemStack.func_77949_a(tag.func_74775_l("selected")));
        else selected = null;

        // 10 = compound tag type
        readStorageFromNbt(tag.func_150295_c("storage", 10));
    }

    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        writeDataToNBT(tag);
    }

    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        readDataFromNBT(tag);
    }

    @Override
    public Packet func_145844_m() {
        // The full save tag, including the base tile fields, is sent, and onDataPacket runs the
        // full load on the client.
        NBTTagCompound tag = new NBTTagCompound();
        this.func_145841_b(tag);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        this.func_145839_a(pkt.func_148857_g());
    }

    @Override
    public ResourceLocation getModelLocation(IAnimatedBlockModel iAnimatedBlockModel) {
        return ContestRegistry.EXP_WORKBENCH_MODEL.get();
    }

    @Override
    public ResourceLocation getAnimationLocation(IAnimatedBlockModel iAnimatedBlockModel) {
        return ContestRegistry.EXP_WORKBENCH_ANIMATION.get();
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatedBlockModel iAnimatedBlockModel) {
        return ContestRegistry.EXP_WORKBENCH_TEXTURE.get();
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // One controller with a transition length of 0, driven by predicate.
        animationData.addAnimationController(new AnimationController<>(this, "controller", 0f, this::predicate));
    }

    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * Always plays the looping working animation, whatever the recipe state. A stopped controller
     * is marked for reload so the animation starts again.
     */
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.getController().getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.working", true));

        return PlayState.CONTINUE;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer p) {
        // The client GUI wraps this same container type, so both sides build the same slot layout.
        return new ContainerWorkbench(p, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer p) {
        return new GuiWorkbench((ContainerWorkbench) getServerGuiElement(p));
    }

    @SideOnly(Side.CLIENT)
    public void changeItem(ItemStack itemStack) {
        // Each client method only sends the tile coordinates, plus its arguments, to the server.
        // Nothing changes locally until a sync packet arrives.
        new ChangeItemC2S(itemStack, field_145851_c, field_145848_d, field_145849_e).sendToServer();
    }

    @SideOnly(Side.CLIENT)
    public void clickInputItem(IIngredient in) {
        // The base workbench always sends a modifier of 1.
        new ClickInputItemC2S(in.writeToNBT(new NBTTagCompound()), field_145851_c, field_145848_d, field_145849_e, 1).sendToServer();
    }

    @SideOnly(Side.CLIENT)
    public void clickStartBTN() {
        new StartRecipeC2S(field_145851_c, field_145848_d, field_145849_e).sendToServer();
    }

    @SideOnly(Side.CLIENT)
    public void clickSpeedBoostBTN() {
        new SpeedBoostC2S(field_145851_c, field_145848_d, field_145849_e).sendToServer();
    }

    @SideOnly(Side.CLIENT)
    public void requestTakeResult() {
        new TakeResultC2S(field_145851_c, field_145848_d, field_145849_e, 1).sendToServer();
    }


    // standard methods
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        return TileEntity.INFINITE_EXTENT_AABB;
    }

    public WBRecipe getSelected() {
        return selected;
    }

    public void setSelected(WBRecipe selected) {
        this.selected = selected;
    }

    public RecipeProcess getRecipeProcess() {
        return recipeProcess;
    }

    public void setRecipeProcess(RecipeProcess recipeProcess) {
        this.recipeProcess = recipeProcess;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers go straight into storage.
     */
    public List<IIngredient> getStorageItems() {
        return storageItems;
    }

    public void setStorageItems(List<IIngredient> storageItems) {
        this.storageItems = storageItems;
    }
}
