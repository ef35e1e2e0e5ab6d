/*
 * Dispatches to one of nineteen composable functions chosen by caseIndex: cases 0 to 17 each name
 * one function and default names SpacerComposables.preview. Most cases call their target with the
 * composer and Z.b_2.A applied to the stored flags with bit 0 set, then return D_2.a. Cases 11 to
 * 14 instead pass the stored flags, composer and call-time integer to a restart function and
 * return its result.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import n8.D_2;

import previews.ScreenPreviewsKt;

import progress.OperationPreviewsKt;

import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenterKt;
import ru.evtatia.sdk.auth.router.account.AccountRouteKt;
import ru.evtatia.sdk.auth.router.auth.AuthRouteComposables;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountComposablesKt;
import ru.evtatia.sdk.auth.ui.compose.AuthComposables;
import ru.evtatia.sdk.auth.ui.compose.SpacerComposables;
import ru.evtatia.sdk.kassa.payments.api.LicenseItemContentKt;
import ru.evtatia.sdk.kassa.payments.ui.compose.ErrorStateScreenKt;
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreenKt;

import screens.PreviewsKt;

// Restart lambda shared by several composables; caseIndex selects which one is recomposed.
public final class ScreenPreviewContent implements Function2 {
    /**
     * Values 0 to 17 pick a named case; any other value, including negatives, falls to the
     * default.
     */
    public final int caseIndex;
    /**
     * Flags fixed at construction; the call-time integer is not used for them.
     */
    public final int changed;

    /**
     * Arguments come in the order changed, caseIndex, the reverse of the field order, so swapped
     * arguments silently pick the wrong target.
     */
    public ScreenPreviewContent(int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        // A non-Integer second argument fails this cast before any case runs.
        Integer integer = (Integer) changedArg;
        switch (caseIndex) {
            case 0:
                {
                    // The unboxed value is discarded; the call only forces a NullPointerException
                    // when the argument is null.
                    integer.intValue();
                    // Bit 0 is forced on before the flags reach Z.b_2.A: stored 6 becomes 7, while
                    // 7 stays 7.
                    PreviewsKt.ErrorState(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 1:
                {
                    integer.intValue();
                    PreviewsKt.AuthAllowAccessTitle(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 2:
                {
                    // getClass likewise only fails on a null argument; its result is unused.
                    integer.getClass();
                    ScreenPreviewsKt.ScreenPreview(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 3:
                {
                    integer.getClass();
                    OperationPreviewsKt.OperationInProgress(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 4:
                {
                    integer.intValue();
                    LicenseItemContentKt.LoadProgressLicenseFieldSuggestPreview(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 5:
                {
                    integer.intValue();
                    ErrorPresenterKt.preview(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 6:
                {
                    integer.intValue();
                    SelectAccountComposablesKt.SelectAccountPreview(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 7:
                {
                    integer.intValue();
                    AccountRouteKt.AccountScreenDefaultLight(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 8:
                {
                    integer.intValue();
                    AccountRouteKt.AccountScreenDefaultDark(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 9:
                {
                    integer.intValue();
                    AccountRouteKt.AccountScreenDefaultHeightMax(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 10:
                {
                    integer.intValue();
                    AuthRouteComposables.preview(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 11:
                {
                    // Here the call-time integer is used: auto-unboxing turns it into the int
                    // passed on, throwing on null.
                    int intValue = integer;
                    // The restart function's own return value is passed back instead of D_2.a, and
                    // the stored flags go through unchanged, without bit 0 added.
                    return ErrorStateScreenKt.restartErrorStateScreen(changed, composer, intValue);
                }
            case 12:
                {
                    int intValue = integer;
                    return ErrorStateScreenKt.restartErrorStatePreview(changed, composer, intValue);
                }
            case 13:
                {
                    int intValue = integer;
                    return LoadingStateScreenKt.restartLoadingStateScreen(changed, composer, intValue);
                }
            case 14:
                {
                    int intValue = integer;
                    return LoadingStateScreenKt.restartLoadingStatePreview(changed, composer, intValue);
                }
            case 15:
                {
                    integer.intValue();
                    AccountRouteKt.AccountScreenPreview(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 16:
                {
                    integer.intValue();
                    AuthComposables.AccountScreenPreview(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            case 17:
                {
                    integer.intValue();
                    AuthComposables.previewAlt(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
            // Also reached by any unlisted caseIndex, so an out-of-range index renders this target
            // with no error.
            default:
                {
                    integer.intValue();
                    SpacerComposables.preview(composer, Z.b_2.A(changed | 1));
                    return D_2.a;
                }
        }
    }
}
