/*
 * Runtime field annotation whose single required member is a SyncType, so every annotated field
 * must name one.
 */
package su.ixneren.content.factory.api.syncVariables;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import su.ixneren.content.factory.modules.sync.variables.common.objects.SyncType;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Syncable {

    SyncType value();
}
