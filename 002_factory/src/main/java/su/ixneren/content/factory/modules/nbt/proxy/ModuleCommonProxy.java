/*
 * Does its only work at mod construction and leaves the other lifecycle hooks empty. It finds
 * every class that FML's harvested ASM data lists under the NBTField.Register annotation. It then
 * calls each class's static no-argument register method so that those classes add their fields.
 */
package su.ixneren.content.factory.modules.nbt.proxy;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import su.ixneren.content.factory.Main;
import su.ixneren.content.factory.api.modules.IModule;
import su.ixneren.content.factory.api.nbt.NBTField;

public class ModuleCommonProxy implements IModule {

    @Override
    public void preInit(FMLPreInitializationEvent event) {

    }

    @Override
    public void init(FMLInitializationEvent event) {

    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {

    }

    @Override
    public void modConstructing(FMLConstructionEvent event) {
        // The ASM data is looked up by the annotation's class name, so only classes FML scanned
        // with that annotation are included.
        Set<ASMDataTable.ASMData> fieldRegister = event.getASMHarvestedData().getAll(NBTField.Register.class.getName());
        List<Class<?>> loadedClass = new ArrayList<>();
        for (ASMDataTable.ASMData asmData : fieldRegister) {
            // Classes that fail to load are logged and skipped, so they are never registered.
            try {
                Class<?> clazz = Class.forName(asmData.getClassName());
                loadedClass.add(clazz);
            } catch (Exception e) {
                Main.LOG.error("Can't load NBT field class " + asmData.getClassName(), e);
            }
        }

        // Class.forName initializes each class, so all static initializers have run before the
        // first register method is invoked.
        for (Class<?> cls : loadedClass) {
            try {
                // getDeclaredMethod finds only a method declared on the class itself, not an
                // inherited one. invoke(null) needs it to be static, and any failure, including an
                // exception thrown inside register, is logged while the loop moves on.
                Method registerMethod = cls.getDeclaredMethod("register");
                registerMethod.setAccessible(true);
                registerMethod.invoke(null);
            } catch (Exception e) {
                Main.LOG.error("Can't register NBT field", e);
            }
        }
    }
}
