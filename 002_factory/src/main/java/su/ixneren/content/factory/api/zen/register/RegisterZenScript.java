package su.ixneren.content.factory.api.zen.register;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Аннотация используется как маркер, что класс с зенскриптами.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterZenScript {

    /**
     * When the flag is omitted it is false.
     */
    boolean value() default false;
}
