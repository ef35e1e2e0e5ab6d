/*
 * Keeps the scope, owner and focus manager given to its constructor in a, b and c, plus two new
 * J_2 instances in d and e; flag f starts false.
 */
package r0;

import java.util.ArrayList;

import s.J_2;
import s.T_2;

public final class h_2 {
    public boolean f;
    public final Bd.l_2 a;
    public final M0.q_2 b;
    public final M0.s_2 c;
    public final J_2 d;
    public final J_2 e;

    public h_2(Bd.l_2 scope, M0.q_2 owner, E.n_2 ownerFocusState, M0.s_2 focusManager) {
        this.a = scope;
        this.b = owner;
        this.c = focusManager;
        int unused = T_2.a;

        this.d = new J_2();
        this.e = new J_2();

        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
