// Stand-in for NotEnoughItems' HandlerInfo: how a recipe tab is shown (name, mod, size, recipes per page, icon item).
package codechicken.nei.recipe;

public class HandlerInfo {
    public final String handlerName;
    public final String modName;
    public final String modId;
    public int height = 65;
    public int width = 166;
    public int maxRecipesPerPage = 1;
    public String itemId;

    public HandlerInfo(String handlerName, String modName, String modId, boolean requiresMod, String excludedModId) {
        this.handlerName = handlerName;
        this.modName = modName;
        this.modId = modId;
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
        this.maxRecipesPerPage = maxRecipesPerPage;
    }

    public void setItem(String itemId, String nbtString) {
        this.itemId = itemId;
    }
}
