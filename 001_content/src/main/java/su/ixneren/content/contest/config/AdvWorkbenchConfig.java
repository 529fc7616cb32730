/*
 * Declares a settings class read through the MetaConfig annotations, stored under metacontent,
 * with one category whose static int array holds seven modifier values in ascending order by
 * default.
 */
package su.ixneren.content.contest.config;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metacontent", name = "AdvWorkbenchConfig")
public class AdvWorkbenchConfig {

    @MetaConfigCategory
    public static class ModifierList {

        @MetaConfigField(comment = "Массив переключения модификатора")
        public static int[] modifierArray = {
            1, 2, 4, 12, 24, 32, 64
        };
    }
}
