/*
 * Keeps a retained component inside an androidx ViewModel so it survives configuration changes,
 * and clears the RetainedLifecycle it provides when the view model is cleared.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import app.database2.SupportUtils;
import app.di.CoreModule;

import image.loader.ImageLoaderAdapter;

import retained.RetainedLifecycle;

public final class ComponentViewModel extends ViewModel {
    public final CoreModule component;
    public final ImageLoaderAdapter factory;

    public ComponentViewModel(CoreModule component, ImageLoaderAdapter factory) {
        this.component = component;
        this.factory = factory;
    }

    /**
     * Called by the ViewModel store only when the owner is finished for good, not on a rotation;
     * it ends the retained scope.
     */
    @Override
    public final void onCleared() {
        ((RetainedLifecycle) ((CoreModule) (ActiveState) SupportUtils.unwrapComponent(
                        ActiveState.class, this.component))
                        .sdkProvider
                        .get())
                .clear();
    }
}
