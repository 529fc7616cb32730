/*
 * Runtime-retained method annotation holding a command's trigger, required info text, parameter
 * names and sort order.
 */
package su.ixneren.content.contest.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
    String trigger() default "";

    String info();

    String[] params() default {};

    int sort() default 0;
}
