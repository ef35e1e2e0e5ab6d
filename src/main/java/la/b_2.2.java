package la;

/**
 * Adds nothing to c_2 and only forwards both constructor arguments.
 */
public final class b_2 extends c_2 {
   public b_2(j_2 config, com.bumptech.glide.c_2 module) {
      super(config, module);
   }
}
