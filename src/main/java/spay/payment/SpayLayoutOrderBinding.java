package spay.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cyleno.vaglauncher.R;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;

/** The views of the order screen (R.layout.spay_layout_order), written as the generated binding. */
public final class SpayLayoutOrderBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final SPayTextView spayLoActvAmount;
    @NonNull public final SPayTextView spayLoActvError;
    @NonNull public final SPayTextView spayLoActvMerchantName;
    @NonNull public final SPayMaterialButton spayLoMbClose;
    @NonNull public final SPayMaterialButton spayLoMbPay;
    @NonNull public final ProgressBar spayLoPbLoading;
    @NonNull public final RecyclerView spayLoRvCards;

    private SpayLayoutOrderBinding(@NonNull LinearLayout rootView, @NonNull SPayTextView spayLoActvAmount,
            @NonNull SPayTextView spayLoActvError, @NonNull SPayTextView spayLoActvMerchantName,
            @NonNull SPayMaterialButton spayLoMbClose, @NonNull SPayMaterialButton spayLoMbPay,
            @NonNull ProgressBar spayLoPbLoading, @NonNull RecyclerView spayLoRvCards) {
        this.rootView = rootView;
        this.spayLoActvAmount = spayLoActvAmount;
        this.spayLoActvError = spayLoActvError;
        this.spayLoActvMerchantName = spayLoActvMerchantName;
        this.spayLoMbClose = spayLoMbClose;
        this.spayLoMbPay = spayLoMbPay;
        this.spayLoPbLoading = spayLoPbLoading;
        this.spayLoRvCards = spayLoRvCards;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpayLayoutOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpayLayoutOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.spay_layout_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpayLayoutOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.spay_lo_actv_amount;
            SPayTextView spayLoActvAmount = ViewBindings.findChildViewById(rootView, id);
            if (spayLoActvAmount == null) break missingId;
            id = R.id.spay_lo_actv_error;
            SPayTextView spayLoActvError = ViewBindings.findChildViewById(rootView, id);
            if (spayLoActvError == null) break missingId;
            id = R.id.spay_lo_actv_merchant_name;
            SPayTextView spayLoActvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (spayLoActvMerchantName == null) break missingId;
            id = R.id.spay_lo_mb_close;
            SPayMaterialButton spayLoMbClose = ViewBindings.findChildViewById(rootView, id);
            if (spayLoMbClose == null) break missingId;
            id = R.id.spay_lo_mb_pay;
            SPayMaterialButton spayLoMbPay = ViewBindings.findChildViewById(rootView, id);
            if (spayLoMbPay == null) break missingId;
            id = R.id.spay_lo_pb_loading;
            ProgressBar spayLoPbLoading = ViewBindings.findChildViewById(rootView, id);
            if (spayLoPbLoading == null) break missingId;
            id = R.id.spay_lo_rv_cards;
            RecyclerView spayLoRvCards = ViewBindings.findChildViewById(rootView, id);
            if (spayLoRvCards == null) break missingId;
            return new SpayLayoutOrderBinding((LinearLayout) rootView, spayLoActvAmount, spayLoActvError,
                    spayLoActvMerchantName, spayLoMbClose, spayLoMbPay, spayLoPbLoading, spayLoRvCards);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
