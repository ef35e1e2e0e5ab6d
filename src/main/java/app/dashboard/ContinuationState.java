/*
 * Carries the locals of ScreenSettingsRepository.loadScreens across its suspension points: the
 * saved repository, the three lists it walks and the collected ArrayList. On resume, invokeSuspend
 * records the result and sets the sign bit of label. It then re-enters the static loadScreens with
 * the owner and this state.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl
{
    public ScreenSettingsRepository savedRepository;
    public List loadedList;
    public List currentList;
    public List remainingList;
    public ArrayList collected;
    public Object result;
    public int label;
    public final ScreenSettingsRepository owner;

    public ContinuationState(final ScreenSettingsRepository owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ScreenSettingsRepository.loadScreens(this.owner, this);
    }
}
