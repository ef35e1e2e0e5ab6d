/*
 * A runtime-visible annotation requiring a string value, with allowUnsafeNonAsciiValues defaulting
 * to false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Header {
    boolean allowUnsafeNonAsciiValues() default false;

    String value();
}
