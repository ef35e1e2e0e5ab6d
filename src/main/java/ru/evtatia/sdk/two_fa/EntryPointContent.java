package ru.evtatia.sdk.two_fa;

import B8.m_2;

import S6.u0_2;

import Z.S;
import Z.k_2;
import Z.o;

import androidx.compose.runtime.Composer;

import app.composables.l_2;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.evtatia.sdk.auth.loading.presentation.FinishActivityReference;

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;

import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmViewModel;

import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor;

import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor;

import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;

/**
 * Index 0 builds the navigation host; any other index wraps that index 0 content in the configured
 * style.
 */
public final class EntryPointContent implements m_2 {
    public final int index;
    public final l_2 state;
    public final EntryPointActivity activity;

    public EntryPointContent(EntryPointActivity entryPointActivity, l_2 holder, int param) {
        this.index = param;
        this.state = holder;
        this.activity = entryPointActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        if (index == 0) {
            Composer composer = (Composer) p0;
            o composerImpl;
            // When the low two bits of p1 equal 2 and x() is true, N() runs and nothing is built;
            // for example p1 = 6 gives 6 & 3 = 2.
            if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (o) composer).x()) {
                composerImpl.N();
            } else {
                l_2 holder = state;
                // holder.b() is called separately for each of the four consumers, on every pass
                // that builds content.
                W8.b_2 entryPointClient = holder.b();
                EntryPointInteractor entryPointInteractor = new EntryPointInteractor(entryPointClient);
                W8.b_2 smsClient = holder.b();
                SmsConfirmInteractor smsConfirmInteractor = new SmsConfirmInteractor(smsClient);
                W8.b_2 phoneCallClient = holder.b();
                PhoneCallInteractor phoneCallInteractor = new PhoneCallInteractor(phoneCallClient);
                W8.b_2 emailClient = holder.b();
                EmailConfirmViewModel emailConfirmViewModel = new EmailConfirmViewModel(emailClient);
                EntryPointActivity entryPointActivity = activity;
                // The config is read on each pass; a missing extra fails in
                // EntryPointConfigProvider.
                Config config = (Config) entryPointActivity.config.getValue();
                AnalyticsLogger logger = EvtaTiaTwoFa.INSTANCE.getTwoFaAnalyticsLogger$two_fa_release();
                o composerImpl2 = (o) composer;
                composerImpl2.T(-752924113);
                boolean changed = composerImpl2.i(entryPointActivity);
                Object onConfirmed = composerImpl2.H();
                S empty = k_2.a;
                // The callback is rebuilt only when the activity changed or the stored value is
                // the empty marker; otherwise the cached one is reused.
                if (changed || onConfirmed == empty) {
                    // Index 1 makes the provider set result -1 and finish when confirmation
                    // completes.
                    onConfirmed = new EntryPointConfigProvider(entryPointActivity, 1);
                    composerImpl2.e0(onConfirmed);
                }
                Function0 onConfirmedFunction = (Function0) onConfirmed;
                composerImpl2.p(false);
                composerImpl2.T(-752919694);
                boolean changedForFinish = composerImpl2.i(entryPointActivity);
                Object onFinish = composerImpl2.H();
                // The finish reference is cached the same way, keyed on the activity, so passes
                // reuse one instance.
                if (changedForFinish || onFinish == empty) {
                    FinishActivityReference finishReference = new FinishActivityReference(0, entryPointActivity,
                            EntryPointActivity.class, "finish", "finish()V", 0, 8);
                    composerImpl2.e0(finishReference);
                    onFinish = finishReference;
                }
                I8.g_2 finishFunction = (I8.g_2) onFinish;
                composerImpl2.p(false);
                Function0 onFinishFunction = (Function0) finishFunction;
                // Arguments go in TwoFaNavHost's declared order; swapping same-typed callbacks
                // would swap confirm and finish behavior.
                TwoFaNavigation.TwoFaNavHost(entryPointInteractor, smsConfirmInteractor, phoneCallInteractor,
                        emailConfirmViewModel, config, entryPointActivity.navigationParams, logger, onConfirmedFunction,
                        onFinishFunction, composerImpl2, 32768);
            }
            return D_2.a;
        } else {
            Composer composer2 = (Composer) p0;
            o composerImpl3;
            if ((((Number) p1).intValue() & 3) == 2 && (composerImpl3 = (o) composer2).x()) {
                composerImpl3.N();
            } else {
                Config config2 = (Config) activity.config.getValue();
                // A new index 0 instance sharing this activity and state becomes the styled
                // wrapper's content.
                EntryPointContent entryPointContent = new EntryPointContent(activity, state, 0);
                u0_2.F(config2.getStyle(), h0.c_2.d(1494534560, entryPointContent, composer2), composer2, 56);
            }
            return D_2.a;
        }
    }
}
