/*
 * View binding that holds a ViewAnimator root and a ComposeView. getRoot returns the ViewAnimator
 * for every variant value, so variant never changes the result.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.compose.ui.platform.ComposeView;

public final class AnimatorBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;
    public final ViewAnimator root;
    /**
     * getRoot never returns this view; callers read it directly.
     */
    public final ComposeView composeView;

    public AnimatorBinding(ViewAnimator viewAnimator, ComposeView composeView, int i) {
        this.variant = i;
        this.root = viewAnimator;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        int i = this.variant;
        ViewAnimator obj = this.root;
        switch (i) {
            case 0:
                return obj;
            case 1:
                return obj;
            case 2:
                return obj;
            default:
                return obj;
        }
    }
}
