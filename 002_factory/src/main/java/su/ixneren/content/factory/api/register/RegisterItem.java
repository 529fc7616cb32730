/*
 * Runtime type annotation with a required name string, optional constructor parameter types and
 * Arg entries. Both arrays default to empty.
 */
package su.ixneren.content.factory.api.register;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterItem {

    String value();

    Class<?>[] constructorArgs() default {};

    Arg[] args() default {};
}
