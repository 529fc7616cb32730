/*
 * Cup variant named "cupQuest", registered by its parent as ItemCommonCupQuest.
 */
package su.ixneren.content.common.items;

public class ItemCupQuest extends ItemCupUsual {

    public ItemCupQuest() {
        super("cupQuest");
    }
}
