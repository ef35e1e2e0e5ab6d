/*
 * View binding for a list row. bind looks up the divider, image, options, primary text and
 * secondary text children of a ConstraintLayout root and stores them in final fields. getRoot
 * returns that root. Every child is required, and a missing one stops binding with an exception.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import spay.payment.DividerBinding;

import ru.cyleno.vaglauncher.R;

public final class ListItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final DividerBinding dividerBinding;

    public final ImageView icon;

    public final ImageView options;

    public final TextView primaryText;

    public final TextView secondaryText;

    public ListItemBinding(ConstraintLayout rootView, DividerBinding dividerBinding, ImageView icon, ImageView options, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.dividerBinding = dividerBinding;
        this.icon = icon;
        this.options = options;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static ListItemBinding bind(View view) {
        // i tracks the ID currently being looked up, so the error message names the first missing
        // child.
        int i = R.id.divider;
        View viewFindViewByIdRecursive = ViewBindings.findChildViewById(view, R.id.divider);
        if (viewFindViewByIdRecursive != null) {
            // The divider view is wrapped in a DividerBinding with variant 1 rather than stored as
            // a plain view.
            DividerBinding divider = new DividerBinding(viewFindViewByIdRecursive, 1);
            i = R.id.image;
            // The child with the image ID is stored in the icon field.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                i = R.id.options;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.options);
                if (imageView2 != null) {
                    i = R.id.primaryText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.primaryText);
                    if (textView != null) {
                        i = R.id.secondaryText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.secondaryText);
                        if (textView2 != null) {
                            // Reached only when all five children exist. The cast assumes the row
                            // root is a ConstraintLayout and throws ClassCastException otherwise.
                            return new ListItemBinding((ConstraintLayout) view, divider, imageView, imageView2, textView, textView2);
                        }
                    }
                }
            }
        }
        // Any missing child ends here with its resource name. For example, a row without the
        // options view reports the options ID, because the earlier lookups had already succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
