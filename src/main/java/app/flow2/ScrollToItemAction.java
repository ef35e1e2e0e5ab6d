/*
 * Suspend lambda that scrolls a LoadFuelVolumeAction to a fixed index. Each invoke builds a fresh
 * copy through create with the new completion and runs it at once; invokeSuspend calls
 * scrollToItem directly and never suspends.
 */
package app.flow2;

public final class ScrollToItemAction extends t8.i implements kotlin.jvm.functions.Function2 {
    public final LoadFuelVolumeAction state;
    public final int index;

    public ScrollToItemAction(LoadFuelVolumeAction state, int index, r8.d_2 completion) {
        super(2, completion);
        this.state = state;
        this.index = index;
    }

    @Override
    public final r8.d_2 create(Object value, r8.d_2 completion) {
        int index = this.index;
        return new ScrollToItemAction(this.state, index, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ScrollToItemAction action = (ScrollToItemAction) this.create(value, (r8.d_2) completion);
        n8.D_2 unit = n8.D_2.a;
        // Whatever invokeSuspend returns is dropped, and n8.D_2.a is returned instead.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(result);
        this.state.scrollToItem(this.index);
        return n8.D_2.a;
    }
}
