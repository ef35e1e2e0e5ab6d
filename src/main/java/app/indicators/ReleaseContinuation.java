/*
 * Carries the paused state of IndicatorsViewModel.updateLightsState so that the static method can
 * resume with the stored result.
 */
package app.indicators;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReleaseContinuation extends ContinuationImpl {
    public IndicatorsViewModel source;
    public Object result;
    public int label;
    public final IndicatorsViewModel owner;

    public ReleaseContinuation(IndicatorsViewModel indicatorsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = indicatorsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags this entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return IndicatorsViewModel.updateLightsState(this.owner, this);
    }
}
