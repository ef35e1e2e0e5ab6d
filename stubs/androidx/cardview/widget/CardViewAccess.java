package androidx.cardview.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Reaches CardView's package-private CardViewDelegate, RoundRectDrawable and RoundRectDrawableWithShadow for
 * com.bumptech.glide.c_2's p (CardViewApi21Impl.setMaxElevation with updatePadding, which R8 inlined there): the
 * delegate's card background, card view and shadow padding, the background's setPadding, padding and radius, and
 * the shadow drawable's padding arithmetic.
 */
public final class CardViewAccess {
    private CardViewAccess() {
    }

    public static Drawable getCardBackground(Object delegate) {
        return ((CardViewDelegate) delegate).getCardBackground();
    }

    public static View getCardView(Object delegate) {
        return ((CardViewDelegate) delegate).getCardView();
    }

    public static void setShadowPadding(Object delegate, int left, int top, int right, int bottom) {
        ((CardViewDelegate) delegate).setShadowPadding(left, top, right, bottom);
    }

    public static void setPadding(Drawable background, float padding, boolean insetForPadding, boolean insetForRadius) {
        ((RoundRectDrawable) background).setPadding(padding, insetForPadding, insetForRadius);
    }

    public static float getPadding(Drawable background) {
        return ((RoundRectDrawable) background).getPadding();
    }

    public static float getRadius(Drawable background) {
        return ((RoundRectDrawable) background).getRadius();
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return RoundRectDrawableWithShadow.calculateHorizontalPadding(maxShadowSize, cornerRadius, addPaddingForCorners);
    }

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return RoundRectDrawableWithShadow.calculateVerticalPadding(maxShadowSize, cornerRadius, addPaddingForCorners);
    }
}
