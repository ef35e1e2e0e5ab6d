/*
 * View binding shared by several row layouts. kind records which container type the root is, and
 * getRoot casts the root back to that type. bind(View) builds the kind 3 variant by finding the
 * icon ImageView and the android.R.id.text1 CheckedTextView, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package spay.payment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vaglauncher.R;

public final class ListItemBinding implements ViewBinding {
    /**
     * Kind 0 means ConstraintLayout, 1 means LinearLayout, 2 means FrameLayout, and any other
     * value, including the 3 that bind uses, means LinearLayout.
     */
    public final int kind;
    public final ViewGroup root;
    public final View icon;
    public final Object text1;

    public ListItemBinding(ViewGroup root, View icon, Object text1, int kind) {
        this.kind = kind;
        this.root = root;
        this.icon = icon;
        this.text1 = text1;
    }

    @Override
    public final View getRoot() {
        // A root whose type does not match its kind throws ClassCastException here.
        switch (kind) {
            case 0: return (ConstraintLayout) root;
            case 1: return (LinearLayout) root;
            case 2: return (FrameLayout) root;
            default: return (LinearLayout) root;
        }
    }

    public static ListItemBinding bind(View view) {
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            // i is moved to the next id before that lookup, so the error below names the view that
            // was not found.
            i = android.R.id.text1;
            CheckedTextView checkedTextView = (CheckedTextView) ViewBindings.findChildViewById(view, android.R.id.text1);
            if (checkedTextView != null) {
                // The root view is cast to LinearLayout, so bind throws ClassCastException for any
                // other root type.
                return new ListItemBinding((LinearLayout) view, imageView, checkedTextView, 3);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
