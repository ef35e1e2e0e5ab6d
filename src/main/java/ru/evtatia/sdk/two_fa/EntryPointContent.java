/*
 * Composable content for EntryPointActivity, written as a two-argument function whose index picks
 * the layer. Any non-zero index reads the activity's Config and renders, inside TwoFaTheme with
 * the config's style, a remembered composable lambda wrapping a new index-0 instance. Index 0
 * builds four session handlers from the TwoFaClients holder and remembers a confirm callback and a
 * finish callback per activity. It then passes these to TwoFaNavHost together with the config, the
 * activity's navigation params and the analytics logger. Both layers skip their body when the
 * composer allows skipping.
 */
package ru.evtatia.sdk.two_fa;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables.TwoFaClients;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.loading.presentation.FinishActivityReferenceKt;

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;

import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmViewModel;

import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor;

import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor;

import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository;

import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;

public final class EntryPointContent implements Function2 {
    /**
     * 0 selects the navigation content; any other value selects the themed wrapper that hosts it.
     */
    public final int index;
    public final TwoFaClients state;
    public final EntryPointActivity activity;

    public EntryPointContent(EntryPointActivity entryPointActivity, TwoFaClients holder, int param) {
        this.index = param;
        this.state = holder;
        this.activity = entryPointActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        if (index == 0) {
            Composer composer = (Composer) p0;
            Composer composerImpl;
            // The body is skipped only when the low two bits of the flags equal 2 and the composer
            // reports skipping; otherwise it runs in full.
            if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                composerImpl.skipToGroupEnd();
            } else {
                TwoFaClients holder = state;
                // client() is called once per handler, so each of the four gets the result of its
                // own call.
                TwoFaSessionRepository entryPointClient = holder.client();
                EntryPointInteractor entryPointInteractor = new EntryPointInteractor(entryPointClient);
                TwoFaSessionRepository smsClient = holder.client();
                SmsConfirmInteractor smsConfirmInteractor = new SmsConfirmInteractor(smsClient);
                TwoFaSessionRepository phoneCallClient = holder.client();
                PhoneCallInteractor phoneCallInteractor = new PhoneCallInteractor(phoneCallClient);
                TwoFaSessionRepository emailClient = holder.client();
                EmailConfirmViewModel emailConfirmViewModel = new EmailConfirmViewModel(emailClient);
                EntryPointActivity entryPointActivity = activity;
                // The same Config read here is passed to TwoFaNavHost.
                Config config = (Config) entryPointActivity.config.getValue();
                AnalyticsLogger logger = EvtaTiaTwoFa.INSTANCE.getTwoFaAnalyticsLogger();
                Composer composerImpl2 = composer;
                // Each remembered callback sits in its own replace group with a fixed key, so the
                // two cached values stay in separate slots across recompositions.
                composerImpl2.startReplaceGroup(-752924113);
                boolean changed = composerImpl2.changed(entryPointActivity);
                Object onConfirmed = composerImpl2.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The callback is rebuilt only when the activity instance changed or nothing is
                // stored yet, so recompositions reuse the same Function0.
                if (changed || onConfirmed == empty) {
                    // Index 1 makes the provider set the result and finish the activity when
                    // invoked.
                    onConfirmed = new EntryPointConfigProvider(entryPointActivity, 1);
                    composerImpl2.updateRememberedValue(onConfirmed);
                }
                Function0 onConfirmedFunction = (Function0) onConfirmed;
                composerImpl2.endReplaceGroup();
                composerImpl2.startReplaceGroup(-752919694);
                boolean changedForFinish = composerImpl2.changed(entryPointActivity);
                Object onFinish = composerImpl2.rememberedValue();
                // Same caching rule as the confirm callback: rebuild only for a new activity or an
                // empty slot.
                if (changedForFinish || onFinish == empty) {
                    Function0 finishReference = FinishActivityReferenceKt.finishEntryPointRef(entryPointActivity);
                    composerImpl2.updateRememberedValue(finishReference);
                    onFinish = finishReference;
                }
                Function0 finishFunction = (Function0) onFinish;
                composerImpl2.endReplaceGroup();
                Function0 onFinishFunction = (Function0) finishFunction;
                // Arguments are positional: the confirm callback comes after the logger and before
                // the finish callback.
                TwoFaNavigationKt.TwoFaNavHost(entryPointInteractor, smsConfirmInteractor, phoneCallInteractor,
                        emailConfirmViewModel, config, entryPointActivity.navigationParams, logger, onConfirmedFunction,
                        onFinishFunction, composerImpl2, 32768);
            }
            return Unit.INSTANCE;
        } else {
            Composer composer2 = (Composer) p0;
            Composer composerImpl3;
            if ((((Number) p1).intValue() & 3) == 2 && (composerImpl3 = composer2).getSkipping()) {
                composerImpl3.skipToGroupEnd();
            } else {
                Config config2 = (Config) activity.config.getValue();
                // Index 0 makes the wrapped instance render the navigation branch with the same
                // activity and client holder.
                EntryPointContent entryPointContent = new EntryPointContent(activity, state, 0);
                // The inner content is remembered as a composable lambda and passed to TwoFaTheme
                // along with the config's style.
                EntryPointActivityKt.TwoFaTheme(config2.getStyle(),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1494534560, true, entryPointContent, composer2, 54), composer2, 56);
            }
            return Unit.INSTANCE;
        }
    }
}
