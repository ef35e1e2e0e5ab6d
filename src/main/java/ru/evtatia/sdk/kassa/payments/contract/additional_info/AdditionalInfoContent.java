package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import B8.m_2;

import I3.g_2;

import K1.M0_2;
import K1.N0;
import K1.O0_2;

import Z.o;

import android.os.Build;
import android.view.Window;

import androidx.compose.runtime.Composer;

import n8.D_2;

import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;

/**
 * contentId 0 draws the screen itself. Any other id wraps an id-0 instance inside
 * MoneyPaymentComposeContent.
 */
public final class AdditionalInfoContent implements m_2 {
    public final int contentId;
    public final AdditionalInfoActivity activity;

    public AdditionalInfoContent(AdditionalInfoActivity additionalInfoActivity, int i) {
        this.contentId = i;
        this.activity = additionalInfoActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 unit = D_2.a;
        int i = this.contentId;
        Object obj3 = this.activity;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Compose changed flags: low two bits equal to 2 mean the inputs are unchanged.
                // Only then may the body return early.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    o composerImpl = (o) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return unit;
                    }
                }
                AdditionalInfoActivity additionalInfoActivity = (AdditionalInfoActivity) obj3;
                Window window = additionalInfoActivity.getWindow();
                additionalInfoActivity.getWindow().getDecorView();
                // Picks the window controller for the running API level: 30 and up, 26 to 29, or
                // older.
                g_2 controllerCompat = Build.VERSION.SDK_INT >= 30 ? new O0_2(window) : Build.VERSION.SDK_INT >= 26 ? new N0(window) : new M0_2(window);
                // Both calls receive true only when the UI mode is not dark.
                controllerCompat.P(!FragmentComposeViewKt.isUiModeDark(additionalInfoActivity));
                controllerCompat.O(!FragmentComposeViewKt.isUiModeDark(additionalInfoActivity));
                additionalInfoActivity.ScreenContent((AdditionalInfoParams) additionalInfoActivity.params.getValue(), composer, 0);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    o composerImpl2 = (o) composer2;
                    if (composerImpl2.x()) {
                        composerImpl2.N();
                        return unit;
                    }
                }
                // The screen body always runs nested inside MoneyPaymentComposeContent.
                FragmentComposeViewKt.MoneyPaymentComposeContent(false, h0.c_2.d(-564479059, new AdditionalInfoContent((AdditionalInfoActivity) obj3, 0), composer2), composer2, 48, 1);
                return unit;
        }
    }
}
