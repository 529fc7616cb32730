/*
 * Static helpers for the experimental workbench: finding the main workbench block and its tile
 * entity from a phantom block beside it, client-side hit tests and rectangles for GUI layout, item
 * stack NBT conversion and comparison, and text formatting for names and recipe progress. findTile
 * calls findWorkbench to turn a phantom block's position into the main block's position, then
 * getTileWorkbench to fetch its tile. getCutName relies on breakdown, whose list alternates plain
 * text and colour codes. processStages and getTotalPercent share one DecimalFormat.
 */
package su.ixneren.content.contest.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Rectangle;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.oredict.OreDictionary;

import su.ixneren.content.contest.block.BlockAdvExperimentalWorkbench;
import su.ixneren.content.contest.block.BlockExperimentalWorkbench;
import su.ixneren.content.contest.block.BlockWorkbenchFantom;
import su.ixneren.content.contest.block.IBlockWorkbench;
import su.ixneren.content.contest.tile.TileExperimentalWorkbench;
import su.ixneren.content.contest.tweaker.workbench.WBRecipe;
import su.ixneren.lib.utils.data.MetaPair;

public final class WorkbenchUtils {

    /**
     * Matches either a two-character code ('§' or '&' followed by a hex digit or 'r') or '#' with
     * six hex digits, optionally chained by '-' and further six-digit groups, e.g.
     * "#ff0000-00ff00".
     */
    public static final Pattern PATTERN_COLORS = Pattern.compile("[§&][0-9a-fr]|#[0-9a-fA-F]{6}(?:-[0-9a-fA-F]{6})*");

    /**
     * Three decimals and at least one integer digit, so 0.5 formats as "0.500".
     */
    private static final DecimalFormat df = new DecimalFormat("0.000");

    // Offsets of the ring of cells surrounding a 2x2 area at (0..1, 0..1)
    private static final int[][] near = {
        {-1, -1}, {0, -1}, {1, -1}, {2, -1},
        {-1, 0},                            {2, 0},
        {-1, 1},                            {2, 1},
        {-1, 2}, {0, 2}, {1, 2}, {2, 2}
    };

    /**
     * Scans the 3x3 square centred on (x, z), including the centre, at the same y, with dx as the
     * outer loop. It returns the first main workbench block found with its coordinates, or null.
     */
    public static MetaPair<Block, int[]> findWorkbench(IBlockAccess world, int x, int y, int z) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                Block block = world.func_147439_a(x + dx, y, z + dz);

