/*
 * Helpers for synchronized fields. registerSync runs the RegisterSyncable registration methods
 * found in the scanned packages. On the client, setFieldValue decodes a byte payload and writes it
 * into a field that it finds by byte key in SyncRepository, checking the tile map before the
 * container map. buildSyncableObject folds a class name and block coordinates into one int id.
 */
package su.ixneren.content.factory.modules.sync.variables.common.utils;

import io.github.classgraph.ClassInfo;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectMap;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Objects;

import lombok.SneakyThrows;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import su.ixneren.content.factory.Main;
import su.ixneren.content.factory.api.syncVariables.RegisterSyncable;
import su.ixneren.content.factory.modules.sync.variables.common.SyncRepository;
import su.ixneren.content.factory.modules.sync.variables.common.objects.UniversalSerializer;
import su.ixneren.content.factory.reflection.PrimeReflectionCore;

public final class SyncReflectionUtils {

  /**
   * Runs every public static no-argument method annotated with RegisterSyncable in classes under
   * "su.ixneren". Methods with parameters, or that are not public and static, are skipped without
   * notice.
   */
  public static void registerSync() {

    List<ClassInfo> classInfos = PrimeReflectionCore.getInstances().getPackageInfo("su.ixneren");

    for (ClassInfo classInfo : classInfos) {

      // This check reads only the scan metadata, so classes without an annotated method are never
      // loaded.
      boolean hasSyncableMethod = classInfo.hasMethodAnnotation(RegisterSyncable.class);

      if(hasSyncableMethod){

        try {
          // If loading fails, the error is logged with the class name and the scan moves on to the
          // next class.
          Class<?> loadClass = classInfo.loadClass();

          // getDeclaredMethods covers only methods declared in this class, so annotated methods
          // inherited from a superclass are not run here.
          for (Method method : loadClass
            .getDeclaredMethods()) {

            if(method.isAnnotationPresent(RegisterSyncable.class)){

              if(method.getParameterCount()!=0) continue;
              if(!Modifier.isStatic(method.getModifiers())) continue;
              if(!Modifier.isPublic(method.getModifiers())) continue;

              try {
                // A null receiver works because only static methods get this far. A failure in one
                // method is logged and the remaining methods still run.
                method.invoke(null);
              } catch (Exception e) {
                Main.LOG.error("Can't register syncable fields", e);
              }
            }
          }
        } catch (Exception e) {
          Main.LOG.error("Can't load class for RegisterSyncable: " + classInfo.getName(), e);
        }
      }

    }

  }

  /**
   * SneakyThrows lets the checked IllegalAccessException from field.set propagate without a throws
   * clause.
   */
  @SneakyThrows
  @GradleSideOnly(GradleSide.CLIENT)
  public static void setFieldValue(Object object, byte fieldKey, byte[] newValue){
    // Получаем класс объекта
    Class<?> clazz = object.getClass();

    // Получаем поле по ключу
    Field field = getFieldByKey(clazz, fieldKey);

    // The lookup uses the object's exact runtime class, so an unknown key or an unregistered class
    // drops the update silently.
    if(field==null) return;

    // Десериализуем значение
    Object value = UniversalSerializer.deserialize(newValue);

    // Устанавливаем значение поля
    field.set(object, value);
  }

  @GradleSideOnly(GradleSide.CLIENT)
  private static Field getFieldByKey(Class<?> clazz, byte fieldKey){

    Field field = null;

    // If both maps hold the same key for a class, the tile entry wins, because the container map
    // is consulted only when the tile lookup yields nothing.
    Byte2ObjectMap<Field> fieldMap = SyncRepository.syncTile.getOrDefault(clazz, null);

    if(fieldMap!=null) field = fieldMap.get(fieldKey);

    if(field==null){
      fieldMap = SyncRepository.syncContainer.getOrDefault(clazz, null);

      if(fieldMap!=null) field = fieldMap.get(fieldKey);
    }

    return field;
  }

  /**
   * Uses the usual 31-multiplier hash. For example, "A" (hash 65) at 1,2,3 gives 65*31+1=2016,
   * then 62498, then 1937441. A null name counts as 0, overflow wraps, and different inputs can
   * collide.
   */
  public static int buildSyncableObject(String objectClassName, int x, int y, int z){
    int result = Objects.hashCode(objectClassName);
    result = 31 * result + x;
    result = 31 * result + y;
    result = 31 * result + z;

    return result;
  }

  /**
   * Throwing here also blocks instantiation through reflection.
   */
  private SyncReflectionUtils(){throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");}
}
