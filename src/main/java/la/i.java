/*
 * Annotation kept at runtime, with one required String element, discriminator.
 */
package la;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface i {
   String discriminator();
}
