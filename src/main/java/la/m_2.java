/*
 * Abstract base with no members but its Companion; B_2 extends it.
 */
package la;

@ga.h_2(with = o.class)
public abstract class m_2 {
   public static final l_2 Companion = new l_2();
}
