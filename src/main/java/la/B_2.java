/*
 * Abstract m_2 subclass whose toString returns a(); subclasses supply a() and c(). The nested b_2
 * only passes config and module up to c_2.
 */
package la;

@ga.h_2(with = C_2.class)
public abstract class B_2 extends m_2 {
   public static final A_2 Companion = new A_2();

   @Override
   public String toString() {
      return a();
   }

   public abstract String a();

   public abstract boolean c();

   public final class b_2 extends c_2 {
      public b_2(j_2 config, com.bumptech.glide.c_2 module) {
         super(config, module);
      }
   }
}
