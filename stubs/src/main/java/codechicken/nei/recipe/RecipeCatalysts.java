// Stand-in for NotEnoughItems' RecipeCatalysts: records the catalysts of each recipe handler id.
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeCatalysts {
    public static final Map<String, List<CatalystInfo>> catalysts = new HashMap<>();

    public static void addRecipeCatalyst(String handlerId, CatalystInfo catalyst) {
        catalysts.computeIfAbsent(handlerId, id -> new ArrayList<>()).add(catalyst);
    }
}
