/*
 * Annotation kept at runtime, with one required String[] element, names.
 */
package la;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface t_2 {
   String[] names();
}
