package su.ixneren.content.factory.modules.register.reflection;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.registry.GameRegistry;

import io.github.classgraph.AnnotationInfo;
import io.github.classgraph.ClassInfo;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.content.factory.Main;
import su.ixneren.content.factory.api.register.RegisterBlock;
import su.ixneren.content.factory.api.register.RegisterBlockRender;
import su.ixneren.content.factory.api.register.RegisterEvent;
import su.ixneren.content.factory.api.register.RegisterInstance;
import su.ixneren.content.factory.api.register.RegisterItem;
import su.ixneren.content.factory.api.register.RegisterItemRender;
import su.ixneren.content.factory.api.register.RegisterTile;
import su.ixneren.content.factory.api.register.RegisterTileRender;
import su.ixneren.content.factory.api.register.Requirements;
import su.ixneren.content.factory.api.register.SwitchModId;
import su.ixneren.content.factory.modules.register.utils.ArgConverter;
import su.ixneren.content.factory.modules.register.utils.NameConventionConverter;
import su.ixneren.content.factory.reflection.PrimeReflectionCore;
import su.ixneren.content.factory.utils.ClassUtils;
import su.ixneren.content.factory.utils.LoadUtils;
import su.ixneren.content.factory.utils.OtherModRegistrationHelper;

/**
 * Scans packages for registration annotations and registers the annotated blocks, tiles, items,
 * events, config and client renderers by reflection. Each class is handled on its own, so a
 * failure is logged and skips only that class.
 */
public class RegisterCore {

    private String modId;
    /**
     * Filled once by the constructors. Overlapping packages are not deduplicated, so a class can
     * be processed twice.
     */
    final List<ClassInfo> classInfos = new ObjectArrayList<>();

    // Constructor that initializes the core with a package class, extracting classes from that package
    public RegisterCore(Class<?> clazz) {
        // The delegated constructor has already scanned the package and set modId.
        this(clazz.getPackage().getName());
        taskSetModId();
    }

    // Constructor that initializes the core with a package name to scan
    public RegisterCore(String classPath) {
        // Use the PrimeReflectionCore to get class information from the specified package
        classInfos.addAll(PrimeReflectionCore.getInstances().getPackageInfo(classPath));
        taskSetModId();
    }

    /**
     * Constructor for RegisterCore. Initializes the register core with the given class path and mod ID.
     *
     * @param classPath The base package path for registration.
     * @param modId     The mod ID associated with this core.
     */
    public RegisterCore(String classPath, String modId) {
        this(classPath);
        // An explicit modId replaces whatever taskSetModId found through @Mod.
        this.modId = modId;
    }

    /**
     * Constructor for RegisterCore. Initializes the register core with the given mod ID and class paths.
     *
     * @param modId      The mod ID associated with this core.
     * @param classPaths The base package path for registration.
     */
    public RegisterCore(String modId, String... classPaths) {
        // Use the PrimeReflectionCore to get class information from the specified packages
        for (String classPath : classPaths) {
            // Use the PrimeReflectionCore to get class information from the specified package
            classInfos.addAll(PrimeReflectionCore.getInstances().getPackageInfo(classPath));
        }
        // This constructor never looks for @Mod, so the given modId is the only source.
        this.modId = modId;
    }

    // Clear the list of class infos
    public void clear() {
        // After this call every task finds nothing to register. modId is kept.
        classInfos.clear();
    }

    // Perform common registration tasks for blocks, tiles, items, events and config
    public void taskRegisterCommon() {
        // Blocks go first because they fill their @RegisterInstance fields, which the client block
        // render task reads later. Item renderers are registered inside taskRegisterItem, not in
        // taskRegisterClient.
        taskRegisterBlock();
        taskRegisterTileEntity();
        taskRegisterItem();
        taskRegisterEvents();
        taskRegisterConfig();
    }

    // Perform client-side registration tasks for block and tile renders
    @GradleSideOnly(GradleSide.CLIENT)
    public void taskRegisterClient() {
        taskRegisterBlockRender();
        taskRegisterTileRender();
    }

    protected void taskSetModId() {
        // Find the class annotated with Mod and set the mod ID
        for (ClassInfo classInfo : classInfos) {
            AnnotationInfo classAnnotationInfo = classInfo.getAnnotationInfo(Mod.class);
            if (classAnnotationInfo == null) continue;

            // The annotation has to be instantiated to read modid(). The first @Mod class in scan
            // order wins. If none is found, modId keeps its previous value.
            Mod annotation = (Mod) classAnnotationInfo.loadClassAndInstantiate();
            this.modId = annotation.modid();
            return; // Exit after setting the mod ID
        }
    }

