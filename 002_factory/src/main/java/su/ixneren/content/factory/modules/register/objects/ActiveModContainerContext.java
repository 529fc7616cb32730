/*
 * Makes FML treat a given mod as the active mod container until close restores the one that was
 * active before. Because it is AutoCloseable, a try-with-resources block does that restore on
 * exit. The constructor records Loader's current active container and then writes the target into
 * the activeContainer field of Loader's private modController by reflection. An unknown mod id is
 * logged, and the original container stays active.
 */
package su.ixneren.content.factory.modules.register.objects;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.lang.reflect.Field;

import lombok.Data;

import su.ixneren.content.factory.Main;

@Data
public class ActiveModContainerContext implements AutoCloseable {
    /**
     * Resolved once at class initialization. If Loader has no such field, the wrapped exception
     * surfaces as ExceptionInInitializerError on first use of this class.
     */
    public static final Field modControllerField;

    static {
        try {
            modControllerField = Loader.class.getDeclaredField("modController");
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Lombok's Data generates the getter for this field along with equals, hashCode and toString.
     */
    private final ModContainer original;

    public ActiveModContainerContext(String modId) {
        Loader loader = Loader.instance();
        this.original = loader.activeModContainer();

        ModContainer target = loader.getIndexedModList().get(modId);
        if (target == null) {
            Main.LOG.error("Target mod '{}' is not loaded.", modId);
            // Fallback to original if target is null to prevent invalid state
            target = this.original;
        }
        // The switch happens inside the constructor, so the target is active as soon as the object
        // exists.
        setActiveModContainer(target);
    }

    @Override
    public void close() {
        // Writes back the container recorded at construction, even when the constructor fell back
        // to it.
        setActiveModContainer(original);
    }

    private void setActiveModContainer(ModContainer modContainer) {
        try {
            Loader loader = Loader.instance();
            modControllerField.setAccessible(true);
            Object modController = modControllerField.get(loader);

            if (modController == null) {
                throw new IllegalStateException("Поле modController равно null в экземпляре Loader.");
            }
            // The field is looked up on modController's runtime class on every call. A null
            // controller or any reflection failure is rethrown as RuntimeException, so either the
            // constructor or close fails.
            Field activeContainerField = modController.getClass().getDeclaredField("activeContainer");
            activeContainerField.setAccessible(true);
            activeContainerField.set(modController, modContainer);

        } catch (Exception e) {
            throw new RuntimeException("Не удалось установить активный контейнер мода", e);
        }
    }
}
