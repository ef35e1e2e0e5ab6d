package app.flow6;

import app.state2.CanEventProvider;
import dagger.Lazy;

/**
 * Wraps the lazy CAN event provider that is fixed when the holder is built, so the refuel
 * controller reaches the bus only once detection runs.
 */
public final class ValueHolder {
    public final Lazy<CanEventProvider> delegate;

    public ValueHolder(Lazy<CanEventProvider> delegate) {
        this.delegate = delegate;
    }
}
