/*
 * Runtime type annotation naming an IItemRenderer class, marked GradleSideOnly CLIENT like the
 * other renderer annotations.
 */
package su.ixneren.content.factory.api.register;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.client.IItemRenderer;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@GradleSideOnly(GradleSide.CLIENT)
public @interface RegisterItemRender {

    /**
     * Defaults to the IItemRenderer interface itself rather than an implementation, so the member
     * can be left out.
     */
    Class<? extends IItemRenderer> value() default IItemRenderer.class;
}
