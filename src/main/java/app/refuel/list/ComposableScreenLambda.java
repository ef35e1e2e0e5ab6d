/*
 * Stores the arguments of one of six composable calls so that invoke can make that call with a
 * Composer. The index field is set by whichever constructor is used, and it picks the branch that
 * invoke takes. The eight Object slots have no fixed meaning. Each constructor fills them in its
 * own order, and the matching case casts them back, so a constructor and its case must agree slot
 * by slot. Case 0 draws the refuel list screen. The other cases pass auth routes, configs and
 * callbacks to functions in the email-confirm, OAuth not-found, passport, phone-enter and
 * two-factor phone-call presentation packages.
 */
package app.refuel.list;

import androidx.compose.foundation.layout.PaddingValues;

import V4.V_2;

import Vf.t_2;

import screens.RefuelListScreenKt;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.OauthResult;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected;
import ru.evtatia.sdk.auth.router.AuthRoute$EmailConfirm;
import ru.evtatia.sdk.auth.router.AuthRoute$PassportProfile;
import ru.evtatia.sdk.auth.router.AuthRoute$PhoneEnter;
import ru.evtatia.sdk.two_fa.domain.SessionType;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.os.Parcelable;

import kotlin.jvm.functions.Function0;

import n8.D_2;

public final class ComposableScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 4 match their own cases, and any other value,
     * including the 5 set by the two-factor constructor, falls to default.
     */
    public final int index;
    /**
     * The slot names are not their meanings. For example, callback holds onAddClick for index 0
     * but the passport profile route for index 3, and router holds the content padding for index
     * 0.
     */
    public final Object state;
    public final Object callback;
    public final Object settings;
    public final Object resolver;
    public final Object route;
    public final Object payload;
    public final Object extra;
    public final Object router;
    /**
     * These are the flags captured when the object was built. Invoke reuses them with bit 0 set,
     * instead of using the int it receives as its second argument.
     */
    public final int changed;

    /**
     * This constructor is for the refuel list screen and fixes index at 0. The modifier goes into
     * extra and the padding into router, and case 0 reads them back from there.
     */
    public ComposableScreenLambda (RefuelListState state,
                            Function0 onAddClick,
                            kotlin.jvm.functions.Function1 onEditClick,
                            kotlin.jvm.functions.Function1 onDeleteClick,
                            Function0 onBack,
                            Function0 onClose,
                            Modifier modifier,
                            PaddingValues contentPadding,
                            int changed){
        this.index = 0;
        this.state = state;
        this.callback = onAddClick;
        this.settings = onEditClick;
        this.resolver = onDeleteClick;
        this.route = onBack;
        this.payload = onClose;
        this.extra = modifier;
        this.router = contentPadding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.index){
            case 0: {
                Composer composer = (Composer) first;
                // OR-ing with 1 sets the lowest bit: 6 becomes 7, and 7 stays 7. The result of
                // Z.b_2.A on that value is passed as the last argument.
                int flags = Z.b_2.A(this.changed | 1);
                Modifier modifier = (Modifier) this.extra;
                PaddingValues contentPadding = (PaddingValues) this.router;
                // The arguments follow the first constructor's parameter order, with the modifier
                // and padding cast back from extra and router.
                RefuelListScreenKt.RefuelListScreen((RefuelListState) this.state, (Function0) this.callback, (kotlin.jvm.functions.Function1) this.settings, (kotlin.jvm.functions.Function1) this.resolver, (Function0) this.route, (Function0) this.payload, modifier, contentPadding, composer, flags);
                return D_2.a;
            }
            case 1: {
                Composer composer = (Composer) first;
                int flags = Z.b_2.A(this.changed | 1);
                // Index 1 reads the slots filled by the general constructor: route as the
                // email-confirm route, payload as ResultData, settings as RemoteConfig and extra
                // as the product type.
                ru.evtatia.sdk.auth.email.confirm.presentation.i.a((t_2) this.state, (AuthRoute$EmailConfirm) this.route, (ResultData) this.payload, (RemoteConfig) this.settings, (ru.evtatia.sdk.auth.utils.i) this.resolver, (Config.ProductType) this.extra, (ru.evtatia.sdk.auth.router.auth.e_2) this.router, (Function0) this.callback, composer, flags);
                return D_2.a;
            }
            case 2: {
                Composer composer = (Composer) first;
                int flags = Z.b_2.A(this.changed | 1);
                V_2.B((ru.evtatia.sdk.auth.oauth.notFound.presentation.d_2) this.state, (X9.n_2) this.settings, (ErrorOauthAccountNotConnected) this.resolver, (RemoteConfig) this.extra, (ru.evtatia.sdk.auth.utils.i) this.router, (Function0) this.callback, (Function0) this.route, (Function0) this.payload, composer, flags);
                return D_2.a;
            }
            case 3: {
                Composer composer = (Composer) first;
                int flags = Z.b_2.A(this.changed | 1);
                ru.evtatia.sdk.auth.passport.presentation.h_2.a((t_2) this.state, (AuthRoute$PassportProfile) this.callback, (Config) this.route, (RemoteConfig) this.payload, (ResultData) this.resolver, (ru.evtatia.sdk.auth.utils.i) this.extra, (ru.evtatia.sdk.auth.router.auth.e_2) this.router, (kotlin.jvm.functions.Function1) this.settings, composer, flags);
                return D_2.a;
            }
            case 4: {
                Composer composer = (Composer) first;
                int flags = Z.b_2.A(this.changed | 1);
                // Slots go out in the same order as in case 1, but the casts differ: route is the
                // phone-enter route, payload is Config, settings is the link status and extra is
                // ResultData.
                ru.evtatia.sdk.auth.phone.enter.presentation.f_2.a((t_2) this.state, (AuthRoute$PhoneEnter) this.route, (Config) this.payload, (OauthResult.OauthLinkStatus) this.settings, (ru.evtatia.sdk.auth.utils.i) this.resolver, (ResultData) this.extra, (ru.evtatia.sdk.auth.router.auth.e_2) this.router, (Function0) this.callback, composer, flags);
                return D_2.a;
            }
            // Reached by index 5 from the two-factor constructor, and by any index that no case
            // matches.
            default: {
                Composer composer = (Composer) first;
                int flags = Z.b_2.A(this.changed | 1);
                ru.evtatia.sdk.two_fa.phoneCall.presentation.c_2.a((ru.evtatia.sdk.two_fa.Config) this.state, (ru.evtatia.sdk.two_fa.phoneCall.impl.c_2) this.payload, (X3.a_2) this.resolver, (SessionType) this.extra, (ru.evtatia.sdk.two_fa.phoneCall.impl.g_2) this.router, (Function0) this.callback, (Function0) this.route, (kotlin.jvm.functions.Function1) this.settings, composer, flags);
                return D_2.a;
            }
        }
    }

    /**
     * Cases 1 and 4 share this constructor. Because payload, settings and extra are typed loosely,
     * the index chosen by the caller decides how invoke casts them, so an index that disagrees
     * with the argument types fails with ClassCastException inside invoke.
     */
    public ComposableScreenLambda (t_2 state,
                            ru.evtatia.sdk.auth.router.a_2 route,
                            Parcelable payload,
                            Object settings,
                            ru.evtatia.sdk.auth.utils.i resolver,
                            Object extra,
                            ru.evtatia.sdk.auth.router.auth.e_2 router,
                            Function0 callback,
                            int changed,
                            int index){
        this.index = index;
        this.state = state;
        this.route = route;
        this.payload = payload;
        this.settings = settings;
        this.resolver = resolver;
        this.extra = extra;
        this.router = router;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Index 3 stores the profile route in callback and the Function1 result callback in settings,
     * and case 3 reads them from those slots.
     */
    public ComposableScreenLambda (t_2 state,
                                   AuthRoute$PassportProfile profileRoute,
                                   Config config,
                                   RemoteConfig remoteConfig,
                                   ResultData resultData,
                                   ru.evtatia.sdk.auth.utils.i resolver,
                                   ru.evtatia.sdk.auth.router.auth.e_2 router,
                                   kotlin.jvm.functions.Function1 onResult,
                                   int changed){
        this.index = 3;
        this.state = state;
        this.callback = profileRoute;
        this.route = config;
        this.payload = remoteConfig;
        this.resolver = resultData;
        this.extra = resolver;
        this.router = router;
        this.settings = onResult;
        this.changed = changed;
    }

    /**
     * Index 2 stores the three Function0 callbacks in callback, route and payload, and case 2
     * passes them on in that order.
     */
    public ComposableScreenLambda (ru.evtatia.sdk.auth.oauth.notFound.presentation.d_2 content,
                            X9.n_2 viewState,
                            ErrorOauthAccountNotConnected error,
                            RemoteConfig remoteConfig,
                            ru.evtatia.sdk.auth.utils.i resolver,
                            Function0 firstCallback,
                            Function0 secondCallback,
                            Function0 thirdCallback,
                            int changed){
        this.index = 2;
        this.state = content;
        this.settings = viewState;
        this.resolver = error;
        this.extra = remoteConfig;
        this.router = resolver;
        this.callback = firstCallback;
        this.route = secondCallback;
        this.payload = thirdCallback;
        this.changed = changed;
    }

    /**
     * Index 5 has no case of its own, so invoke handles it in default.
     */
    public ComposableScreenLambda (ru.evtatia.sdk.two_fa.Config config,
                                   ru.evtatia.sdk.two_fa.phoneCall.impl.c_2 phoneCall,
                                   X3.a_2 resources,
                                   SessionType sessionType,
                                   ru.evtatia.sdk.two_fa.phoneCall.impl.g_2 controller,
                                   Function0 firstCallback,
                                   Function0 secondCallback,
                                   kotlin.jvm.functions.Function1 onResult,
                                   int changed){
        this.index = 5;
        this.state = config;
        this.payload = phoneCall;
        this.resolver = resources;
        this.extra = sessionType;
        this.router = controller;
        this.callback = firstCallback;
        this.route = secondCallback;
        this.settings = onResult;
        this.changed = changed;
    }
}
