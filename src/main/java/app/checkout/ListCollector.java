/*
 * A coroutine body that puts a newly collected list into the FuelPriceHistoryViewModel's state.
 * create stores the incoming List in items. invokeSuspend copies the current FuelPriceHistoryState
 * with that list and keeps offering the copy to the state holder until it is accepted, and then
 * returns the shared unit value.
 */
package app.checkout;

import kotlin.jvm.functions.Function2;

import Y9.A0_2;

import java.util.List;

import n8.D_2;

public final class ListCollector extends t8.i implements Function2 {
    /**
     * Set only through create; invokeSuspend casts it back to List, so any other value fails with
     * ClassCastException.
     */
    public Object items;
    public final FuelPriceHistoryViewModel state;

    public ListCollector(FuelPriceHistoryViewModel state, r8.d_2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final r8.d_2 create(Object items, r8.d_2 continuation) {
        ListCollector collector = new ListCollector(this.state, continuation);
        collector.items = items;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ListCollector) create((List) p1, (r8.d_2) p2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s8.a_2 cs = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(result);
        List items = (List) this.items;
        FuelPriceHistoryViewModel vm = this.state;
        A0_2 flow = vm.state;
        // Each pass rereads the current value and builds a new copy, so if another writer changes
        // the state between read and update, the retry is based on the latest state.
        while (true) {
            Object old = flow.getValue();
            if (flow.k(old, FuelPriceHistoryState.copy((FuelPriceHistoryState) old, items, 10)))
                break;
        }
        return D_2.a;
    }
}
