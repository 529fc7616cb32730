/*
 * Runtime type annotation naming a TileEntitySpecialRenderer subclass, marked GradleSideOnly
 * CLIENT. It has no default, so every use must name a renderer class.
 */
package su.ixneren.content.factory.api.register;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@GradleSideOnly(GradleSide.CLIENT)
public @interface RegisterTileRender {

    Class<? extends TileEntitySpecialRenderer> value();
}
