/*
 * Runtime type annotation naming an IItemRenderer implementation, with no default, so it must
 * always be given. It is marked GradleSideOnly CLIENT, matching the client package that
 * IItemRenderer comes from.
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
public @interface RegisterBlockRender {

    Class<? extends IItemRenderer> value();
}
