/*
 * Runtime annotation for types. It carries a required name string, plus an optional item block
 * class, constructor parameter types and Arg entries.
 */
package su.ixneren.content.factory.api.register;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterBlock {

    String value();

    /**
     * Defaults to void.class, because annotation members cannot default to null.
     */
    Class<?> itemBlockClass() default void.class;

    Class<?>[] constructorArgs() default {};

    Arg[] args() default {};
}
