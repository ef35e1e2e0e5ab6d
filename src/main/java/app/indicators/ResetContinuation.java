/*
 * Carries the paused state of IndicatorsViewModel.updateSeatbeltState so the static method can
 * resume with the stored result.
 */
package app.indicators;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public IndicatorsViewModel source;
    public Object result;
    public int label;
    public final IndicatorsViewModel owner;

    public ResetContinuation(IndicatorsViewModel indicatorsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = indicatorsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags this entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return IndicatorsViewModel.updateSeatbeltState(this.owner, this);
    }
}
