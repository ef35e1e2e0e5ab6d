/*
 * Replays one of 30 composable calls chosen by an integer kind, holding up to three captured
 * arguments and a changed mask. invoke casts its first argument to the Composer and switches on
 * type. Each branch casts first, second and third to the types that target expects, ORs 1 into
 * changed, passes the result through ComposeRuntime.updateChangedFlags, calls the target with the
 * composer and those flags, and returns VoidValue.INSTANCE. Kinds 0 to 28 have their own branch,
 * and every other value, negatives included, runs the default branch. The three constructors fill
 * the same fields but take their arguments in different orders.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import app.compose.support.AppComposeUtils;
import app.composables.ComposeUtilsKt;
import app.flow.FlowSink;
import app.model2.CarFeature;
import app.settings5.SettingsStore;
import app.theme.MessageKeyMap;
import app.ui.compose4.UiComponents;
import app.ui.compose4.ViewHelpers;
import app.ui.helpers.UiHelpers;
import app.ui3.EvveRioComposables;

import banks.BankListActions;

import compose.modifier.Modifier2;

import composer.ActiveEntry;
import composer.ComposeRuntime;

import core.VoidValue;

import di.Provider;

import errors.ErrorInfo;

import features.FeatureState;

import functional.BiTransformer;
import functional.Transformer;

import graphics.Tint;

import input.FieldState;

import listitems.DashboardFragment;
import listitems.LargeListItem;

import loading.LoadingScreens;

import login.LoginScreens;

import qr.QrAuthState;

import scope.ActiveState;

import text.TextFormatter;

import trace.CanTraceCommand;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.auth.finishing.success.presentation.i;
import ru.evtatia.sdk.auth.password.create.presentation.s_2;
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class SwitchingComposable implements BiTransformer {
    /**
     * Selects the branch in invoke. Because it is final, one instance always replays the same
     * call.
     */
    public final int type;
    /**
     * The slots are cast only inside invoke. Storing an object of the wrong type for the chosen
     * kind therefore surfaces as a ClassCastException when the call is replayed, not at
     * construction.
     */
    public final Object first;
    /**
     * Holds a Modifier in kinds 0, 1, 2, 3, 5, 7 and 24. Other kinds put a callback, a
     * Transformer, a MessageKeyMap, a config, an ActiveEntry, a list or another state value here.
     */
    public final Object second;
    /**
     * Holds a Function0 in kinds 6, 8 to 19, 21 to 23 and the default branch. The remaining kinds
     * store a shape, tint, text type, Modifier2, state, provider, Transformer, command, actions
     * object or error here.
     */
    public final Object third;
    /**
     * Read on every invocation and never modified. invoke forwards changed | 1, so a stored 4 is
     * passed to updateChangedFlags as 5.
     */
    public final int changed;

    /**
     * Takes changed first and type second, then the three slots in field order; this differs from
     * the parameter order of the other two constructors.
     */
    public SwitchingComposable(int changed, int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Every branch repeats the same steps: read the second argument as an Integer, derive the
     * flags, then call its target. A new kind therefore needs its own case label with the casts
     * its target requires.
     */
    @Override
    public final Object invoke(Object object, Object changedArg) {
        int type = this.type;
        Composer composer = (Composer) object;
        Integer changedFlags = (Integer) changedArg;
        // A kind with no case label, for example 29 or -1, runs the default branch rather than
        // failing.
        switch (type) {
            // Kind 0 reads the Modifier from second and the shape from third, but passes painter,
            // modifier, shape to drawShapedIcon, so slot order and call order differ.
            case 0: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                Painter painter = (Painter) first;
                IconShapeType shapeType = (IconShapeType) this.third;
                UiHelpers.drawShapedIcon(painter, (Modifier) this.second, shapeType, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 1 passes first, third, second, so the ComposeUtilsKt value in third goes ahead
            // of the Modifier in second.
            case 1: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                com.bumptech.glide.d_2.h((LargeListItem) first, (ComposeUtilsKt) this.third, (Modifier) this.second, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 2 expects a String in first and passes the three slots in slot order.
            case 2: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.second;
                TextType textType = (TextType) this.third;
                com.bumptech.glide.e_2.b((String) first, modifier, textType, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 3 passes the Tint from third before the Modifier from second.
            case 3: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                DashboardFragment.tintedImage((Painter) first, (Tint) this.third, (Modifier) this.second, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 4 keeps its Modifier2 in third, not second, and passes the Date, the
            // Transformer and the Modifier2 in slot order.
            case 4: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                FlowSink.dateRow((Date) first, (Transformer) this.second, (Modifier2) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 5 passes the ActiveState from third ahead of the Modifier from second.
            case 5: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                FlowSink.settingsRow((SettingsStore) first, (ActiveState) this.third, (Modifier) this.second, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 6 passes a CarFeature, a Transformer and a Function0 in slot order.
            case 6: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                EvveRioComposables.featureItem((CarFeature) first, (Transformer) this.second, (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 7 passes the Provider from third before the Modifier from second, matching the
            // order of the locals.
            case 7: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                Provider provider = (Provider) this.third;
                Modifier modifier = (Modifier) this.second;
                EvveRioComposables.featureIcon((FeatureState) first, provider, modifier, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 8 stores three Function0 callbacks and passes them in slot order.
            case 8: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ViewHelpers.actionButtons((Function0) first, (Function0) this.second, (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kinds 9 to 13, 15 and 16 share one layout: a value in first (a String in kind 16)
            // and two Function0 callbacks in second and third, all passed in slot order.
            case 9: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                Function0 onFirstAction = (Function0) this.second;
                Function0 onSecondAction = (Function0) this.third;
                UiComponents.auxTokenContent((ru.evtatia.sdk.auth.auxToken.presentation.h_2) first, onFirstAction, onSecondAction, composer, flags);
                return VoidValue.INSTANCE;
            }
            case 10: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                com.bumptech.glide.e_2.o((ru.evtatia.sdk.auth.finishing.failure.presentation.c_2) first,
                        (Function0) this.second, (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            case 11: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ComposeUtilsKt.successContent((ru.evtatia.sdk.auth.finishing.success.presentation.f_2) first, (Function0) this.second,
                        (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            case 12: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ComposeUtilsKt.successNoticeContent((i) first, (Function0) this.second, (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            case 13: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                LoadingScreens.loadingContent((ru.evtatia.sdk.auth.loading.presentation.f_2) first, (Function0) this.second, (Function0) this.third,
                        composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 14 differs from its neighbours: second must be a Transformer, and only third is
            // a Function0.
            case 14: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                Transformer onChange = (Transformer) this.second;
                Function0 onAction = (Function0) this.third;
                LoginScreens.loginContent((ru.evtatia.sdk.auth.login.presentation.c_2) first, onChange, onAction, composer, flags);
                return VoidValue.INSTANCE;
            }
            case 15: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                AppComposeUtils.oauthProviderItem((OauthServiceProvider) first, (Function0) this.second, (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            case 16: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                com.bumptech.glide.d_2.o((String) first, (Function0) this.second, (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kinds 17, 18, 19, 22 and 23 share a layout of a value in first, a MessageKeyMap in
            // second and a Function0 in third.
            case 17: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                com.bumptech.glide.e_2.q((ru.evtatia.sdk.auth.passport.presentation.bottomSheets.a_2) first,
                        (MessageKeyMap) this.second, (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            case 18: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                TextFormatter.bottomSheetContent((ru.evtatia.sdk.auth.passport.presentation.bottomSheets.b_2) first, (MessageKeyMap) this.second,
                        (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            case 19: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ComposeUtilsKt.sheetContent((ru.evtatia.sdk.auth.passport.presentation.bottomSheets.e_2) first, (MessageKeyMap) this.second,
                        (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 20 expects an ActiveEntry in second and a Transformer in third.
            case 20: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.password.create.presentation.r_2.d((s_2) first, (ActiveEntry) this.second, (Transformer) this.third,
                        composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 21 expects a QrAuthState in first and a QrAuthConfig in second, followed by a
            // Function0.
            case 21: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                QrAuthConfig config = (QrAuthConfig) this.second;
                Function0 onAction = (Function0) this.third;
                ru.evtatia.sdk.auth.qrAuth.success.presentation.b_2.b((QrAuthState) first, config, onAction, composer, flags);
                return VoidValue.INSTANCE;
            }
            case 22: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.qrAuth.success.presentation.a_2.c((ru.evtatia.sdk.auth.waitConfirm.presentation.a_2) first,
                        (MessageKeyMap) this.second, (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            case 23: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.qrAuth.success.presentation.b_2.c((ru.evtatia.sdk.auth.waitConfirm.presentation.b_2) first,
                        (MessageKeyMap) this.second, (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 24 is the kind the four-argument constructor builds. The Modifier from second
            // is passed ahead of the two commands, so the call order is second, first, third.
            case 24: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                CanTraceCommand start = (CanTraceCommand) first;
                CanTraceCommand end = (CanTraceCommand) this.third;
                ru.evtatia.sdk.auth.router.auth.c_2.f((Modifier) this.second, start, end, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 25 expects a BankListActions object in third.
            case 25: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.router.account.p_2.j((ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.r_2) first,
                        (ru.evtatia.sdk.kassa.payments.errorFormatter.b_2) this.second, (BankListActions) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 26 expects Transformers in both second and third.
            case 26: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.router.account.p_2.i((ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.m_2) first,
                        (Transformer) this.second, (Transformer) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 27 holds a Modifier2 in first rather than a state value. second is cast to
            // ArrayList, so any other List implementation fails the cast.
            case 27: {
                changedFlags.getClass();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ArrayList items = (ArrayList) this.second;
                Transformer onItemClick = (Transformer) this.third;
                ru.evtatia.sdk.auth.router.account.p_2.g((Modifier2) first, items, onItemClick, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Kind 28 puts the callback in first, with the FieldState and ErrorInfo in second and
            // third.
            case 28: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.g((Function0) first, (FieldState) this.second,
                        (ErrorInfo) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
            // Any kind without a case label lands here, so its slots must hold the types cast
            // below, including two Function0 callbacks, or the call throws ClassCastException.
            default: {
                changedFlags.intValue();
                int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.router.account.e_2.k((ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.e_2) first,
                        (Function0) this.second, (Function0) this.third, composer, flags);
                return VoidValue.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 24 directly. The first command goes to first, the second command to third and
     * the Modifier to second, which is the layout that branch reads.
     */
    public SwitchingComposable(Modifier modifier, CanTraceCommand canTraceCommand, CanTraceCommand canTraceCommand2, int changed) {
        this.type = 0x18;
        this.second = modifier;
        this.first = canTraceCommand;
        this.third = canTraceCommand2;
        this.changed = changed;
    }

    /**
     * The parameter order is first, third, Modifier, changed, type, so the second argument lands
     * in third. For example, new SwitchingComposable(painter, shape, modifier, 0, 0) replays
     * drawShapedIcon(painter, modifier, shape, ...).
     */
    public SwitchingComposable(Object first, Object third, Modifier modifier, int changed, int type) {
        this.type = type;
        this.first = first;
        this.third = third;
        this.second = modifier;
        this.changed = changed;
    }
}
