/*
 * Compose content lambdas for AdditionalInfoActivity, chosen by contentId. Id 0 sets the status
 * and navigation bar icons to suit the current theme and then draws ScreenContent with the
 * activity's params. Any other id wraps the id 0 lambda inside MoneyPaymentComposeContent through
 * a remembered composable lambda. Both branches first let Compose skip the body when nothing
 * changed.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;

public final class AdditionalInfoContent implements Function2 {
    public final int contentId;
    public final AdditionalInfoActivity activity;

    public AdditionalInfoContent(AdditionalInfoActivity additionalInfoActivity, int i) {
        this.contentId = i;
        this.activity = additionalInfoActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.contentId;
        Object obj3 = this.activity;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the changed flags equal 2 when no input changed. If the
                // composer is also skipping, the whole group is skipped and nothing is redrawn.
                // For example, flags 6 give 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                AdditionalInfoActivity additionalInfoActivity = (AdditionalInfoActivity) obj3;
                Window window = additionalInfoActivity.getWindow();
                additionalInfoActivity.getWindow().getDecorView();
                // WindowInsetsControllerCompat picks the controller for the running API level: 30 and
                // up, 26 to 29, or older.
                WindowInsetsControllerCompat controllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
                // Light bar icons are requested only in light mode, so a dark theme yields false
                // here and on the next line, keeping icons readable on the dark background.
                controllerCompat.setAppearanceLightStatusBars(!FragmentComposeViewKt.isUiModeDark(additionalInfoActivity));
                controllerCompat.setAppearanceLightNavigationBars(!FragmentComposeViewKt.isUiModeDark(additionalInfoActivity));
                additionalInfoActivity.ScreenContent((AdditionalInfoParams) additionalInfoActivity.params.getValue(), composer, 0);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                // Same skip check as branch 0, applied to the outer wrapper.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return unit;
                    }
                }
                // rememberComposableLambda keeps one lambda across recompositions under its fixed
                // key, so the AdditionalInfoContent built here for id 0 becomes the inner content
                // of MoneyPaymentComposeContent.
                FragmentComposeViewKt.MoneyPaymentComposeContent(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-564479059, true, new AdditionalInfoContent((AdditionalInfoActivity) obj3, 0), composer2, 54), composer2, 48, 1);
                return unit;
        }
    }
}