    // Register items based on annotations
    protected void taskRegisterItem() {
        List<Class<?>> annotationItemClass = new ArrayList<>();

        // Gather classes with RegisterItem annotation
        for (ClassInfo classInfo : classInfos) {
            AnnotationInfo classAnnotationInfo = classInfo.getAnnotationInfo(RegisterItem.class);
            if (classAnnotationInfo == null) continue;

            try {
                Class<?> loadClass = classInfo.loadClass();
                if (loadClass == null) continue;
                annotationItemClass.add(loadClass);
            } catch (Exception e) {
                Main.LOG.error("Failed to load class for RegisterItem annotation: {}", classInfo.getName());
            }
        }

        // Sort classes by name for consistent registration order
        annotationItemClass.sort(Comparator.comparing(Class::getName));

        // Register each item class
        for (Class<?> itemClass : annotationItemClass) {
            // Check requirements before registration
            if (taskRequirePass(itemClass)) continue;
            RegisterItem itemAnnotation = itemClass.getAnnotation(RegisterItem.class);

            // Prepare constructor arguments
            Class<?>[] constructorArgTypes = itemAnnotation.constructorArgs();
            // Converted args must match constructorArgs in count and order. getConstructor sees
            // only public constructors, and a mismatch throws NoSuchMethodException, which is
            // caught and logged so this item is skipped.
            Object[] constructorArgs = ArgConverter.convert(itemAnnotation.args());

            try {
                // Create item instance using reflection
                Constructor<?> constructor = itemClass.getConstructor(constructorArgTypes);
                // A class that is not an Item fails this cast and is logged like any other
                // failure.
                Item itemInstance = (Item) constructor.newInstance(constructorArgs);

                // Register instance
                taskRegisterInstance(itemClass, itemInstance);

                // The static @RegisterInstance field is already assigned at this point. If a later
                // step throws, that field keeps an instance that was never registered.
                String itemName = NameConventionConverter.camelToSnakeCase(itemAnnotation.value());
                itemInstance.func_77655_b(itemName);

                // Items and blocks take their mod id from @SwitchModId or the currently active mod
                // container, never from this.modId. This must therefore run while the owning mod's
                // container is active.
                String modId = getSwitchModIdAnnotationValue(itemClass);

                // Register item
                OtherModRegistrationHelper.registerItemForMod(modId, itemInstance, itemName);

                // Register item renderer if client side
                Invoke.client(() -> {
                    RegisterItemRender itemRenderAnnotataion = itemClass.getAnnotation(RegisterItemRender.class);
                    taskRegisterItemRender(itemRenderAnnotataion, itemInstance);
                });
            } catch (Exception e) {
                Main.LOG.error("Failed to create item instance for class: {}", itemClass.getName());
                Main.LOG.error(e);
            }
        }
    }

    // Register item renderer for client side
    @GradleSideOnly(GradleSide.CLIENT)
    protected void taskRegisterItemRender(RegisterItemRender registerItemRender, Item item) {
        if (registerItemRender != null) {
            // Create instance of item renderer class
            IItemRenderer renderInstance = null;
            try {
                // The renderer class needs an accessible no-argument constructor.
                renderInstance = registerItemRender.value().getDeclaredConstructor().newInstance();
                MinecraftForgeClient.registerItemRenderer(item, renderInstance);
            } catch (Exception e) {
                Main.LOG.error("Failed to create item render for class: {}", item.getClass().getName());
            }
        }
    }

    // Register tile entities based on annotations
    protected void taskRegisterTileEntity() {
        List<Class<?>> annotationTileClass = new ArrayList<>();

        // Gather classes with RegisterTile annotation
        for (ClassInfo classInfo : classInfos) {
            AnnotationInfo classAnnotationInfo = classInfo.getAnnotationInfo(RegisterTile.class);
            if (classAnnotationInfo == null) continue;

            try {
                Class<?> clazz = classInfo.loadClass();
                if (clazz == null) continue;
                annotationTileClass.add(clazz);
            } catch (Exception e) {
                Main.LOG.error("Failed to load class for RegisterTile annotation: {}", classInfo.getName());
            }
        }

        // Sort classes by name for consistent registration order
        annotationTileClass.sort(Comparator.comparing(Class::getName));

        // Register each tile entity class
        for (Class<?> tileClass : annotationTileClass) {
            // Check requirements before registration
            if (taskRequirePass(tileClass)) continue;

            RegisterTile tileAnnotation = tileClass.getAnnotation(RegisterTile.class);

            // The cast is unchecked. A class that is not a TileEntity fails when the instance is
            // created and is logged.
            Class<? extends TileEntity> tileEntityClass = (Class<? extends TileEntity>) tileClass;

            try {
                // Create tile entity instance using reflection
                TileEntity tileInstance = tileEntityClass.getDeclaredConstructor().newInstance();

                // Register instance
                taskRegisterInstance(tileClass, tileInstance);
                // Register tile entity name and class
                String tileName = modId + ":" + NameConventionConverter.camelToSnakeCase(tileAnnotation.value());
                // Tile names use this.modId and ignore @SwitchModId. For example, modId "mymod"
                // and a converted value "ore_furnace" give "mymod:ore_furnace". A null modId
                // yields a "null:" prefix.
                GameRegistry.registerTileEntity(tileEntityClass, tileName);
            } catch (Exception e) {
                Main.LOG.error("Failed to register tile entity: {}", tileClass.getName());
                Main.LOG.error(e);
            }

        }
    }

