/*
 * Handles one-shot page events on the indicator fragment. A SelectPageEvent scrolls the pager to
 * its index. A ShowRefuelNotificationEvent moves the notification panel fully off screen to the
 * left, fills in its text with the litres, then slides it back to its resting place with a click
 * listener attached. Any other event type throws, so each new HandleContinuation type needs a
 * branch here.
 */
package app.indicators;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.cyleno.vaglauncher.R;
import databinding.FragmentIndicatorsBinding;

public final class RefuelEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final IndicatorsFragment fragment;

    public RefuelEventCollector(IndicatorsFragment indicatorsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = indicatorsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RefuelEventCollector refuelEventCollector = new RefuelEventCollector(this.fragment, continuation);
        refuelEventCollector.event = obj;
        return refuelEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefuelEventCollector) create((HandleContinuation) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HandleContinuation handleContinuation = (HandleContinuation) this.event;
        IndicatorsFragment indicatorsFragment = this.fragment;
        if (handleContinuation instanceof SelectPageEvent) {
            FragmentIndicatorsBinding pagesList = (FragmentIndicatorsBinding) indicatorsFragment.getBinding();
            int i = ((SelectPageEvent) handleContinuation).pageIndex;
            // true makes the pager scroll smoothly to the page instead of jumping.
            pagesList.pager.setCurrentItem(i, true);
        } else {
            if (!(handleContinuation instanceof ShowRefuelNotificationEvent)) {
                // Thrown for any HandleContinuation that is neither of the two handled event
                // types.
                throw new NoWhenBranchMatchedException();
            }
            FragmentIndicatorsBinding pagesList2 = (FragmentIndicatorsBinding) indicatorsFragment.getBinding();
            // With a root width of 800, translationX becomes -800, so the panel starts just off
            // the left edge.
            pagesList2.refuelNotification.setTranslationX(-((FragmentIndicatorsBinding) indicatorsFragment.getBinding()).getRoot().getWidth());
            ((FragmentIndicatorsBinding) indicatorsFragment.getBinding()).refuelNotificationText.setText(indicatorsFragment.getString(R.string.refuel_notification_message_mask, new Object[]{Integer.valueOf(((ShowRefuelNotificationEvent) handleContinuation).litres)}));
            // Slides the panel to translation 0, its resting place, after the text is set, so it
            // appears already filled.
            IndicatorsFragment.slideHorizontally(((FragmentIndicatorsBinding) indicatorsFragment.getBinding()).refuelNotification, 0.0f, new s2.e_2(3), new ViewClickListener(indicatorsFragment, 1));
        }
        return Unit.INSTANCE;
    }
}
