/*
 * Indexes fields that sync by their owning class and a one-byte id. Each field goes into one of
 * two static tables, chosen by the SyncType in its Syncable annotation. It also keeps a weak-keyed
 * map from objects to byte-to-int values. The tables are plain hash maps with no locking.
 */
package su.ixneren.content.factory.modules.sync.variables.common;

import it.unimi.dsi.fastutil.bytes.Byte2IntMap;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectMap;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectFunction;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

import su.ixneren.content.factory.api.syncVariables.Syncable;
import su.ixneren.content.factory.modules.sync.variables.common.objects.SyncType;

public final class SyncRepository {

    /**
     * Per class, maps a field id to the reflected Field for fields annotated with SyncType.TILE.
     */
    public static final Object2ObjectMap<Class<?>, Byte2ObjectMap<Field>> syncTile = new Object2ObjectOpenHashMap<>();
    /**
     * Same layout as syncTile, holding fields whose SyncType is anything other than TILE.
     */
    public static final Object2ObjectMap<Class<?>, Byte2ObjectMap<Field>> syncContainer = new Object2ObjectOpenHashMap<>();
    /**
     * Weak keys let an entry be dropped once its key object is no longer strongly reachable.
     */
    public static final WeakHashMap<Object, Byte2IntMap> syncLastSendValue = new WeakHashMap<>();

    /**
     * The field must carry Syncable, or the annotation lookup yields null and reading its value
     * throws NullPointerException. Registering the same class and id again replaces the earlier
     * field.
     */
    public static void register(Class<?> clazz, Field field, byte id) {

        // Making the field accessible here lets later reflective reads reach private fields
        // without repeating the call.
        field.setAccessible(true);
        Syncable ann = field.getAnnotation(Syncable.class);
        SyncType syncType = ann.value();

        Object2ObjectMap<Class<?>, Byte2ObjectMap<Field>> map = syncType == SyncType.TILE ? syncTile : syncContainer;

        Byte2ObjectMap<Field> objectMap = map.computeIfAbsent(clazz,
                (Object2ObjectFunction<Class<?>, Byte2ObjectMap<Field>>) k -> new Byte2ObjectOpenHashMap<>());

        objectMap.put(id, field);
    }

    private SyncRepository() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
