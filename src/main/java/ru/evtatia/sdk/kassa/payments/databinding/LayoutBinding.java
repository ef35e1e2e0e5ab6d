/*
 * View binding around a single ConstraintLayout. getRoot returns that layout whatever variant is,
 * so the switch does not affect the result.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;
    public final ConstraintLayout root;

    public LayoutBinding(ConstraintLayout constraintLayout, int i) {
        this.variant = i;
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        ConstraintLayout constraintLayout = this.root;
        switch (this.variant) {
            case 0:
                return constraintLayout;
            default:
                return constraintLayout;
        }
    }
}
