/*
 * Packs one of seventeen Composer-taking calls into a single two-argument function object, so the
 * call can be run again later once a Composer is supplied. A constructor stores two captured
 * arguments, the caller's changed-flag bits and a kind number. invoke casts its first argument to
 * Composer, checks that the second is an Integer, and then uses kind to choose which call receives
 * first, second, the Composer and the adjusted flags. No field changes after construction, so an
 * instance repeats the same call on every invoke.
 */
package app.compose2;

import functional.BiTransformer;

import listitems.DashboardFragment;

import store.StoreFactory;

import app.ui.compose4.UiComponents;

import actions.ActionSink;

import effects.Effects;

import uistate.ComposeState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import app.home.mediablock.MediaPlayerComposablesKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import compose.modifier.Modifier2;

import core.Unit;

import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.auxToken.presentation.i;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.g_2;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.h_2;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute$AuthFailure;
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoActivity;

import recompose.ComposeRuntime;

import app.ui.helpers.UiHelpers;

import app.composables.ComposeUtilsKt;

import theme.ThemeSpec;

import runtime.RuntimeSpec;

/**
 * The fields are typed Object, so a kind paired with the wrong argument types is not caught at
 * construction. It only fails as a ClassCastException inside invoke, when the matching branch
 * casts the fields.
 */
