/*
 * A runtime-visible annotation requiring a string array value, with allowUnsafeNonAsciiValues
 * false unless set.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Headers2 {
    boolean allowUnsafeNonAsciiValues() default false;

    String[] value();
}
