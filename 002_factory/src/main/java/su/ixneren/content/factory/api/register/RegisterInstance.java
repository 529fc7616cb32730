/*
 * Runtime marker for fields with no members, so only its presence on a field can be read.
 */
package su.ixneren.content.factory.api.register;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterInstance {
}
