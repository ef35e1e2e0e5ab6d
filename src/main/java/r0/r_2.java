package r0;

/**
 * Adds itself to the nodes of its p_2 in B0 and removes itself in C0.
 */
public final class r_2 extends m0.r_2 implements q_2 {
    public p_2 o;

    @Override
    public final void B0() {
        // o must be set before B0. The node stays in o.a until C0, so calls to a on o include it
        // in between.
        o.a.b(this);
    }

    @Override
    public final void C0() {
        o.a.j(this);
    }
}
