// Stand-in for MineTweaker3's IItemStack: a script item stack wrapping the game's ItemStack.
package minetweaker.api.item;

public interface IItemStack {
    int getAmount();

    Object getInternal();
}
