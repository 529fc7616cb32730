// Stand-in for NotEnoughItems' HandlerInfo: how a recipe tab is shown (size; name, mod, recipes per page and icon item
// are taken and not kept).
package codechicken.nei.recipe;

public class HandlerInfo {
    public int height = 65;
    public int width = 166;

    public HandlerInfo(String handlerName, String modName, String modId, boolean requiresMod, String excludedModId) {
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHandlerDimensions(int height, int width, int maxRecipesPerPage) {
        this.height = height;
        this.width = width;
    }

    public void setItem(String itemId, String nbtString) {
    }
}
