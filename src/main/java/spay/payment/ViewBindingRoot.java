/*
 * Binding whose getRoot returns the same stored view, cast according to viewType. 0 expects a
 * LinearLayoutCompat, 1 accepts any View, and every other value, such as 2, expects a FrameLayout.
 * A view of the wrong kind fails with ClassCastException.
 */
package spay.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class ViewBindingRoot implements androidx.viewbinding.ViewBinding {

    public final int viewType;

    public final View view;

    public ViewBindingRoot(View view, int viewType) {
        this.viewType = viewType;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        switch (viewType) {
            case 0:
                return (LinearLayoutCompat) view;
            case 1:
                return (View) view;
            default:
                return (FrameLayout) view;
        }
    }
}
