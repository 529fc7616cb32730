/*
 * A runtime-visible marker for types that carries one package string, which is empty unless given.
 */
package su.ixneren.content.factory.api.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ASMPackage {
    String value() default "";
}
