// Stand-in for Cutter's @GradleSideOnly: marks members cut out of the other side's build (nothing is cut here).
package ru.justagod.cutter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface GradleSideOnly {
    GradleSide value();
}
