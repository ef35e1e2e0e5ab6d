/*
 * View binding over a ConstraintLayout root and its v2PayButton. Both views are supplied by the
 * caller, and getRoot returns the root layout.
 */
package spay.payment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import spay.sdk.view.SPayMaterialButton;

public final class RootViewBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final SPayMaterialButton v2PayButton;

    public RootViewBinding(
        ConstraintLayout rootView,
        SPayMaterialButton v2PayButton
    ) {
        this.rootView = rootView;
        this.v2PayButton = v2PayButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
