/*
 * Scans a package through PrimeReflectionCore and stores the resulting ClassInfo list. The mod id
 * comes from the first scanned class annotated with Mod, unless one is passed explicitly.
 * taskRegisterZenScript then loads every class marked RegisterZenScript and registers it with
 * MineTweakerAPI, skipping classes whose required mods are absent. Calling clear beforehand leaves
 * nothing to register.
 */
package su.ixneren.content.factory.modules.zen.register.reflection;

import cpw.mods.fml.common.Mod;

import io.github.classgraph.AnnotationInfo;
import io.github.classgraph.ClassInfo;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import minetweaker.MineTweakerAPI;

import stanhebben.zenscript.annotations.ZenClass;

import su.ixneren.content.factory.Main;
import su.ixneren.content.factory.api.register.Requirements;
import su.ixneren.content.factory.api.zen.register.RegisterZenScript;
import su.ixneren.content.factory.reflection.PrimeReflectionCore;
import su.ixneren.content.factory.utils.LoadUtils;

public class RegisterZen {
    /**
     * Stays null when no scanned class carries Mod and no id is given.
     */
    protected String modId;
    protected final List<ClassInfo> classInfos;

    public RegisterZen(Class<?> clazz){
        // The scan covers the package of the given class.
        this(clazz.getPackage().getName());
        taskSetModId();
    }

    public RegisterZen(String classPath) {
        classInfos = PrimeReflectionCore.getInstances().getPackageInfo(classPath);
        taskSetModId();
    }

    public RegisterZen(String classPath, String modId) {
        this(classPath);
        // This assignment runs after the chained constructor's scan, so the explicit id replaces
        // any id found there.
        this.modId = modId;
    }

    public void clear(){
        classInfos.clear();
    }

    public void taskRegisterZenScript() {
        taskRegisterScript();
    }

    protected void taskSetModId() {
        for (ClassInfo classInfo : classInfos) {

            AnnotationInfo classAnnotationInfo = classInfo.getAnnotationInfo(Mod.class);

            if (classAnnotationInfo != null) {
                // loadClassAndInstantiate produces a live Mod instance, whose modid() gives the
                // id. The loop returns at the first match.
                Mod annotation = (Mod) classAnnotationInfo.loadClassAndInstantiate();
                modId = annotation.modid();
                return;
            }
        }
    }

    protected void taskRegisterScript(){

        for (ClassInfo classInfo : classInfos) {
            AnnotationInfo classAnnotationInfo = classInfo.getAnnotationInfo(RegisterZenScript.class);

            if (classAnnotationInfo != null) {
                // Errors are caught per class, so one failed load or registration is logged and
                // the loop carries on.
                try {
                    Class<?> zenClass = classInfo.loadClass();

                    // A true result means "skip": the required mods are missing.
                    if (taskRequirePass(zenClass)) {
                        continue;
                    }

                    MineTweakerAPI.registerClass(zenClass);

                } catch (Exception exception) {
                    Main.LOG.error("Failed to register zen script", exception);
                }
            }
        }
    }

    /**
     * Builds an in-memory ZenClass instance whose value is the given name.
     */
    protected ZenClass getAnnotation(String zenClassName){
        return new ZenClass() {
            public Class<? extends Annotation> annotationType() {
                return ZenClass.class;
            }

            public String value() {
                return zenClassName;
            }
        };
    }

    protected boolean taskRequirePass(Class<?> clazz) {
        Requirements requirements = clazz.getAnnotation(Requirements.class);
        if (requirements != null) {

            // The value is split on ";", so "modtweaker2;MineTweaker3" yields two names, and all
            // of them are checked together by LoadUtils.
            List<String> requiredMod = new ArrayList<>(Arrays.asList(requirements.value().split(";")));

            if (LoadUtils.dependenciesModLoaded(requiredMod)) {
                return false;
            }

            Main.LOG.warn("Пропущена регистрация для {}: требуется модификации '{}'", clazz.getName(), requiredMod);

            return true;
        }
        return false;
    }

    public String getModId() {
        return modId;
    }

    /**
     * Returns the held list itself, so a caller's changes affect later task calls.
     */
    public List<ClassInfo> getClassInfos() {
        return classInfos;
    }
}
