/*
 * Ties an MviStore's lifetime to the lifecycle of the first element of a TaggedHolder, and
 * connects a listener to the ListenerRegistry held as its second element.
 */
package account.delete;

import app.bridge.ProfileStateHolder;
import app.composables.EnrollmentContext;
import app.composables.TaggedHolder;
import app.lambda.DispatchListener;
import app.lifecycle.LifecycleState;

import callbacks.ScopeCallback;

import registry.ListenerRegistry;

import store.MviStore;

/**
 * Освобождает store сразу, если владелец уже уничтожен, иначе подписывается на владельца;
 * затем регистрирует слушатель во втором объекте пары.
 */
public final class ScopeObserver {

    /**
     * Kept so that the observer and callback objects built in the constructor, which receive this
     * instance, can reach the store.
     */
    public final MviStore cancellable;

    public ScopeObserver(TaggedHolder holder, MviStore cancellable) {
        this.cancellable = cancellable;
        TaggedHolder pair = holder;
        // primary must be an EnrollmentContext and secondary a ListenerRegistry; otherwise the
        // casts throw ClassCastException.
        EnrollmentContext owner = (EnrollmentContext) pair.primary;
        MviStore disposable = cancellable;
        // A destroyed owner is never observed; the store is disposed at once instead.
        if (owner.getState() == LifecycleState.DESTROYED) {
            disposable.dispose();
        } else {
            owner.addObserver(new ProfileStateHolder(this, 7));
        }
        // Registration runs in both branches, so a listener is added even when the store was just
        // disposed.
        ScopeCallback callback = new ScopeCallback(this, 2);
        DispatchListener listener = new DispatchListener(callback);
        ((ListenerRegistry) pair.secondary).register(listener);
    }
}
