/*
 * Binds the views of one card-selection list row. inflate builds the row from its layout and looks
 * up six required children in a fixed order. Once all six are found, it hands them to the
 * constructor. The first missing child stops the lookup and raises NullPointerException naming
 * that view's resource. getRoot returns the row's root card.
 */
package spay.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vaglauncher.R;

import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.SPayTextView;
import spay.sdk.view.SpayBonusCompositeView;

public final class CardSelectionViewHolder implements ViewBinding {

    /**
     * When built by inflate, this is the same object as cardRoot, because the inflated root
     * CardView is passed for both.
     */
    public final CardView cardContainer;

    public final CardView cardRoot;

    public final CardLogoCompositeView cardLogo;

    public final ConstraintLayout contentContainer;

    public final SPayTextView descriptionText;

    public final SpayBonusCompositeView bonusView;

    public final AppCompatImageView statusIcon;

    public final SPayTextView titleText;

    public CardSelectionViewHolder(
        CardView rootView,
        CardLogoCompositeView cardLogo,
        ConstraintLayout contentContainer,
        CardView cardContainer,
        AppCompatImageView statusIcon,
        SPayTextView descriptionText,
        SPayTextView titleText,
        SpayBonusCompositeView bonusView
    ) {
        this.cardRoot = rootView;
        this.cardContainer = cardContainer;
        this.cardLogo = cardLogo;
        this.contentContainer = contentContainer;
        this.statusIcon = statusIcon;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.bonusView = bonusView;
    }

    @Override
    public final View getRoot() {
        return cardRoot;
    }

    public static CardSelectionViewHolder inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is always inflated detached, using parent only for layout parameters. It is
        // then added with addView when attachToParent is true, and that path needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.spay_rv_item_card_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Tracks the id of the view being looked up, for the error message
        int id = R.id.spay_rics_card_logo_cv;
        CardLogoCompositeView cardLogo = (CardLogoCompositeView)
                ViewBindings.findChildViewById(view, R.id.spay_rics_card_logo_cv);
        if (cardLogo != null) {
            // Each step moves id to the next view before looking it up, so when a lookup returns
            // null, id still names the missing view. Example: if the status icon is absent, id
            // holds spay_rics_iv_status when the chain falls through.
            id = R.id.spay_rics_cl_content_container;
            ConstraintLayout contentContainer = (ConstraintLayout)
                    ViewBindings.findChildViewById(view, R.id.spay_rics_cl_content_container);
            if (contentContainer != null) {
                // The root is cast directly rather than looked up, so a layout whose root is not a
                // CardView fails here with ClassCastException.
                CardView cardContainer = (CardView) view;
                id = R.id.spay_rics_iv_status;
                AppCompatImageView statusIcon = (AppCompatImageView)
                        ViewBindings.findChildViewById(view, R.id.spay_rics_iv_status);
                if (statusIcon != null) {
                    id = R.id.spay_rics_tv_card_description;
                    SPayTextView descriptionText = (SPayTextView)
                            ViewBindings.findChildViewById(view, R.id.spay_rics_tv_card_description);
                    if (descriptionText != null) {
                        id = R.id.spay_rics_tv_card_title;
                        SPayTextView titleText = (SPayTextView)
                                ViewBindings.findChildViewById(view, R.id.spay_rics_tv_card_title);
                        if (titleText != null) {
                            id = R.id.spay_sbcv_bonus;
                            SpayBonusCompositeView bonusView = (SpayBonusCompositeView)
                                    ViewBindings.findChildViewById(view, R.id.spay_sbcv_bonus);
                            if (bonusView != null) {
                                return new CardSelectionViewHolder(
                                        cardContainer,
                                        cardLogo,
                                        contentContainer,
                                        cardContainer,
                                        statusIcon,
                                        descriptionText,
                                        titleText,
                                        bonusView
                                );
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the tracked id into
        // its full resource name for the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
