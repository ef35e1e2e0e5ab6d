/*
 * Provider whose id chooses one of ten objects: a new RetainedLifecycleImpl, the location header
 * manager, five payments-package objects built new on each call, or one of three Firebase
 * Performance singletons. Cases 1, 7, 8 and the default pass their result through Dagger's
 * not-null check, which throws NullPointerException instead of returning null.
 */
package app.di;

import app.core.AppController;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.collections.EmptyList;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import ru.evtatia.sdk.auth.LocationProvider;
import ru.evtatia.sdk.auth.location.LocationHeaderManager;
import ru.evtatia.sdk.kassa.payments.api.JacksonBaseObjectMapperKt;

public final class SdkProvider implements Provider {
    public final int id;

    public SdkProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        // CoreModule uses id 0, so its provider produces RetainedLifecycleImpl instances.
        switch (this.id) {
            case 0:
                return new RetainedLifecycleImpl();
            case 1:
                {
                    LocationHeaderManager provideLocationHeaderManager = LocationProvider.INSTANCE.provideLocationHeaderManager();
                    Preconditions.checkNotNullFromProvides(provideLocationHeaderManager);
                    return provideLocationHeaderManager;
                }
            case 2:
                return new ru.evtatia.sdk.kassa.payments.api.failures.b_2(JacksonBaseObjectMapperKt.getJacksonBaseObjectMapper());
            case 3:
                return new ru.evtatia.sdk.kassa.payments.tmx.a_2();
            case 4:
                {
                    ru.evtatia.sdk.kassa.payments.payment.d_2 payment = new ru.evtatia.sdk.kassa.payments.payment.d_2();
                    // Field b is assigned EmptyList.INSTANCE before the object is returned, so
                    // callers never receive it in its bare constructed state.
                    payment.b = EmptyList.INSTANCE;
                    return payment;
                }
            case 5:
                {
                    ru.evtatia.sdk.kassa.payments.paymentOptionList.N_2 paymentOptionList = new ru.evtatia.sdk.kassa.payments.paymentOptionList.N_2();
                    // Likewise, field a gets a new J_2 built with null, false and false before the
                    // object is returned.
                    paymentOptionList.a = new ru.evtatia.sdk.kassa.payments.model.J_2(null, false, false);
                    return paymentOptionList;
                }
            case 6:
                return new ru.evtatia.sdk.kassa.payments.metrics.p_2();
            case 7:
                {
                    // getInstance returns the shared ConfigResolver, so every id-7 call yields the
                    // same object; ids 8 and 9 behave the same way for their types.
                    ConfigResolver e = ConfigResolver.getInstance();
                    Preconditions.checkNotNullFromProvides(e);
                    return e;
                }
            case 8:
                {
                    RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                    Preconditions.checkNotNullFromProvides(remoteConfigManager);
                    return remoteConfigManager;
                }
            // Reached for id 9 and for any id without its own case, so an unknown id returns the
            // SessionManager rather than failing.
            default:
                {
                    SessionManager sessionManager = SessionManager.getInstance();
                    Preconditions.checkNotNullFromProvides(sessionManager);
                    return sessionManager;
                }
        }
    }

    /**
     * The AppController argument is not kept, so get behaves exactly as it does for the
     * one-argument constructor with the same id.
     */
    public SdkProvider(AppController appController, int id) {
        this.id = id;
    }
}
