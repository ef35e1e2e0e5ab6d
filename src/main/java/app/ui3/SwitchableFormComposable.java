/*
 * Replays one of sixteen composable screens from six stored arguments. The screens cover custom
 * page blocks, widget binding, catalog picking, terms, email entry, loading, nickname, phone
 * confirmation, country selection, QR info, routing and payment lists. The variant set at
 * construction picks the screen. The six argument slots are untyped Objects, and each case casts
 * them to the types its screen needs, so the slots' meaning depends wholly on the variant. A wrong
 * combination fails with ClassCastException only when invoke runs. Each call first checks flags,
 * then sets bit 0 of the stored changed mask, runs it through updateChangedFlags, and passes the
 * result and the Composer on.
 */
package app.ui3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;

import lang.Unit;

import actions.ActionSink;
import analytics.AnalyticsTracker;
import chain.ChainStep;
import dashboard.DashboardSender;
import app.concurrency.AppDispatchers;
import donations.ViewModelFactory;
import functional.BiTransformer;
import functional.Transformer;
import helpers.CommonHelpers;
import compose.modifier.Modifier2;
import provider.Provider;
import runtime.ComposeRuntime;
import state.ComposeState;
import tasks.UiHelpers;
import text.TextFormatter;
import theme.MessageKeyMap;
import app.util.ComposeUtils;
import app.ui.compose4.UiComponents;
import app.ui.compose4.ViewHelpers;
import app.widget2.WidgetCatalogEntry;
import app.widget5.WidgetHostController;
import ru.fp.sdk.corext.AuthSessionController;
import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute$AuthInfo;
import ru.evtatia.sdk.auth.router.AuthRoute$AuthFinishingSuccess;
import ru.evtatia.sdk.auth.router.AuthRoute$AuthLoading;
import ru.evtatia.sdk.auth.router.AuthRoute$EmailEnter;
import ru.evtatia.sdk.kassa.payments.model.G_2;

public final class SwitchableFormComposable extends Object implements BiTransformer {

    /**
     * Ranges over 0 to 14 for named cases; any other value reaches the default screen.
     */
    public final int variant;
    /**
     * The six slots hold whatever each variant's screen expects, and are read back by position in
     * invoke.
     */
    public final Object fifth;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object sixth;
    public final Object third;
    /**
     * Same mask for every variant; it gets bit 0 set on each invoke before use.
     */
    public final int changed;

