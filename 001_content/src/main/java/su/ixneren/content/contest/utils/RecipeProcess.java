/*
 * Tracks the wall-clock progress of a workbench recipe through its ordered stages. The recipe
 * constructor adds the stage durations into one total, and update() must be called again and again
 * to add the milliseconds that passed since the previous call, flagging completion once the total
 * is reached. getCurrentStageIndex and getTotalPercent turn the time gathered so far into a stage
 * index with a fraction, or into an overall ratio. writeToNBT and loadFromNBT persist the state; a
 * loaded process starts with lastTimeMs of -1, so time spent while unloaded is not counted.
 */
package su.ixneren.content.contest.utils;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.lib.utils.EnumMetaRarity;
import su.ixneren.lib.utils.data.MetaPair;

public class RecipeProcess {

    final ItemStack result;
    final EnumMetaRarity rarity;

    final long craftingTimeMs;
    long currentTimeMs;
    /**
     * -1 means no baseline clock reading yet; update() then records the clock instead of adding
     * elapsed time.
     */
    long lastTimeMs = -1;

    boolean isComplete;

    WBRecipe.Stage[] stages;

    public RecipeProcess(WBRecipe recipe) {
        result = recipe.getOutput();
        rarity = recipe.getRarity();
        // Summed in a local so the final field is assigned once; for example, stages of 1000 and
        // 2500 ms give a total of 3500.
        long craftingTimeMs = 0;

        for (WBRecipe.Stage stage : recipe.getStages())
            craftingTimeMs += stage.getMs();

        this.craftingTimeMs = craftingTimeMs;
        this.currentTimeMs = 0;

        isComplete = false;

        this.stages = recipe.getStages();

        System.out.println("craftingTimeMs: " + craftingTimeMs);

    }

    public boolean update() {
        if (isComplete)
            return false;
        // Without this guard the first delta would be measured against -1 and add roughly the
        // whole epoch time, completing the recipe at once.
        if (lastTimeMs == -1) {
            lastTimeMs = System.currentTimeMillis();
            return false;
        }

        final long nowTimeMs = System.currentTimeMillis();

        currentTimeMs += nowTimeMs-lastTimeMs;

        lastTimeMs = nowTimeMs;

        // Clamped so getTotalPercent never goes above 1.0 and the last stage fraction stays in
        // range.
        if (currentTimeMs >= craftingTimeMs) {
            currentTimeMs = craftingTimeMs;
            isComplete = true;
        }
        return isComplete;
    }

    /**
     * Walks the running end times of the stages; with stages 1000 and 2000 and currentTimeMs 1500,
     * stage 0 ends at 1000 and is passed, and stage 1 ends at 3000 and matches, giving (1,
     * 500/2000 = 0.25). Once the time reaches the total, no stage matches and the last index is
     * paired with the overall ratio; an empty stage array yields index -1.
     */
    public MetaPair<Integer, Float> getCurrentStageIndex() {
        long bufferMs = 0;
        for (int i = 0; i < stages.length; i ++) {
            final WBRecipe.Stage stage = stages[i];

            bufferMs += stage.getMs();
            if (currentTimeMs < bufferMs) {
                final long stageStartMs = bufferMs - stage.getMs();
                return new MetaPair<>(i, (float) (currentTimeMs - stageStartMs) / (float) stage.getMs());
            }
        }
        return new MetaPair<>(stages.length-1, getTotalPercent());
    }

    /**
     * With a total of zero this float division gives NaN.
     */
    public float getTotalPercent() {
        return (float) currentTimeMs / (float) craftingTimeMs;
    }

    /**
     * Adds a quarter of the total time, never past the total. If no baseline exists yet, update
     * only records one, so completion is not flagged until the next call.
     */
    public void boostSpeed() {
        currentTimeMs = Math.min(currentTimeMs + (long) (craftingTimeMs * 0.25F), craftingTimeMs);
        this.update();
    }

    /**
     * Writes the result stack, the rarity id under the key "rariry", both times, the flag and each
     * stage; lastTimeMs is not written.
     */
    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        tag.func_74782_a("result", WorkbenchUtils.itemStackToNBT(result));
        tag.func_74778_a("rariry", rarity.getId());

        tag.func_74772_a("craftingTimeMs", craftingTimeMs);
        tag.func_74772_a("currentTimeMs", currentTimeMs);
        tag.func_74757_a("isComplete", isComplete);

        NBTTagList stagesNBT = new NBTTagList();

        for (WBRecipe.Stage stage : stages)
            stagesNBT.func_74742_a(stage.writeToNBT(new NBTTagCompound()));

        tag.func_74782_a("stages", stagesNBT);

        return tag;
    }

    /**
     * Reads the stage list as compound entries (NBT type 10). The rarity comes from Enum.valueOf
     * on the upper-cased id, so an id matching no constant throws IllegalArgumentException.
     */
    public static RecipeProcess loadFromNBT(NBTTagCompound tag) {

        NBTTagList stagesNBT = tag.func_150295_c("stages", 10);

        WBRecipe.Stage[] stages = new WBRecipe.Stage[stagesNBT.func_74745_c()];

        for (int i = 0, j = stages.length; i < j; i ++)
            stages[i] = WBRecipe.Stage.loadFromNBT(stagesNBT.func_150305_b(i));


        return new RecipeProcess(
                ItemStack.func_77949_a((NBTTagCompound) tag.func_74781_a("result")),
                EnumMetaRarity.valueOf(tag.func_74779_i("rariry").toUpperCase()),
                tag.func_74762_e("craftingTimeMs"),
                tag.func_74762_e("currentTimeMs"),
                -1L,
                tag.func_74767_n("isComplete"),
                stages
        );
    }

    public ItemStack getResult() {
        return result;
    }

    public EnumMetaRarity getRarity() {
        return rarity;
    }

    public long getCraftingTimeMs() {
        return craftingTimeMs;
    }

    public long getCurrentTimeMs() {
        return currentTimeMs;
    }

    public long getLastTimeMs() {
        return lastTimeMs;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public WBRecipe.Stage[] getStages() {
        return stages;
    }

    /**
     * Restores the full state as given, used by loadFromNBT; the stage array is stored by
     * reference.
     */
    public RecipeProcess(ItemStack result, EnumMetaRarity rarity, long craftingTimeMs, long currentTimeMs, long lastTimeMs, boolean isComplete, WBRecipe.Stage[] stages) {
        this.result = result;
        this.rarity = rarity;
        this.craftingTimeMs = craftingTimeMs;
        this.currentTimeMs = currentTimeMs;
        this.lastTimeMs = lastTimeMs;
        this.isComplete = isComplete;
        this.stages = stages;
    }
}
