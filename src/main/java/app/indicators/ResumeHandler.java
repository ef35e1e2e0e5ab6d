/*
 * Pushes back the automatic return from the parking page each time parking sensor values arrive
 * while that page is shown. The values themselves are not read; only their arrival counts.
 */
package app.indicators;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import vehicle.display.ParkingSensorsValues;

public final class ResumeHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IndicatorsViewModel viewModel;

    public ResumeHandler(IndicatorsViewModel indicatorsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = indicatorsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming value is dropped, since only the fact that an update arrived matters.
        return new ResumeHandler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumeHandler) create((ParkingSensorsValues) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        IndicatorsViewModel indicatorsViewModel = this.viewModel;
        // While the parking page is not shown, updates leave the return schedule alone.
        if (indicatorsViewModel.parkingSensorsShown) {
            indicatorsViewModel.scheduleParkingReturn();
        }
        return Unit.INSTANCE;
    }
}
