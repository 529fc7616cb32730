/*
 * Enumerates exactly two constants, TILE and CONTAINER, with no fields or behaviour.
 */
package su.ixneren.content.factory.modules.sync.variables.common.objects;

public enum SyncType {
    TILE,
    CONTAINER
}
