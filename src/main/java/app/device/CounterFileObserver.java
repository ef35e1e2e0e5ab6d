/*
 * Adds one to the shared CaptureState.counter for each file event delivered for the watched path
 * and mask.
 */
package app.device;

import android.os.FileObserver;

// Counts the file events observed on the path
public final class CounterFileObserver extends FileObserver {

    public final int mode;

    public CounterFileObserver(String path, int mask, int m) {
        super(path, mask);
        mode = m;
    }

    @Override
    public void onEvent(int event, String path) {
        // Both cases increment the same counter, so neither mode, event type nor path changes the
        // count.
        switch (mode) {
            case 0: {
                CaptureState.counter.getAndIncrement();
                break;
            }
            default: {
                CaptureState.counter.getAndIncrement();
                break;
            }
        }
    }
}
