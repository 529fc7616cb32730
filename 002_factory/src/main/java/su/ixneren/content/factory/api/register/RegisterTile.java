/*
 * Runtime type annotation carrying one required string; unlike the block and item annotations it
 * has no argument members.
 */
package su.ixneren.content.factory.api.register;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterTile {

    String value();
}
