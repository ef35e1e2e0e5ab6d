/*
 * Adds one to CaptureState.counter per reported screen capture, the same counter
 * CounterFileObserver increments.
 */
package app.device;

import android.app.Activity;

// Counts screen captures
public final class ScreenCaptureCounter implements Activity.ScreenCaptureCallback {

    @Override
    public void onScreenCaptured() {
        CaptureState.counter.getAndIncrement();
    }
}