    // Register blocks based on annotations
    protected void taskRegisterBlock() {
        List<Class<?>> annotationBlockClass = new ArrayList<>();

        // Gather classes with RegisterBlock annotation
        for (ClassInfo classInfo : classInfos) {
            AnnotationInfo classAnnotationInfo = classInfo.getAnnotationInfo(RegisterBlock.class);
            if (classAnnotationInfo == null) continue;

            try {
                Class<?> clazz = classInfo.loadClass();
                if (clazz == null) continue;

                annotationBlockClass.add(clazz);
            } catch (Exception e) {
                Main.LOG.error("Failed to load class for RegisterBlock annotation: {}", classInfo.getName());
            }
        }

        // Sort classes by name for consistent registration order
        annotationBlockClass.sort(Comparator.comparing(Class::getName));

        // Register each block class
        for (Class<?> blockClass : annotationBlockClass) {
            // Check requirements before registration
            if (taskRequirePass(blockClass)) continue;

            RegisterBlock blockAnnotation = blockClass.getAnnotation(RegisterBlock.class);

            // Prepare constructor arguments
            Class<?>[] constructorArgTypes = blockAnnotation.constructorArgs();
            Object[] constructorArgs = ArgConverter.convert(blockAnnotation.args());

            try {
                // Create block instance using reflection
                Constructor<?> constructor = blockClass.getConstructor(constructorArgTypes);
                Block blockInstance = (Block) constructor.newInstance(constructorArgs);
                // Register instance
                taskRegisterInstance(blockClass, blockInstance);

                Class<?> itemBlockClass = blockAnnotation.itemBlockClass();
                String blockName = NameConventionConverter.camelToSnakeCase(blockAnnotation.value());
                // The same snake-case name is used both here and as the registry name below.
                blockInstance.func_149663_c(blockName);

                // Register block
                String modId = getSwitchModIdAnnotationValue(blockClass);

                // void.class marks that no custom item block class was given. The continue keeps
                // the block from being registered a second time below.
                if (itemBlockClass.equals(void.class)) {
                    OtherModRegistrationHelper.registerBlockForMod(modId, blockInstance, blockName);
                    continue;
                }

                // Raw cast so the item block class fits the helper's generic parameter. A class of
                // the wrong kind fails inside the helper and is logged below.
                OtherModRegistrationHelper.registerBlockForMod(modId, blockInstance, blockName, (Class) itemBlockClass);

            } catch (Exception e) {
                Main.LOG.error("Failed to register block: {}", blockClass.getName());
                Main.LOG.error(e);
            }
        }
    }

    // Register events based on annotations
    protected void taskRegisterEvents() {
        // Unlike the other tasks, this list is not sorted, so handlers are registered in scan
        // order.
        List<Class<?>> annotationEventClass = new ArrayList<>();

        // Gather classes with RegisterEvent annotation
        for (ClassInfo classInfo : classInfos) {
            AnnotationInfo classAnnotationInfo = classInfo.getAnnotationInfo(RegisterEvent.class);
            if (classAnnotationInfo == null) continue;

            try {
                Class<?> clazz = classInfo.loadClass();
                if (clazz == null) continue;

                annotationEventClass.add(clazz);
            } catch (Exception e) {
                Main.LOG.error("Failed to load class for RegisterEvent annotation: {}", classInfo.getName());
            }
        }

        // Register each event class
        for (Class<?> eventClass : annotationEventClass) {
            // Check requirements before registration
            if (taskRequirePass(eventClass)) continue;

            RegisterEvent eventAnnotation = eventClass.getAnnotation(RegisterEvent.class);

            try {
                // Create event class instance using reflection
                Object eventClassInstance = eventClass.getDeclaredConstructor().newInstance();

                // Register to event bus
                EventBus[] eventBus = eventAnnotation.value().eventBus;
                for (EventBus bus : eventBus) {
                    bus.register(eventClassInstance);
                }
            } catch (Exception e) {
                Main.LOG.error("Failed to register event: {}", eventClass.getName());
                Main.LOG.error(e);
            }
        }
    }

