/*
 * Empty interface; implementing it adds a type but no methods.
 */
package su.ixneren.content.factory.api.syncVariables;

public interface ISyncVariable {
}
