/*
 * Cup variant named "cupDungeons", registered by its parent as ItemCommonCupDungeons.
 */
package su.ixneren.content.common.items;

public class ItemCupDungeons extends ItemCupUsual {

    public ItemCupDungeons() {
        super("cupDungeons");
    }
}