public final class DispatchLambda implements BiTransformer {
    /**
     * Captured first argument. Its expected type depends on kind: a String for kind 0, a Painter
     * for kind 1, a Function0 for kind 4, and an ActionSink for kinds 7, 9 and 12.
     */
    public final Object first;
    /**
     * Captured second argument. Kinds 0 and 1 expect a Modifier2, kinds 2 to 4 an androidx
     * Modifier, and kinds 5, 6, 10, 11 and 15 a Function0.
     */
    public final Object second;
    /**
     * Every branch sets bit 0 of these bits before passing them through
     * ComposeRuntime.updateChangedFlags, so a stored 4 is sent as updateChangedFlags(5) and a
     * stored 5 stays 5.
     */
    public final int changedFlags;
    /**
     * Selects the branch in invoke. Each value from 0 to 15 has its own case; any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;

    // Circle icon variant (kind 1)
    public DispatchLambda(Painter painter, Modifier2 modifier, int changedFlags) {
        // Because kind is fixed here, this constructor can only build the UiHelpers.drawCircleIcon
        // branch; every other kind needs the four-argument constructor.
        this.kind = 1;
        IconShapeType iconShapeType = IconShapeType.CIRCLE;
        this.first = painter;
        this.second = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * General constructor for any kind. Its parameter order is first, flags, kind, second, unlike
     * the field order, so callers must pass kind in third place.
     */
    public DispatchLambda(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Returns Unit.INSTANCE from every branch. o1 must be a Composer and o2 a non-null Integer;
     * otherwise the cast, or the getClass or intValue call on o2, throws before the target call
     * runs.
     */
    @Override
    public final Object invoke(final Object o1, final Object o2) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        int changedFlags = this.changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                int updateChangedFlags = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                UiHelpers.drawCircleLabel((String) first, (Modifier2) second, composer, updateChangedFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) o1;
                ((Integer) o2).getClass();
                int updateChangedFlags2 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                IconShapeType iconShapeType = IconShapeType.CIRCLE;
                UiHelpers.drawCircleIcon((Painter) first, (Modifier2) second, composer2, updateChangedFlags2);
                return unit;
            // Kind 2 expects an Effects as first and an androidx Modifier as second.
            case 2:
                Composer composer3 = (Composer) o1;
                ((Integer) o2).intValue();
                int updateChangedFlags3 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                com.bumptech.glide.e_2.m((Effects) first, (Modifier) second, composer3, updateChangedFlags3);
                return unit;
            case 3:
                Composer composer4 = (Composer) o1;
                ((Integer) o2).getClass();
                int updateChangedFlags4 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                DashboardFragment.DashboardContent((ComposeUtilsKt) first, (Modifier) second, composer4, updateChangedFlags4);
                return unit;
            case 4:
                Composer composer5 = (Composer) o1;
                ((Integer) o2).getClass();
                int updateChangedFlags5 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                MediaPlayerComposablesKt.NotificationPermissionRationale((Function0) first, (Modifier) second, composer5, updateChangedFlags5);
                return unit;
            // Kinds 5, 6, 10, 11 and 15 all pair a first argument of a call-specific type with a
            // Function0 second; the builder of the instance decides which callback that is.
            case 5:
                Composer composer6 = (Composer) o1;
                ((Integer) o2).intValue();
                int updateChangedFlags6 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                UiComponents.TryAgainError((i) first, (Function0) second, composer6, updateChangedFlags6);
                return unit;
            case 6:
                Composer composer7 = (Composer) o1;
                ((Integer) o2).intValue();
                int updateChangedFlags7 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                Effects.ConfirmationHelpContent((ru.evtatia.sdk.auth.confirmationHelp.presentation.f_2) first, (Function0) second, composer7, updateChangedFlags7);
                return unit;
            case 7:
                Composer composer8 = (Composer) o1;
                ((Integer) o2).intValue();
                int updateChangedFlags8 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                StoreFactory.StoreRoute((ActionSink) first, (ru.evtatia.sdk.auth.router.auth.e_2) second, composer8, updateChangedFlags8);
                return unit;
            // Kind 8 takes an ArrayList and any BiTransformer, so a DispatchLambda itself fits as
            // the second value.
            case 8:
                Composer composer9 = (Composer) o1;
                ((Integer) o2).getClass();
                int updateChangedFlags9 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                ru.evtatia.sdk.kassa.payments.api.a_2.m((ArrayList) first, (BiTransformer) second, composer9, updateChangedFlags9);
                return unit;
            case 9:
                Composer composer10 = (Composer) o1;
                ((Integer) o2).intValue();
                int updateChangedFlags10 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2.c((ActionSink) first, (QrAuthRoute$AuthFailure) second, composer10, updateChangedFlags10);
                return unit;
            case 10:
                Composer composer11 = (Composer) o1;
                ((Integer) o2).intValue();
                int updateChangedFlags11 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.g((g_2) first, (Function0) second, composer11, updateChangedFlags11);
                return unit;
            case 11:
                Composer composer12 = (Composer) o1;
                ((Integer) o2).intValue();
                int updateChangedFlags12 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.h((h_2) first, (Function0) second, composer12, updateChangedFlags12);
                return unit;
            case 12:
                Composer composer13 = (Composer) o1;
                ((Integer) o2).intValue();
                int updateChangedFlags13 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                ru.evtatia.sdk.auth.qrAuth.success.presentation.a_2.a((ActionSink) first, (QrAuthConfig) second, composer13, updateChangedFlags13);
                return unit;
            case 13:
                Composer composer14 = (Composer) o1;
                ((Integer) o2).getClass();
                int updateChangedFlags14 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                ru.evtatia.sdk.auth.router.account.p_2.h((ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.f_2) first, (ComposeState) second, composer14, updateChangedFlags14);
                return unit;
            // Kind 14 is the only branch that calls an instance method: first must be an
            // AdditionalInfoActivity, and g is invoked on it with second, the Composer and the
            // flags.
            case 14:
                Composer composer17 = (Composer) o1;
                ((Integer) o2).intValue();
                int i = AdditionalInfoActivity.j;
                int updateChangedFlags15 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                ((AdditionalInfoActivity) first).g((ru.evtatia.sdk.kassa.payments.contract.additional_info.e_2) second, composer17, updateChangedFlags15);
                return unit;
            case 15:
                Composer composer15 = (Composer) o1;
                ((Integer) o2).intValue();
                int updateChangedFlags16 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                ru.evtatia.sdk.auth.router.account.e_2.j((ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.c_2) first, (Function0) second, composer15, updateChangedFlags16);
                return unit;
            // Runs for kind 16 and for any value outside 0 to 15, with first cast to ThemeSpec and
            // second to RuntimeSpec.
            default:
                Composer composer16 = (Composer) o1;
                ((Integer) o2).getClass();
                int updateChangedFlags17 = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                ru.evtatia.sdk.auth.ui.compose.c_2.a((ThemeSpec) first, (RuntimeSpec) second, composer16, updateChangedFlags17);
                return unit;
        }
    }
}
