/*
 * Runtime annotation pairing a string with a class; RegisterBlock and RegisterItem hold arrays of
 * it.
 */
package su.ixneren.content.factory.api.register;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Arg {

    String value();

    Class<?> type();
}
