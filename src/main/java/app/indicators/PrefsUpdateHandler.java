/*
 * On each TimeUpdate, copies the current screen state with the new time and date and publishes it
 * through screenState. The handler never suspends and returns Unit after the write.
 */
package app.indicators;

import app.time.TimeUpdate;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PrefsUpdateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final IndicatorsViewModel viewModel;

    public PrefsUpdateHandler(IndicatorsViewModel indicatorsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = indicatorsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PrefsUpdateHandler prefsUpdateHandler = new PrefsUpdateHandler(this.viewModel, continuation);
        prefsUpdateHandler.value = obj;
        return prefsUpdateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefsUpdateHandler) create((TimeUpdate) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TimeUpdate emailEnterEffectHandler = (TimeUpdate) this.value;
        MutableStateFlow<IndicatorScreenState> stateFlow = this.viewModel.screenState;
        // Reads the state at the moment the update arrives; only time and date come from the
        // TimeUpdate, and the rest of the arguments go to ScreenStateCopy.copy with the final
        // mask.
        IndicatorScreenState indicatorScreenState = ScreenStateCopy.copy((IndicatorScreenState) stateFlow.getValue(), emailEnterEffectHandler.getTime(), emailEnterEffectHandler.getDate(), false, null, false, 0, null, 0, 0, false, false, false, false, false, false, false, false, false, false, false, false, 16777212);
        // getClass acts as a null check on the flow before it is written.
        stateFlow.getClass();
        // A StateFlow passes the new state on to collectors only when it differs, by equals, from
        // the current value.
        stateFlow.setValue(indicatorScreenState);
        return Unit.INSTANCE;
    }
}
