/*
 * Sets the logo of a list row from its item. bind reads the isCurrentPayment flag of a
 * BnplGraphSection and swaps the image in the binding's logoView between two drawables: one for
 * the current payment section and one for every other section.
 */
package spay.payment;

import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import ru.cyleno.vaglauncher.R;

public final class CardLogoImageUpdater extends BaseViewHolder {

    public final CardLogoBinding binding;

    public CardLogoImageUpdater(CardLogoBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public final void bind(Object item) {
        // The item must be a BnplGraphSection; any other type fails here with ClassCastException.
        // Both branches load the drawable through ResourcesCompat from the view's own Resources,
        // with no theme applied.
        boolean isCurrentPayment = ((BnplGraphSection) item).isCurrentPayment;
        CardLogoBinding cardLogoBinding = binding;
        if (isCurrentPayment) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) cardLogoBinding.logoView;
            Resources resources = appCompatImageView.getResources();
            appCompatImageView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.spay_ic_bnpl_payment_current_section,
                            null
                    )
            );
        } else {
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) cardLogoBinding
                    .logoView;
            Resources resources = appCompatImageView2.getResources();
            appCompatImageView2.setImageDrawable(
                    ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.spay_ic_bnpl_payment_section,
                            null
                    )
            );
        }
    }
}
