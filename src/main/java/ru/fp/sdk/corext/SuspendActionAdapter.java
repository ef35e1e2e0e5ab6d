/*
 * Collects flow values by refreshing a MobileCardWidget for each one. mode picks how the value is
 * treated, and both branches end in the same refresh call.
 */
package ru.fp.sdk.corext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendActionAdapter implements FlowCollector {

    public final int mode;

    public final MobileCardWidget widget;

    public SuspendActionAdapter(MobileCardWidget mobileCardWidget, int i) {
        this.mode = i;
        this.widget = mobileCardWidget;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            // Mode 0 unboxes the value as a Boolean before refresh runs. A non-Boolean throws
            // ClassCastException, null throws NullPointerException, and the flag itself is
            // discarded.
            case 0:
                ((Boolean) obj).booleanValue();
                MobileCardWidget mobileCardWidget = this.widget;
                Object result = mobileCardWidget.refresh(continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends until
                // refresh resumes it. Any other result is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            // Any other mode refreshes without looking at the value.
            default:
                MobileCardWidget mobileCardWidget2 = this.widget;
                Object result2 = mobileCardWidget2.refresh(continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
