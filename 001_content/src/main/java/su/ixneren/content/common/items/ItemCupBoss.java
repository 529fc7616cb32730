/*
 * Cup variant named "cupBoss", registered by its parent as ItemCommonCupBoss.
 */
package su.ixneren.content.common.items;

public class ItemCupBoss extends ItemCupUsual {

    public ItemCupBoss() {
        super("cupBoss");
    }
}
