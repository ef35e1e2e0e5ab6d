/*
 * Its serializer() returns z_2.a; it has no other members.
 */
package la;

public final class w_2 {
   public final ga.b_2 serializer() {
      return z_2.a;
   }
}
