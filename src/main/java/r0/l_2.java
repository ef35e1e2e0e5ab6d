/*
 * Boolean read by a, set by b; c and d default to no-ops.
 */
package r0;

public interface l_2 {

    boolean a();

    void b(boolean value);

    default void c(m1.n_2 previouslyFocusedNode) {
    }

    default void d(m1.n_2 nextFocusedNode) {
    }
}
