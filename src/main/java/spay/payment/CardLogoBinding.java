package spay.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.cyleno.vaglauncher.R;

/** The logo of one BNPL graph section (R.layout.spay_rv_item_card_logo), written like a generated binding. */
public final class CardLogoBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    @NonNull
    public final ImageView logoView;

    private CardLogoBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView logoView) {
        this.rootView = rootView;
        this.logoView = logoView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spay_rv_item_card_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardLogoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatImageView logoView = (AppCompatImageView) rootView;
        return new CardLogoBinding(logoView, logoView);
    }
}
