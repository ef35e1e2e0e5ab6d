/*
 * Singleton B_2 whose a() returns the text "null", so toString gives "null" too. Its c() returns
 * false, and serializer() returns v_2.a.
 */
package la;

@ga.h_2(with = v_2.class)
public final class u_2 extends B_2 {
   public static final u_2 INSTANCE = new u_2();

   @Override
   public final String a() {
      return "null";
   }

   @Override
   public final boolean c() {
      return false;
   }

   public final ga.b_2 serializer() {
      return v_2.a;
   }
}
