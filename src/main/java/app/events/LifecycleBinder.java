/*
 * Ties an MVI store to the Lifecycle held in a TaggedHolder's primary field. It always subscribes
 * a ServiceAdapter, then either disposes the store at once, if the lifecycle is already destroyed,
 * or subscribes a second callback.
 */
package app.events;

import app.classfile.ServiceAdapter;
import app.composables.TaggedHolder;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.mvikotlin.core.store.Store;

public final class LifecycleBinder {
    public final Store disposable;

    public LifecycleBinder(TaggedHolder taggedHolder, Store mviStore) {
        this.disposable = mviStore;
        // The cast throws ClassCastException if primary holds anything other than a Lifecycle.
        Lifecycle enrollmentContext = (Lifecycle) taggedHolder.primary;
        enrollmentContext.subscribe(new ServiceAdapter(enrollmentContext, this));
        Lifecycle.State state = enrollmentContext.getState();
        Lifecycle.State lifecycleState = Lifecycle.State.DESTROYED;
        if (state == lifecycleState) {
            mviStore.dispose();
            return;
        }
        enrollmentContext.subscribe(new androidx.appcompat.widget.l_2(this, 6));
    }
}
