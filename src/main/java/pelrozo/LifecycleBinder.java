/*
 * Ties an MviStore's disposal to a lifecycle and hooks this binder into a sheet state, both taken
 * from a TaggedHolder. The constructor does all the work once. It disposes the store at once if
 * the lifecycle is already DESTROYED, and otherwise adds a Bridge observer. In either case it then
 * registers a DispatchFunction, wrapped in a LambdaAdapter, with the sheet state.
 */
package pelrozo;

import app.bridge.Bridge;
import app.composables.EnrollmentContext;
import app.composables.TaggedHolder;
import app.image.decode.DispatchFunction;
import lambda.LambdaAdapter;
import lifecycle.LifecycleState;
import mvi.MviStore;
import sheets.SheetState;

public final class LifecycleBinder {
    public final MviStore disposable;

    public LifecycleBinder(TaggedHolder taggedHolder, MviStore mviStore) {
        this.disposable = mviStore;
        EnrollmentContext enrollmentContext = (EnrollmentContext) taggedHolder.primary;
        // Checked first, so a store whose lifecycle has already ended is disposed now instead of
        // through an observer.
        if (enrollmentContext.getCurrentState() == LifecycleState.DESTROYED) {
            mviStore.dispose();
        } else {
            enrollmentContext.addObserver(new Bridge(this, 11));
        }
        // Runs in both branches, so the sheet registration happens even when the store was just
        // disposed.
        DispatchFunction dispatchFunction = new DispatchFunction(this, 13);
        LambdaAdapter lambdaAdapter = new LambdaAdapter(dispatchFunction);
        ((SheetState) taggedHolder.secondary).register(lambdaAdapter);
    }
}
