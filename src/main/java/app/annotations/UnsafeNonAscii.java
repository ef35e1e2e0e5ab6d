/*
 * A runtime-visible annotation whose only element, allowUnsafeNonAsciiValues, defaults to false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeNonAscii {
    boolean allowUnsafeNonAsciiValues() default false;
}
