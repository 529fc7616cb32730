/*
 * Cup variant named "cupSafari", registered by its parent as ItemCommonCupSafari.
 */
package su.ixneren.content.common.items;

public class ItemCupSafari extends ItemCupUsual {

    public ItemCupSafari() {
        super("cupSafari");
    }
}
