package app.flow6;

import C9.l_2;

/**
 * Wraps one l_2 delegate that is fixed when the holder is built.
 */
public final class ValueHolder {
    public final l_2 delegate;

    public ValueHolder(l_2 delegate) {
        this.delegate = delegate;
    }
}
