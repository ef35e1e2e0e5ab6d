/*
 * A runtime-visible annotation whose encoding defaults to "binary" and whose value defaults to
 * empty.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoding {
    String encoding() default "binary";

    String value() default "";
}
