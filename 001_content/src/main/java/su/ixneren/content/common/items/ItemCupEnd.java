/*
 * Cup variant named "cupEnd", registered by its parent as ItemCommonCupEnd.
 */
package su.ixneren.content.common.items;

public class ItemCupEnd extends ItemCupUsual {

    public ItemCupEnd() {
        super("cupEnd");
    }
}
