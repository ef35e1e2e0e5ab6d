/*
 * Turns steering-wheel key presses into page changes on the indicator view model. Keys with
 * ordinal 7 go to the previous page and ordinal 8 to the next. Every other key is ignored.
 */
package app.indicators;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import vehicle.display.WheelKeys;

public final class StatusHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final IndicatorsViewModel viewModel;

    public StatusHandler(IndicatorsViewModel indicatorsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = indicatorsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StatusHandler statusHandler = new StatusHandler(this.viewModel, continuation);
        statusHandler.state = obj;
        return statusHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusHandler) create((WheelKeys) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The branches match on enum position, so reordering the WheelKeys constants changes which
        // keys turn pages.
        int ordinal = ((WheelKeys) this.state).pressedKey.ordinal();
        IndicatorsViewModel indicatorsViewModel = this.viewModel;
        // Any ordinal other than 7 or 8 falls through and does nothing.
        if (ordinal != 7) {
            if (ordinal == 8) {
                indicatorsViewModel.nextPage();
            }
        } else {
            indicatorsViewModel.previousPage();
        }
        return Unit.INSTANCE;
    }
}