                if (block instanceof BlockExperimentalWorkbench || block instanceof BlockAdvExperimentalWorkbench)
                    return new MetaPair<>(block, new int[] {
                        x + dx, y, z + dz
                    });

            }
        }

        return null;
    }

    /**
     * A main block resolves directly, and a phantom block resolves through the 3x3 search. Any
     * other block, a phantom block with no main block within one cell, or a position without a
     * matching tile gives null.
     */
    public static TileExperimentalWorkbench findTile(IBlockAccess world, int x, int y, int z) {
        final Block block = world.func_147439_a(x, y, z);

        if (block instanceof BlockExperimentalWorkbench || block instanceof BlockAdvExperimentalWorkbench) {
            return getTileWorkbench(world, x, y, z);
        } else if (block instanceof BlockWorkbenchFantom) {
            final MetaPair<Block, int[]> result = findWorkbench(world, x, y, z);
            if (result != null) return getTileWorkbench(world, result.second[0], result.second[1], result.second[2]);
        }

        return null;
    }

    /**
     * Tests the IBlockWorkbench interface rather than the concrete block classes, so any block
     * implementing it counts.
     */
    public static boolean isWorkbench(IBlockAccess world, int x, int y, int z) {
        return world.func_147439_a(x, y, z) instanceof IBlockWorkbench;
    }

    /**
     * Checks only the 12 ring cells around the 2x2 area whose low corner is (x, z), at the same y;
     * the four cells of the area itself are not tested.
     */
    public static boolean hasWorkbenchNear(IBlockAccess world, int x, int y, int z) {
        for (int[] offset : near)
            if (isWorkbench(world, x + offset[0], y, z + offset[1])) return true;

        return false;
    }

    /**
     * The cast to T is unchecked: a T narrower than the real tile fails with ClassCastException at
     * the caller, not here.
     */
    public static <T extends TileExperimentalWorkbench> T getTileWorkbench(IBlockAccess world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);

        return tile instanceof TileExperimentalWorkbench ? (T) tile : null;
    }

    @SideOnly(Side.CLIENT)
    public static boolean isMouseOver(int x, int y, int xx, int yy, int w, int h) {
        // Both edges are inclusive, so a box with xx = 10 and w = 16 accepts x from 10 to 26,
        // which is 17 pixels.
        return x >= xx && x <= xx + w && y >= yy && y <= yy + h;
    }

    @SideOnly(Side.CLIENT)
    public static boolean isMouseOver(int x, int y, int xx, int yy, Cords.Obj obj) {
        return isMouseOver(x, y, xx, yy, obj.w, obj.h);
    }

    /**
     * Position comes from cord, size from obj.
     */
    @SideOnly(Side.CLIENT)
    public static boolean isMouseOver(int x, int y, Cords.Cord cord, Cords.Obj obj) {
        return isMouseOver(x, y, cord.x, cord.y, obj);
    }

    @SideOnly(Side.CLIENT)
    public static boolean isMouseOver(int x, int y, Cords.Obj obj) {
        // Uses the obj's own position as well as its size.
        return isMouseOver(x, y, obj.x, obj.y, obj.w, obj.h);
    }

    public static List<ItemStack> loadStacksFromNBT(NBTTagList tagList) {
        List<ItemStack> list = new ArrayList<>();

        final int j = tagList.func_74745_c();

        for (int i = 0; i < j; ++i) {
            // Entries the reader returns as null are dropped, so the list can be shorter than the
            // tag list and indices don't line up.
            final ItemStack stack = ItemStack.func_77949_a(tagList.func_150305_b(i));

            if (stack != null) list.add(stack);
        }

        return list;
    }

    /**
     * The result always has an odd size, text-match-text-...-text, with empty strings where
     * matches touch or sit at an end. Example: "§ax" gives ["", "§a", "x"].
     */
    public static List<String> breakdown(Pattern pattern, String text) {
        final Matcher matcher = pattern.matcher(text);
        List<String> back = new ArrayList<>();

        int index = 0;

        while (matcher.find()) {
            back.add(text.substring(index, matcher.start()));
            back.add(matcher.group());
            index = matcher.end();
        }

        back.add(text.substring(index));

        return back;
    }

    /**
     * Only text parts count toward amount, and the "..." is added on top. Example: "&aIron Sword"
     * with amount 4 splits into ["", "&a", "Iron Sword"], the empty part is skipped, "&a" is kept,
     * and 10 > 4 gives "&aIron...". Codes after the cut are dropped.
     */
    public static String getCutName(String name, int amount, int modifier) {
        final StringBuilder builder = new StringBuilder();

        if (modifier > 1) name += " x" + modifier;

        final List<String> parts = breakdown(PATTERN_COLORS, name);

        int noColorLength = 0;

        // Even indices are text; index i - 1 is the code just before it.
        for (int i = 0; i < parts.size(); i += 2) {
            final String part = parts.get(i);

            // A code is kept even when no text follows it before the next code.
            if (i > 0) builder.append(parts.get(i - 1));

            if (part.isEmpty()) continue;

            if (noColorLength + part.length() > amount) {
                // free is zero when earlier text filled amount exactly, so only "..." is appended;
                // if amount is negative, free is negative and no text is copied.
                int free = amount - noColorLength;

                if (free > 0) builder.append(part, 0, free);

                builder.append("...");

                break;
            }

            noColorLength += part.length();
            builder.append(part);
        }

        return builder.toString();
    }

    /**
     * Null entries are skipped, matching loadStacksFromNBT, which also drops nulls.
     */
    public static NBTTagList itemStacksToNBT(List<ItemStack> stacks) {
        final NBTTagList list = new NBTTagList();

        for (ItemStack stack : stacks) {
            if (stack == null) continue;

            list.func_74742_a(itemStackToNBT(stack));
        }

        return list;
    }

    public static NBTTagCompound itemStackToNBT(ItemStack stack) {
        final NBTTagCompound nbt = new NBTTagCompound();

        // Writes the stack into a fresh compound, so callers get an independent tag per stack.
        stack.func_77955_b(nbt);

        return nbt;
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        // The size is set on the copy only, so the original stack keeps its own size.
        final ItemStack stack2 = stack.func_77946_l();
        stack2.field_77994_a = size;
        return stack2;
    }

    @SideOnly(Side.CLIENT)
    public static MetaPair<String, String> splitItemName(String displayName) {
        // Splits on single spaces; the first line gets words / 2 words (rounded down) and the
        // second the rest. Example: "A B C" gives "A" and "B C". A single word gives the whole
        // name and "".
        String[] parts = displayName.split(" ");

        if (parts.length <= 1) {
            return new MetaPair<>(displayName, "");
        }

        int words = parts.length;

        String[] lineOne = Arrays.copyOfRange(parts, 0, words / 2);
        String[] lineTwo = Arrays.copyOfRange(parts, words / 2, words);

        String lineOneString = String.join(" ", lineOne);
        String lineTwoString = String.join(" ", lineTwo);

        return new MetaPair<>(lineOneString, lineTwoString);
    }

    @SideOnly(Side.CLIENT)
    public static Rectangle rectangleWithObj(Cords.Obj o, int offsetX, int offsetY) {
        return new Rectangle(o.x + offsetX, o.y + offsetY, o.w, o.h);
    }

    @SideOnly(Side.CLIENT)
    public static Rectangle rectangleWithObj(Cords.Obj o) {
        return rectangleWithObj(o, 0, 0);
    }

    /**
     * Same item, and equal damage or either side at the wildcard damage; either stack null gives
     * false. NBT is not compared.
     */
    public static boolean areStacksEqual(ItemStack first, ItemStack second) {
        if (first == null || second == null) return false;

        return first.func_77973_b() == second.func_77973_b() &&
            (first.func_77960_j() == second.func_77960_j()
                || first.func_77960_j() == OreDictionary.WILDCARD_VALUE
                || second.func_77960_j() == OreDictionary.WILDCARD_VALUE);
    }

    public static boolean isStackEqual(ItemStack stack1, ItemStack stack2) {
        // Two nulls count as equal here. Damage is compared only when stack1's func_77981_g or
        // func_77984_f check is true; stack2's are not consulted.
        return (stack1 == null && stack2 == null) || (stack1 != null && stack2 != null && stack1.func_77973_b() == stack2
            .func_77973_b()
            && (!stack1.func_77981_g() && !stack1.func_77984_f() || stack1.func_77960_j() == stack2.func_77960_j()));
    }

    public static boolean isStackEqualStrict(ItemStack stack1, ItemStack stack2) {
        // Adds the static ItemStack.func_77970_a comparison to the item and damage check.
        return isStackEqual(stack1, stack2) && ItemStack.func_77970_a(stack1, stack2);
    }

    /**
     * "\247" is the '§' character, so every title and percent starts with a code matched by
     * PATTERN_COLORS. Stages before the current index, or all stages once complete, get "a" and
     * 100.000%. Example: data (2, 0.25) over four stages gives 100.000%, 100.000%, 25.000% and
     * 0.000%.
     */
    public static List<MetaPair<String, String>> processStages(RecipeProcess process) {
        final List<MetaPair<String, String>> back = new ArrayList<>();

        final boolean isComplete = process.isComplete();

        final MetaPair<Integer, Float> data = process.getCurrentStageIndex();
        final WBRecipe.Stage[] stages = process.getStages();

        for (int i = 0; i < stages.length; i++) {
            WBRecipe.Stage stage = stages[i];
            String title = "\247";
            String percent = "\247";

            if (!isComplete && (i >= data.first)) {
                if (i == data.first) {
                    title += "e";
                    percent += "6" + df.format(data.second * 100.0F) + "%";
                } else {
                    title += "7";
                    // The leading '8' is the colour code, so this shows "0.000%" in the same format.
                    percent += "8" + df.format(0) + "%";
                }
            } else {
                title += "a";
                percent += "a" + df.format(100) + "%";
            }

            back.add(new MetaPair<>(title + stage.getTitle(), percent));
        }

        return back;
    }

    public static String getTotalPercent(RecipeProcess process) {
        // The fraction is scaled to a percent, e.g. 0.4567 gives "45.670%".
        return df.format(process.getTotalPercent() * 100.0F) + "%";
    }
    private WorkbenchUtils() {
        // Throwing also stops instantiation through reflection.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
