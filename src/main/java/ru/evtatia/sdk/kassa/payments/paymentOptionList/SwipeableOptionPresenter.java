/*
 * Turns a PaymentOptionItemView into a RecyclerView view holder that also serves swipe handling,
 * forwarding the content and menu container lookups straight to that view.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import ru.evtatia.sdk.kassa.payments.ui.swipe.SwipeItem;

public final class SwipeableOptionPresenter extends RecyclerView.ViewHolder implements SwipeItem.Presenter {

    public final PaymentOptionItemView holder;

    /**
     * Starts false, so swiping stays off until a caller sets this field; isSwipeAvailable only
     * reports the field's current value.
     */
    public boolean swipeAvailable;

    public SwipeableOptionPresenter(PaymentOptionItemView holder) {
        super(holder);
        this.holder = holder;
    }

    @Override
    public final View getContentContainer() {
        return holder.getContentContainer();
    }

    @Override
    public final View getSwipeMenuContainer() {
        return holder.getSwipeMenuContainer();
    }

    @Override
    public final boolean isSwipeAvailable() {
        return swipeAvailable;
    }
}
