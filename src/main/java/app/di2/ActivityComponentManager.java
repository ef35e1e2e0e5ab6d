/*
 * Supplies the activity-scoped dependency component for the main activity, creating it lazily and
 * reusing it afterwards. Two modes share the class. The MainActivity constructor sets kind 0 and
 * nests a kind 1 manager over the same activity. Kind 1 fetches a retained component held by a
 * ComponentViewModel, so it outlives configuration changes, and kind 0 builds its activity
 * component on top of that retained one. Both modes guard creation with double-checked locking on
 * the volatile field.
 */
package app.di2;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import activity.DashboardSender;

import app.database2.SupportUtils;
import app.di.CoreModule;
import app.di.FeatureFlagModule;

import hilt.GeneratedComponent;
import hilt.GeneratedComponentManager;

import retained.ComponentViewModelFactory;

import ru.cyleno.vaglauncher.MainActivity;

public final class ActivityComponentManager implements GeneratedComponentManager {

    /**
     * Cached result; volatile so the unlocked null check in generatedComponent sees a fully
     * published value written by another thread.
     */
    public volatile GeneratedComponent component;
    public final Object lock = new Object();
    /**
     * For kind 0 this is the nested kind 1 manager; for kind 1 it is the activity itself.
     */
    public final Object managerHolder;
    /**
     * Selects the creation path: 0 builds the activity component, and any other value fetches the
     * retained one.
     */
    public final int kind;
    public final DashboardSender activity;

    public ActivityComponentManager(MainActivity activity) {
        this.kind = 0;
        this.activity = activity;
        // createComponent later unwraps this nested manager, so the retained component is created
        // through the view model before the activity component that depends on it.
        this.managerHolder = new ActivityComponentManager((DashboardSender) activity);
    }

    /**
     * Only valid for kind 0, because it casts managerHolder to ActivityComponentManager; for kind
     * 1 that cast would throw ClassCastException.
     */
    public FeatureFlagModule createComponent() {
        // Fails fast with IllegalStateException when the application does not implement
        // GeneratedComponentManager; the message separates a plain Application, where the manifest
        // name was not set, from any other class.
        if (!(((MainActivity) this.activity).getApplication() instanceof GeneratedComponentManager)) {
            StringBuilder sb = new StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ");
            MainActivity activity = (MainActivity) this.activity;
            if (Application.class.equals(activity.getApplication().getClass())) {
                sb.append("Did you forget to specify your Application's class name in your manifest's <application />'s ");
                sb.append("android:name attribute?");
            } else {
                sb.append("Found: ");
                sb.append(activity.getApplication().getClass());
            }
            throw new IllegalStateException(sb.toString());
        }
        // Resolves the retained component through the nested manager, then builds the activity
        // component from its app component and its self reference.
        CoreModule coordinator =
                (CoreModule) (RetainedEntryPoint)
                        SupportUtils.unwrapComponent(
                                RetainedEntryPoint.class, (ActivityComponentManager) this.managerHolder);
        CoreModule delegate = coordinator.self;
        return new FeatureFlagModule(coordinator.appComponent, delegate);
    }

    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0:
                // Double-checked locking: the second null test inside the lock keeps two racing
                // threads from both calling createComponent.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createComponent();
                        }
                    }
                }
                return this.component;
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            DashboardSender activity = this.activity;
                            // The ViewModelProvider is keyed to the activity, so the same
                            // ComponentViewModel and component come back after a configuration
                            // change; the factory receives the activity held in managerHolder.
                            ComponentViewModelFactory factory = new ComponentViewModelFactory((DashboardSender) this.managerHolder, 1);
                            ViewModelProvider viewModelProvider = new ViewModelProvider(activity, factory);
                            this.component = ((ComponentViewModel) viewModelProvider.get(ComponentViewModel.class)).component;
                        }
                    }
                }
                return this.component;
        }
    }

    /**
     * Kind 1 constructor, also called internally by the MainActivity constructor.
     */
    public ActivityComponentManager(DashboardSender activity) {
        this.kind = 1;
        this.activity = activity;
        this.managerHolder = activity;
    }
}
