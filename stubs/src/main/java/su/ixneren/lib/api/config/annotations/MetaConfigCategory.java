// Stand-in for the su.ixneren.lib library's @MetaConfigCategory: a public static member class of a @MetaConfig class whose static fields
// form one category (named after the class).
package su.ixneren.lib.api.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaConfigCategory {
}
