package spay.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for spay_rv_item_helper, as HelperItemInflater builds it: the inflated root serves as both
 * rootView and helperContainer.
 */
public final class SpayRvItemHelperBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView helperIcon;

    public final AppCompatTextView helperContent;

    public final AppCompatTextView helperHeader;

    public final ConstraintLayout helperContainer;

    public SpayRvItemHelperBinding(ConstraintLayout rootView, AppCompatImageView helperIcon,
            AppCompatTextView helperContent, AppCompatTextView helperHeader, ConstraintLayout helperContainer) {
        this.rootView = rootView;
        this.helperIcon = helperIcon;
        this.helperContent = helperContent;
        this.helperHeader = helperHeader;
        this.helperContainer = helperContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
