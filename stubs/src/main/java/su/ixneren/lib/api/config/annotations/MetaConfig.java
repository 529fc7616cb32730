// Stand-in for the su.ixneren.lib library's @MetaConfig: marks a config class, stored at <config dir>/<dir>/<name>.
package su.ixneren.lib.api.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaConfig {
    String dir();

    String name();
}
