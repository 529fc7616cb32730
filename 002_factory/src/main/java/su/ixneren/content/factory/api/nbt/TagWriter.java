package su.ixneren.content.factory.api.nbt;

/**
 * It declares no methods, so implementing it adds no obligations.
 */
@SuppressWarnings("unused")
public interface TagWriter {

}
