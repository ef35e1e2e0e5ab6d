/*
 * Binds the views of two card-row layouts into one holder. bind looks up the card logo, more-cards
 * icon, description and title, and bindCompoundWallet looks up the compound wallet's icon, amount,
 * card info and logo; each stops at the first missing child. The variant field records which route
 * built the object: 0 for the standard row, 1 for the compound wallet and 2 for the TextView-based
 * constructor. getRoot returns the same ConstraintLayout for every variant.
 */
package spay.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyleno.vaglauncher.R;

import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.SPayTextView;

public final class CardListItemBinding implements ViewBinding {
    public final ImageView moreCardsIcon;
    public final TextView descriptionView;
    public final TextView titleView;
    /**
     * Typed as View because the first constructor stores a CardLogoCompositeView here and the
     * second a TextView.
     */
    public final View logoView;
    public final ConstraintLayout layout;
    public final int variant;

    public CardListItemBinding(AppCompatImageView moreCardsIcon, ConstraintLayout root, CardLogoCompositeView logoView, SPayTextView descriptionView, SPayTextView titleView, int variant) {
        this.variant = variant;
        this.layout = root;
        this.logoView = logoView;
        this.moreCardsIcon = moreCardsIcon;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    /**
     * Takes its arguments in a different order from the first constructor, with root first and
     * logo second, and always sets variant to 2.
     */
    public CardListItemBinding(ConstraintLayout root, TextView logoView, ImageView moreCardsIcon, TextView descriptionView, TextView titleView) {
        this.variant = 2;
        this.layout = root;
        this.logoView = logoView;
        this.moreCardsIcon = moreCardsIcon;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    public static CardListItemBinding bind(View rootView) {
        // id is reassigned before each lookup, so after the chain falls through it names the first
        // view that was not found.
        int id = R.id.spay_silsc_card_logo_cv;
        CardLogoCompositeView cardLogoCv = ViewBindings.findChildViewById(rootView, id);
        if (cardLogoCv != null) {
            // The cast runs only after the logo is found, so a root without the logo fails with
            // the missing-view error rather than a ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.spay_silsc_iv_more_cards;
            AppCompatImageView ivMoreCards = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreCards != null) {
                id = R.id.spay_silsc_tv_card_description;
                SPayTextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
                if (tvCardDescription != null) {
                    id = R.id.spay_silsc_tv_card_title;
                    SPayTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvCardTitle != null) {
                        return new CardListItemBinding(ivMoreCards, constraintLayout, cardLogoCv, tvCardDescription, tvCardTitle, 0);
                    }
                }
            }
        }

        // Example: if the logo is found but the more-cards icon is not, id still holds
        // spay_silsc_iv_more_cards, and the message ends with that resource's name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CardListItemBinding bindCompoundWallet(View rootView) {
        // Unlike bind, the cast comes before any lookup, so a root that is not a ConstraintLayout
        // throws ClassCastException first.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.spay_silcw_compound_wallet_iv_more_cards;
        AppCompatImageView ivMoreCards = ViewBindings.findChildViewById(rootView, id);
        if (ivMoreCards != null) {
            id = R.id.spay_silcw_tv_wallet_amount;
            SPayTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletAmount != null) {
                id = R.id.spay_silcw_tv_wallet_card_info;
                SPayTextView tvWalletCardInfo = ViewBindings.findChildViewById(rootView, id);
                if (tvWalletCardInfo != null) {
                    id = R.id.spay_silcw_wallet_logo_cv;
                    CardLogoCompositeView walletLogoCv = ViewBindings.findChildViewById(rootView, id);
                    if (walletLogoCv != null) {
                        // The wallet amount is stored as descriptionView and the wallet card info
                        // as titleView.
                        return new CardListItemBinding(ivMoreCards, constraintLayout, walletLogoCv, tvWalletAmount, tvWalletCardInfo, 1);
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return layout;
            case 1:
                return layout;
            default:
                return layout;
        }
    }
}