    // Register instance object associated with a class
    protected <Ins> void taskRegisterInstance(Class<?> clazz, Ins object) {
        // Retrieve all public fields of the class
        Field[] fields = clazz.getFields();

        // Iterate through each field in the class
        for (Field field : fields) {
            // Check if the field has the RegisterInstance annotation and is static
            if (field.isAnnotationPresent(RegisterInstance.class) && Modifier.isStatic(field.getModifiers())) {
                // Make the field accessible
                field.setAccessible(true);

                // Check if the object type is compatible with the field type
                if (!field.getType().isAssignableFrom(object.getClass())) {
                    // A type mismatch returns from the whole method, so fields after this one are
                    // not tried.
                    Main.LOG.error("Объект не может быть присвоен к типу поля {}", field.getType().getName());
                    return;
                }

                // A static final field still throws IllegalAccessException here even after
                // setAccessible. The error is logged and the method ends at the break below.
                try {
                    // Assign the object to the static field
                    field.set(null, object);
                } catch (IllegalAccessException e) {
                    Main.LOG.error("Ошибка, полю нельзя присвоить объект {}", field.getName());
                    Main.LOG.error(e);
                }

                // Only the first public static @RegisterInstance field receives the object. Any
                // later annotated fields stay unset.
                break;
            }
        }
    }

    // Register block rendering logic
    @GradleSideOnly(GradleSide.CLIENT)
    protected void taskRegisterBlockRender() {
        // List to store classes annotated with RegisterBlockRender annotation
        List<Class<?>> annotationBlockRenderClass = new ArrayList<>();

        // Gather classes with RegisterBlockRender annotation from provided class info
        for (ClassInfo classInfo : classInfos) {
            AnnotationInfo classAnnotationInfo = classInfo.getAnnotationInfo(RegisterBlockRender.class);
            if (classAnnotationInfo == null) continue; // Skip if no annotation

            try {
                Class<?> clazz = classInfo.loadClass(); // Load the class for reflection
                if (clazz == null) continue; // Skip if loading failed
                annotationBlockRenderClass.add(clazz); // Add class to the list
            } catch (Exception e) {
                // Log an error if class loading fails
                Main.LOG.error("Failed to load class for RegisterBlockRender annotation: {}", classInfo.getName());
            }
        }

        // Register each class found in the annotation list
        for (Class<?> blockClass : annotationBlockRenderClass) {

            // Check requirements before registration
            if (taskRequirePass(blockClass)) continue;

            RegisterBlockRender blockRenderAnnotation = blockClass.getAnnotation(RegisterBlockRender.class);
            try {
                // Log the registration process of the block renderer
                Main.LOG.debug("Registering block render for class: {}", blockClass.getName());

                // Retrieve the @RegisterInstance field the block registration filled
                Field instanceField = Arrays.stream(blockClass.getFields())
                    .filter(field -> field.isAnnotationPresent(RegisterInstance.class) && Modifier.isStatic(field.getModifiers()))
                    .findFirst().orElseThrow();

                // Create an instance of the block renderer
                IItemRenderer blockRenderer = blockRenderAnnotation.value().getDeclaredConstructor().newInstance();

                // Get the block instance from the field
                Block fieldValue = (Block) instanceField.get(null);

                // Get the item block associated with the block
                Item itemBlock = Item.func_150898_a(fieldValue);

                // Register the item renderer for the item block
                MinecraftForgeClient.registerItemRenderer(itemBlock, blockRenderer);
            } catch (Exception e) {

                // Log an error if block rendering registration fails
                Main.LOG.error("Failed to register block render: {}", blockClass.getName());
                Main.LOG.error(e);
            }
        }
    }

