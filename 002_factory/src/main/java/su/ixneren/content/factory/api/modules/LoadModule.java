/*
 * A runtime annotation on types that describes a module: its name, the IModule classes for each
 * side, required dependencies and modules as single strings, and a priority that defaults to zero.
 */
package su.ixneren.content.factory.api.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface LoadModule {
    String moduleName();

    Class<? extends IModule> clientSideModuleProxy();
    Class<? extends IModule> commonSideModuleProxy();

    String requireDependencies() default "";
    String requireModules() default "";

    int priority() default 0;
}
