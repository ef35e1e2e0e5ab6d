/*
 * Holds a Lazy whose slot reads UNINITIALIZED until it is filled, and lets callers subscribe to
 * it. subscribe hands a value that is present straight to the subscriber. Otherwise it wraps the
 * pending initializer and the subscriber in a Subscription under this object's lock. get forwards
 * to whatever Lazy the slot holds.
 */
package lazy;

import markers.Marker;
import provider.Lazy;
import provider.Subscriber;
import recycler.Subscription;
import app.tasks.FirebaseComponentHandler;

public final class SynchronizedLazy implements Lazy {
    public static final FirebaseComponentHandler factory = new FirebaseComponentHandler(14);
    public static final Marker UNINITIALIZED = new Marker(2);
    public Subscriber initializer;
    /**
     * Volatile, so the unlocked first read in subscribe sees a value stored by another thread.
     */
    public volatile Lazy value;

    public SynchronizedLazy(FirebaseComponentHandler handler, Lazy lazy) {
        this.initializer = handler;
        this.value = lazy;
    }

    public final void subscribe(Subscriber subscriber) {
        Lazy lazy = this.value;
        Marker marker = UNINITIALIZED;
        if (lazy != marker) {
            subscriber.handle(lazy);
            return;
        }
        // Rechecks under the lock, since the value may have been set after the unlocked read.
        synchronized (this) {
            Lazy lazy2 = this.value;
            if (lazy2 != marker) {
                lazy = lazy2;
            } else {
                lazy = null;
                // No value yet: chain the subscriber onto the pending handler
                this.initializer = new Subscription(5, this.initializer, subscriber);
            }
        }
        // The subscriber is called outside the synchronized block, so handle runs without holding
        // this lock.
        if (lazy != null) {
            subscriber.handle(lazy);
        }
    }

    @Override
    public final Object get() {
        return this.value.get();
    }
}
