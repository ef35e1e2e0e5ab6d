/*
 * Wraps a fragment's context so that layout inflation goes through an inflater bound to this
 * wrapper, while every other system service comes from the base context. Each constructor adds an
 * observer built from the wrapper to the fragment's lifecycle.
 */
package app.di2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import observers.LifecycleObserverLambda;

public final class FragmentContextWrapper extends ContextWrapper {

    /**
     * Source inflater: given by the second constructor, otherwise fetched lazily from the base
     * context.
     */
    public LayoutInflater baseInflater;

    /**
     * Created once from baseInflater and reused on later calls.
     */
    public LayoutInflater clonedInflater;

    public FragmentContextWrapper(Context base, Fragment fragment) {
        super((Context) Objects.requireNonNull(base));
        LifecycleObserverLambda fragmentDestroyObserver =
                new LifecycleObserverLambda(this, 5);
        this.baseInflater = null;
        Objects.requireNonNull(fragment);
        fragment.getLifecycle().addObserver(fragmentDestroyObserver);
    }

    @Override
    public final Object getSystemService(String name) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        if (!"layout_inflater".equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (this.clonedInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            // cloneInContext yields an inflater whose context is this wrapper, so views inflated
            // through it see the wrapper instead of the base context.
            this.clonedInflater = this.baseInflater.cloneInContext(this);
        }
        return this.clonedInflater;
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        // The base context is taken from the given inflater, which must be non-null.
        super((Context) Objects.requireNonNull(((LayoutInflater) Objects.requireNonNull(baseInflater)).getContext()));
        LifecycleObserverLambda fragmentDestroyObserver =
                new LifecycleObserverLambda(this, 5);
        this.baseInflater = baseInflater;
        Objects.requireNonNull(fragment);
        fragment.getLifecycle().addObserver(fragmentDestroyObserver);
    }
}
