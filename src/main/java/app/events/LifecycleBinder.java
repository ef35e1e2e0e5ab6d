package app.events;

import app.classfile.ServiceAdapter;
import app.composables.EnrollmentContext;
import app.composables.TaggedHolder;
import app.lifecycle.LifecycleState;
import store.MviStore;

public final class LifecycleBinder {
    public final MviStore disposable;

    public LifecycleBinder(TaggedHolder taggedHolder, MviStore mviStore) {
        this.disposable = mviStore;
        EnrollmentContext enrollmentContext = (EnrollmentContext) taggedHolder.primary;
        // Registered before the state check, so it is attached even if the store is disposed right
        // away.
        enrollmentContext.addListener(new ServiceAdapter(enrollmentContext, this));
        LifecycleState state = enrollmentContext.getState();
        LifecycleState lifecycleState = LifecycleState.DESTROYED;
        // An already destroyed context disposes the store at once, and the second listener is
        // never added.
        if (state == lifecycleState) {
            mviStore.dispose();
            return;
        }
        enrollmentContext.addListener(new androidx.appcompat.widget.l_2(this, 6));
    }
}
