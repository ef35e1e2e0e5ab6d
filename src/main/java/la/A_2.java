/*
 * Its serializer() returns C_2.a. B_2 holds an instance of it as its Companion.
 */
package la;

public final class A_2 {
   public final ga.b_2 serializer() {
      return C_2.a;
   }
}
