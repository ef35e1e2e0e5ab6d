/*
 * Its serializer() returns o.a. m_2 keeps an instance of it as its Companion.
 */
package la;

public final class l_2 {
   public final ga.b_2 serializer() {
      return o.a;
   }
}
