/*
 * Runtime type markers: NBTTarget itself plus the nested Read and Write annotations, each with an
 * optional string that defaults to empty and a postRead flag that defaults to true.
 */
package su.ixneren.content.factory.api.nbt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface NBTTarget {

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Read {

        String value() default "";
        boolean postRead() default true;

    }

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Write {

        String value() default "";
        boolean postRead() default true;

    }

}
