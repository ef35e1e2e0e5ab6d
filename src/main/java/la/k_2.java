/*
 * Interface that combines ja.c_2 and ja.a_2 and adds j(), which returns an m_2, and u(), which
 * returns a c_2.
 */
package la;

public interface k_2 extends ja.c_2, ja.a_2 {
   m_2 j();

   c_2 u();
}
