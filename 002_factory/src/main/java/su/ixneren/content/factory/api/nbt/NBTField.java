/*
 * Runtime markers: the outer annotation tags fields with an optional name that defaults to empty,
 * and the nested Register annotation tags methods.
 */
package su.ixneren.content.factory.api.nbt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NBTField {

    String value() default "";

    @Target({ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Register {
    }

}