    // Register tile entity rendering logic (similar to block rendering)
    @GradleSideOnly(GradleSide.CLIENT)
    protected void taskRegisterTileRender() {
        // List to store classes annotated with RegisterTileRender annotation
        List<Class<?>> annotationTileClass = new ArrayList<>();

        // Gather classes with RegisterTileRender annotation from provided class info
        for (ClassInfo classInfo : classInfos) {
            AnnotationInfo classAnnotationInfo = classInfo.getAnnotationInfo(RegisterTileRender.class);
            if (classAnnotationInfo == null) continue; // Skip if no annotation

            try {
                Class<?> clazz = classInfo.loadClass(); // Load the class for reflection
                if (clazz == null) continue; // Skip if loading failed
                annotationTileClass.add(clazz); // Add class to the list
            } catch (Exception e) {
                // Log an error if class loading fails
                Main.LOG.error("Failed to load class for RegisterTileRender annotation: {}", classInfo.getName());
            }
        }

        // Register each class found in the annotation list
        for (Class<?> tileClass : annotationTileClass) {
            // Check requirements before registration
            if (taskRequirePass(tileClass)) continue;
            RegisterTileRender tileRenderAnnotation = tileClass.getAnnotation(RegisterTileRender.class);
            try {
                // Log the registration process of the tile renderer
                Main.LOG.debug("Registering tile render for class: {}", tileClass.getName());

                // Create an instance of the tile renderer
                TileEntitySpecialRenderer tileRenderer = tileRenderAnnotation.value().getDeclaredConstructor().newInstance();

                // Cast the class to the correct type for binding
                Class<? extends TileEntity> castedTileClass = (Class<? extends TileEntity>) tileClass;

                // Bind the instance to the tile entity
                ClientRegistry.bindTileEntitySpecialRenderer(castedTileClass, tileRenderer);
            } catch (Exception e) {
                // Log an error if tile rendering registration fails
                Main.LOG.error("Failed to register tile render: {}", tileClass.getName());
                Main.LOG.error(e);
            }
        }
    }

    // Check if the required mods are loaded before registering
    protected boolean taskRequirePass(Class<?> clazz) {
        // Returns true when the class must be skipped. The value is split on ';', so "modA;modB"
        // requires both modA and modB.
        Requirements requirements = clazz.getAnnotation(Requirements.class);
        if (requirements != null) {
            ArrayList<String> requiredMod = new ArrayList<>(Arrays.asList(requirements.value().split(";")));
            if (!LoadUtils.dependenciesModLoaded(requiredMod)) {
                Main.LOG.warn("Skipped registration for {}: required mods '{}'", clazz.getName(), requiredMod);
                return true; // Requirement check failed
            }
        }
        return false; // Requirements satisfied
    }

    protected void taskRegisterConfig() {
        Class<? extends Annotation> metaConfigAnnotationClass = (Class<? extends Annotation>) ClassUtils.getClassSafe("su.ixneren.lib.api.config.annotations.MetaConfig");
        Class<? extends Annotation> metaConfigCategory = (Class<? extends Annotation>) ClassUtils.getClassSafe("su.ixneren.lib.api.config.annotations.MetaConfigCategory");

        // The config annotations are looked up by name. When the library is absent, config
        // registration is skipped entirely.
        if (metaConfigAnnotationClass == null) return;

        for (ClassInfo classInfo : classInfos) {
            AnnotationInfo classAnnotationInfo = classInfo.getAnnotationInfo(metaConfigAnnotationClass);
            if (classAnnotationInfo == null) continue;

            try {
                Class<?> loadClass = classInfo.loadClass();
                if (loadClass != null) {
                    // Only public member classes are checked. The first one carrying the category
                    // annotation triggers one load of the outer class, and the break stops it from
                    // loading again.
                    for (Class<?> subClass : loadClass.getClasses()) {
                        Annotation annotation = subClass.getAnnotation(metaConfigCategory);
                        if (annotation == null) continue;

                        Class<?> metaConfigUtils = ClassUtils.getClassSafe("su.ixneren.lib.api.config.MetaConfigUtils");
                        try {
                            Method methodLoadStaticMapConfig = metaConfigUtils.getMethod("loadStaticMapConfig", Class.class);
                            methodLoadStaticMapConfig.invoke(null, loadClass);
                        } catch (Exception e) {
                            Main.LOG.error("Failed to load static map config: {}", classInfo.getName());
                        }

                        break;
                    }
                } else {
                    return;
                }
            } catch (Exception e) {
                Main.LOG.error("Failed to register config: {}", classInfo.getName());
            }
        }
    }

    protected String getSwitchModIdAnnotationValue(Class<?> clazz) {
        SwitchModId switchModiIdAnnotation = clazz.getAnnotation(SwitchModId.class);
        // With no @SwitchModId, the result depends on which mod container is active when this is
        // called.
        if (switchModiIdAnnotation == null) return Loader.instance().activeModContainer().getModId();
        return switchModiIdAnnotation.value();
    }

    public String getModId() {
        return modId;
    }

    /**
     * Returns the live list, so changes made by callers affect later tasks.
     */
    public List<ClassInfo> getClassInfos() {
        return classInfos;
    }

}
