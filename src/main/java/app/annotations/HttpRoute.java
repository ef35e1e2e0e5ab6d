/*
 * A runtime-visible annotation that requires a method string, with path defaulting to empty and
 * hasBody to false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRoute {
    boolean hasBody() default false;

    String method();

    String path() default "";
}
