/*
 * Cup variant named "cupGemworld", registered by its parent as ItemCommonCupGemworld.
 */
package su.ixneren.content.common.items;

public class ItemCupGemworld extends ItemCupUsual {

    public ItemCupGemworld() {
        super("cupGemworld");
    }
}
