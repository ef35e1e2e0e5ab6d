/*
 * Holds the state that StartInputCoroutine works on: an enabled flag, an atomic slot for the
 * pending job, and a float animatable that starts at 0.
 */
package app.compose.text;

import app.compose.runtime.AnimatableFloat;

import java.util.concurrent.atomic.AtomicReference;

public final class JobAnimationState {
    public final boolean enabled;
    /**
     * StartInputCoroutine empties this slot with getAndSet and refills it with compareAndSet.
     */
    public final AtomicReference pendingJob = new AtomicReference(null);
    public final AnimatableFloat animatable = new AnimatableFloat(0.0f);

    public JobAnimationState(boolean isEnabled) {
        this.enabled = isEnabled;
    }
}
