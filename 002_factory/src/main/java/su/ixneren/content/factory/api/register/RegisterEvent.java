/*
 * Runtime type annotation that selects an EnumBus. When the value is omitted it reads as
 * EnumBus.ALL, so leaving it out means every bus.
 */
package su.ixneren.content.factory.api.register;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import su.ixneren.content.factory.modules.register.objects.EnumBus;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterEvent {

    EnumBus value() default EnumBus.ALL;
}
