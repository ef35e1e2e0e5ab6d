/*
 * Collects requester nodes in a and, on demand, searches depth-first below each of them for u_2
 * targets. r_2 nodes add themselves in B0 and drop out in C0, so the held list follows their
 * attachment. The shared instances b and c are markers that a() refuses; d is not checked.
 */
package r0;

/**
 * Holds the requester nodes added to it and searches the focus targets below them.
 */
public final class p_2 {
    public static final p_2 b = new p_2();
    public static final p_2 c = new p_2();
    public static final p_2 d = new p_2();

    public final b0.e_2 a = new b0.e_2(new q_2[16]);

    /**
     * Walks the nodes below each held requester node and hands every u_2 found to the
     * predicate (or to g_2.i). Returns true if one of them was accepted.
     */
    public final boolean a(kotlin.jvm.functions.Function1 predicate) {
        if (this == b) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        if (this == c) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        b0.e_2 nodes = this.a;
        int size = nodes.c;
        // With no requester held the search has nowhere to start, so an empty list is an error
        // rather than a false result.
        if (size == 0) {
            throw new IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
        }
        Object[] content = nodes.a;
        boolean focused = false;
        for (int i = 0; i < size; i++) {
            m0.r_2 requesterNode = (m0.r_2) content[i];
            if (!requesterNode.a.n) {
                I0.a_2.b("visitChildren called on an unattached node");
            }

            b0.e_2 stack = new b0.e_2(new m0.r_2[16]);
            m0.r_2 head = requesterNode.a;
            // The search begins at the head's f node when there is one; otherwise L0.f_2.b
            // receives the stack together with head.
            m0.r_2 child = head.f;
            if (child == null) {
                L0.f_2.b(stack, head);
            } else {
                stack.b(child);
            }

            search:
            while (true) {
                int stackSize = stack.c;
                if (stackSize == 0) {
                    break;
                }
                m0.r_2 node = (m0.r_2) stack.k(stackSize - 1);
                // Bit 0x400 of d must be set for the node to be examined here. Without it, the
                // node is handed to L0.f_2.b and the loop moves on to the next stack entry.
                if ((node.d & 0x400) == 0) {
                    L0.f_2.b(stack, node);
                    continue;
                }
                // Walks the f chain to the first node whose c has bit 0x400. The break after
                // handling it means later nodes of the chain are not examined from this entry.
                for (; node != null; node = node.f) {
                    if ((node.c & 0x400) != 0) {
                        b0.e_2 pending = null;
                        m0.r_2 current = node;
                        while (current != null) {
                            if (current instanceof u_2) {
                                u_2 target = (u_2) current;
                                // An accepted target ends only this requester's search, because
                                // break search leaves the while loop. With two requesters where
                                // the first accepts, the second is still searched and predicate
                                // may run again.
                                if (target.K0().a ? ((Boolean) predicate.invoke(target)).booleanValue() : g_2.i(target, 7, predicate)) {
                                    focused = true;
                                    break search;
                                }
                            } else if ((current.c & 0x400) != 0 && current instanceof L0.m_2) {
                                // A single matching delegate is visited directly, several are queued.
                                m0.r_2 delegate = ((L0.m_2) current).p;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.f) {
                                    if ((delegate.c & 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new b0.e_2(new m0.r_2[16]);
                                            }
                                            if (current != null) {
                                                pending.b(current);
                                                current = null;
                                            }
                                            pending.b(delegate);
                                        }
                                    }
                                }
                                // With one matching delegate, the loop repeats on it and pending
                                // stays untouched. With A and B matching, A is first put in
                                // current, then moved to pending with B, and current comes from
                                // L0.f_2.f(pending).
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = L0.f_2.f(pending);
                        }
                        break;
                    }
                }
            }
        }

        // True once any requester's search accepted a target, false if every search ran to its
        // end.
        return focused;
    }
}