    /**
     * Types are not checked here; a mismatch between a slot and its variant shows up only as a
     * cast failure in invoke.
     */
    public SwitchableFormComposable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Fixes the variant at 9. The list is stored in the first slot and the factory in the second,
     * the reverse of their parameter order, and case 9 reads them back that way.
     */
    public SwitchableFormComposable(ViewModelFactory factory, List countries, CountryCallingCode selected, Transformer onSelect, MessageKeyMap appColors, Function0 onDismiss, int changed) {
        this(countries, factory, selected, onSelect, appColors, onDismiss, changed, 9);
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The variant selects which composable is rendered.
        switch(this.variant) {
            // Passes a List and four Provider values, then a Modifier from the sixth slot.
            case 0: {
                ((Integer) flags).getClass();
                // With changed equal to 4, the value passed to updateChangedFlags is 5; the other
                // cases do the same.
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                UiHelpers.CustomPageBlocks(((List) this.first), ((Provider) this.second), ((Provider) this.third), ((Provider) this.fourth), ((Provider) this.fifth), ((Modifier) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // Passes a catalog entry, a dashboard sender, a host controller, an analytics tracker,
            // a Transformer and a Function0, in slot order.
            case 1: {
                ((Integer) flags).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ViewHelpers.WidgetBindingContainer(((WidgetCatalogEntry) this.first), ((DashboardSender) this.second), ((WidgetHostController) this.third), ((AnalyticsTracker) this.fourth), ((Transformer) this.fifth), ((Function0) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // Like case 1, but starts from a Context and dispatchers and ends with a Modifier2
            // instead of a Function0.
            case 2: {
                ((Integer) flags).getClass();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                CommonHelpers.drawCatalogPicker(((Context) this.first), ((AppDispatchers) this.second), ((AnalyticsTracker) this.third), ((Transformer) this.fourth), ((Function0) this.fifth), ((Modifier2) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // The first slot is cast to a presentation type; it is followed by a ComposeState and
            // four Function0 callbacks.
            case 3: {
                ((Integer) flags).getClass();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                UiComponents.AcceptTermsScreen(((ru.evtatia.sdk.auth.auxToken.presentation.k_2) this.first), ((ComposeState) this.second), ((Function0) this.third), ((Function0) this.fourth), ((Function0) this.fifth), ((Function0) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // Passes an ActionSink, the email-enter route, a Config and a RemoteConfig, then two
            // auth helper types.
            case 4: {
                ((Integer) flags).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.email.enter.presentation.b_2.a(((ActionSink) this.first), ((AuthRoute$EmailEnter) this.second), ((Config) this.third), ((RemoteConfig) this.fourth), ((ru.evtatia.sdk.auth.utils.i) this.fifth), ((ru.evtatia.sdk.auth.router.auth.e_2) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // The fifth slot must be a BiTransformer and the sixth a Function0.
            case 5: {
                ((Integer) flags).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                TextFormatter.showFinishingSuccess(((ActionSink) this.first), ((AuthRoute$AuthFinishingSuccess) this.second), ((ru.evtatia.sdk.auth.utils.i) this.third), ((ru.evtatia.sdk.auth.router.auth.e_2) this.fourth), ((BiTransformer) this.fifth), ((Function0) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // Uses the loading route with a Config and a ResultData; the sink and the two helpers
            // are in the same slots as in case 4.
            case 6: {
                ((Integer) flags).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                CommonHelpers.drawLoadingScreen(((ActionSink) this.first), ((AuthRoute$AuthLoading) this.second), ((Config) this.third), ((ResultData) this.fourth), ((ru.evtatia.sdk.auth.utils.i) this.fifth), ((ru.evtatia.sdk.auth.router.auth.e_2) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // The third slot must hold a String, which a null value also satisfies.
            case 7: {
                ((Integer) flags).getClass();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ComposeUtils.NicknameScreen(((ru.evtatia.sdk.auth.nickname.presentation.c_2) this.first), ((ComposeState) this.second), ((String) this.third), ((Transformer) this.fourth), ((Function0) this.fifth), ((Function0) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // Passes a ChainStep, a presentation model, a ProcessType, a Transformer and two
            // Function0 callbacks.
            case 8: {
                ((Integer) flags).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.phone.confirm.presentation.l_2.c(((ChainStep) this.first), ((ru.evtatia.sdk.auth.phone.confirm.presentation.m_2) this.second), ((ProcessType) this.third), ((Transformer) this.fourth), ((Function0) this.fifth), ((Function0) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // Reads the second slot before the first, matching the order set by the seven-argument
            // constructor.
            case 9: {
                ((Integer) flags).getClass();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.phone.countries.presentation.a_2.g(((ViewModelFactory) this.second), ((List) this.first), ((CountryCallingCode) this.third), ((Transformer) this.fourth), ((MessageKeyMap) this.fifth), ((Function0) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // Passes the QR route with a Config, an auth helper, a Transformer and a Function0.
            case 10: {
                ((Integer) flags).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.qrAuth.info.presentation.d_2.c(((ActionSink) this.first), ((QrAuthRoute$AuthInfo) this.second), ((Config) this.third), ((ru.evtatia.sdk.auth.utils.i) this.fourth), ((Transformer) this.fifth), ((Function0) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // Unlike the other cases, the session from the first slot is held in a local variable
            // before the call.
            case 11: {
                ((Integer) flags).getClass();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                AuthSessionController session = (AuthSessionController) this.first;
                ru.evtatia.sdk.auth.router.auth.c_2.j(session, ((Config) this.second), ((ResultData) this.third), ((RemoteConfig) this.fourth), ((ru.evtatia.sdk.auth.router.auth.d_2) this.fifth), ((ru.evtatia.sdk.auth.utils.i) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // The first four slots take payment list types and the last two take Function0
            // callbacks.
            case 12: {
                ((Integer) flags).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.router.account.e_2.i(((ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.b_2) this.first), ((ru.evtatia.sdk.kassa.payments.errorFormatter.b_2) this.second), ((ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.e_2) this.third), ((ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.k_2) this.fourth), ((Function0) this.fifth), ((Function0) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // The second and third slots must be Integer objects; a null there passes the cast and
            // reaches the callee as null.
            case 13: {
                ((Integer) flags).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.router.auth.c_2.l(((G_2) this.first), ((Integer) this.second), ((Integer) this.third), ((Function0) this.fourth), ((Function0) this.fifth), ((Transformer) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // Passes an error formatter, an ActionSink, a tokenize type, a Function0 and two
            // BiTransformer values.
            case 14: {
                ((Integer) flags).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.phone.countries.presentation.a_2.h(((ru.evtatia.sdk.kassa.payments.errorFormatter.b_2) this.first), ((ActionSink) this.second), ((ru.evtatia.sdk.kassa.payments.payment.tokenize.i) this.third), ((Function0) this.fourth), ((BiTransformer) this.fifth), ((BiTransformer) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
            // Reached for variant 15 and for any value outside 0 to 15, including negatives.
            default: {
                ((Integer) flags).getClass();
                int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
                ru.evtatia.sdk.auth.ui.compose.f_2.e(((ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.g_2) this.first), ((ComposeState) this.second), ((Function0) this.third), ((Function0) this.fourth), ((Transformer) this.fifth), ((Function0) this.sixth), ((Composer) composer), changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
