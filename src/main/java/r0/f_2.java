package r0;

/**
 * Passes every t_2 it receives on to the function o.
 */
public final class f_2 extends m0.r_2 implements e_2 {
    public kotlin.jvm.functions.Function1 o;

    @Override
    public final void t0(t_2 event) {
        // o must be set before the first t0 call, because a null o throws NullPointerException
        // here.
        this.o.invoke(event);
    }
}
