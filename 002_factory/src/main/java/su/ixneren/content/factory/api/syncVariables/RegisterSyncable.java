/*
 * Marker annotation for methods, kept at runtime so that reflection can find the annotated
 * methods.
 */
package su.ixneren.content.factory.api.syncVariables;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterSyncable {}
