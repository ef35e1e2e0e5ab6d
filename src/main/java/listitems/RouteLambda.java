/*
 * Packs the arguments of one composable call into five shared Object fields plus a changed mask,
 * and replays that call when invoke receives a Composer and an Integer. Each constructor writes
 * its parameters into the fields in the order its target functions take them. The kind, passed in
 * or fixed by the constructor, chooses the switch case that reads the fields back. Every path
 * casts obj to Composer, requires obj2 to be an Integer, sets the lowest bit of flags, passes the
 * result through updateChangedFlags and returns Unit. A mismatch between kind and the stored
 * values shows up only inside invoke, as a ClassCastException when a non-null value is cast.
 */
package listitems;

import actions.ActionSink;
import badge.Badge;
import app.widget4.WidgetCatalogUi;
import app.ui.compose4.UiComponents;
import app.ui.compose4.ViewHelpers;
import app.composables.ComposeUtilsKt;
import settings.contacts.ContactsScreenState;
import content.ContentSpec;
import core.Callback;
import core.Unit;
import app.concurrency.AppDispatchers;
import effects.Effects;
import flows.PasswordCreateFlow;
import functional.BiTransformer;
import functional.Transformer;
import helpers.UiHelpers;
import image.loader.ImageLoaderAdapter;
import app.key.CacheKey;
import keys.KeyProvider;
import app.launcher2.ApplicationsProvider;
import layout.ContentPadding;
import login.LoginComposables;
import modifier.LayoutSpec;
import compose.modifier.Modifier2;
import remote.RemoteState;
import renderers.ScreenRenderers;
import runtime.ComposeRuntime;
import scaffold.ScaffoldHolder;
import app.compose.support.AppComposeUtils;
import state.ComposeState;
import theme.MessageKeyMap;
import app.database2.SupportUtils;
import app.widget2.WidgetCatalogEntry;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModelKeyedFactory;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.kassa.payments.model.LinkedCard;

/**
 * Restart holder with 24 kinds, 0 to 23. The field names do not describe their contents. Each kind
 * reads the five Object fields (kind 23 keyProvider and defaultFlags too) in its own order and with its
 * own casts, so a value must be stored in the exact field its kind reads.
 */
public final class RouteLambda implements BiTransformer {
    // Selects which composable invoke() restarts
    public final int kind;
    /**
     * Read by every kind, with a type that depends on kind: for example Effects for 0, List for 1
     * and a boxed Integer for 4.
     */
    public final Object injected;
    /**
     * Usually the second argument; kinds 3, 4 and 5 pass it later, as their Modifier.
     */
    public final Object second;
    /**
     * Its position varies: third argument for kinds 0 and 1, second for 3, 4 and 5, and fourth for
     * 9 and for 11 to 13.
     */
    public final Object type;
    /**
     * Usually the fourth or fifth argument; kind 2 casts it to Modifier2 and kind 3 to
     * ContentPadding.
     */
    public final Object state;
    /**
     * Most kinds cast it to Function0, but kinds 1, 5, 6, 8, 10, 14, 15 and 23 cast it to other
     * types.
     */
    public final Object callback;
    /**
     * The changed mask captured with the arguments. Every path ORs in 1 before updateChangedFlags,
     * so 8 becomes 9.
     */
    public final int flags;
    public Object keyProvider;
    /**
     * Stays 0 for every constructor except the CacheKey one; no case from 0 to 22 reads it or
     * keyProvider.
     */
    public int defaultFlags;

    /** Always kind 23, which no case matches, so invoke runs the code after the switch; defaultFlags is its defaults. */
    public RouteLambda(CacheKey injected, Modifier second, Transformer type, KeyProvider keyProvider, LayoutSpec state,
            ContentSpec callback, int defaultFlags, int flags) {
        kind = 23;
        this.injected = injected;
        this.second = second;
        this.type = type;
        this.keyProvider = keyProvider;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
        // The parameters give defaultFlags before flags, while the call passes changed before
        // defaults.
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Each case repeats the same three steps (cast obj, check obj2, compute changed) and
        // differs only in which fields it casts to which types and in what argument order.
        switch (kind) {

            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: flags = 6 becomes 6 | 1 = 7. Kind 0 then passes the five fields in
                // their declared order.
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                com.bumptech.glide.d_2.i((Effects) injected, (Modifier) second, (Badge) type, (ComposeUtilsKt) state,
                        (Function0) callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // injected must be a List, state a BiTransformer, and second, type and callback
                // Transformers.
                UiComponents.FuelTypeList((List) injected, (Transformer) second, (Transformer) type,
                        (BiTransformer) state, (Transformer) callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // Reads callback before state, the layout stored by the constructor whose fourth
                // parameter is a Function0.
                ScreenRenderers.renderAppsPicker((ApplicationsProvider) injected, (List) second, (Transformer) type,
                        (Function0) callback, (Modifier2) state, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // The argument order injected, type, callback, second, state matches the dedicated
                // kind 3 constructor below.
                com.bumptech.glide.d_2.d((ContactsScreenState) injected, (Transformer) type, (Function0) callback,
                        (Modifier) second, (ContentPadding) state, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // injected must hold a boxed Integer, and type and state must hold Strings;
                // second, the Modifier, comes last.
                UiHelpers.EvverioActionBlock((Integer) injected, (String) type, (String) state, (Function0) callback,
                        (Modifier) second, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // Uses the same field order as kind 4; state must be a Context and callback an
                // AppDispatchers.
                WidgetCatalogUi.WidgetPreview((WidgetCatalogEntry) injected, (AppWidgetProviderInfo) type,
                        (Context) state, (AppDispatchers) callback, (Modifier) second, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // Kinds 6, 8, 10, 14 and 15 each take an ActionSink first and a callback that is
                // not a Function0 last.
                ComposeUtilsKt.AcceptTermsScreen((ActionSink) injected, (AuthRoute.AcceptTerms) second,
                        (Config) type, (ru.evtatia.sdk.auth.utils.i) state,
                        (ru.evtatia.sdk.auth.router.auth.e_2) callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // callback is passed before state, and both are cast to Function0, so a swap at
                // construction still passes every cast.
                UiHelpers.AcceptTermsScreen((ru.evtatia.sdk.auth.acceptTerms.presentation.e_2)injected,
                        (ComposeState)second, (Config)type, (Function0)callback, (Function0)state, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // second and state must be Strings and type a List; the fields are read in their
                // declared order.
                ViewHelpers.AuxTokenScreen((ActionSink)injected, (String)second, (List)type, (String)state,
                        (ru.evtatia.sdk.auth.utils.i)callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // Reads three Function0 values in the order callback, type, state; storing them in
                // the wrong fields swaps the callbacks without any cast error.
                AppComposeUtils.SupportContactSheet((String)injected, (MessageKeyMap)second, (Function0)callback,
                        (Function0)type, (Function0)state, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // Reads three String fields in a row (second, type, state), so a wrong order at
                // construction also passes every cast.
                com.bumptech.glide.d_2.n((ActionSink)injected, (String)second, (String)type, (String)state,
                        (ru.evtatia.sdk.auth.router.auth.e_2)callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // After the ComposeState come three Function0 fields, read in the order callback,
                // type, state.
                com.bumptech.glide.e_2.p((ru.evtatia.sdk.auth.finishing.failure.presentation.e_2)injected,
                        (ComposeState)second, (Function0)callback, (Function0)type, (Function0)state, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // Same layout as kind 11 with a different injected type; second is again a
                // ComposeState.
                SupportUtils.AcceptTermsContent((ru.evtatia.sdk.auth.loading.presentation.h_2)injected,
                        (ComposeState)second, (Function0)callback, (Function0)type, (Function0)state, composer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // Here type is cast to Transformer, not to Function0 as in kinds 11 and 12.
                LoginComposables.LoginScreen((ru.evtatia.sdk.auth.login.presentation.e_2)injected,
                        (ComposeState)second, (Function0)callback, (Transformer)type, (Function0)state, composer, changed);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // type must be a RemoteConfig, whereas kinds 6 and 15 expect a Config in that
                // field.
                ScreenRenderers.renderOauthNotFoundScreen((ActionSink)injected, (AuthRoute.OauthNotFound)second,
                        (RemoteConfig)type, (ru.evtatia.sdk.auth.utils.i)state,
                        (ru.evtatia.sdk.auth.router.auth.e_2)callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // second must be an AuthRoute.SelectAccount; the rest of the layout matches kind
                // 14.
                ru.evtatia.sdk.auth.select.presentation.f_2.a((ActionSink)injected, (AuthRoute.SelectAccount)second,
                        (Config)type, (ru.evtatia.sdk.auth.utils.i)state,
                        (ru.evtatia.sdk.auth.router.auth.e_2)callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // callback is the second argument and second the third, matching the constructor
                // that takes a Function0 as its second parameter.
                ru.evtatia.sdk.auth.router.account.e_2.f((BiTransformer)injected, (Function0)callback, (String)second,
                        (ru.evtatia.sdk.kassa.payments.errorFormatter.b_2)type,
                        (ru.evtatia.sdk.kassa.payments.confirmation.sbp.n_2)state, composer, changed);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // injected and second are both cast to RemoteState, so swapping them at
                // construction passes the casts.
                ru.evtatia.sdk.auth.router.auth.c_2.c((RemoteState)injected, (RemoteState)second, (Function0)callback,
                        (String)type, (Function0)state, composer, changed);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // Reads the fields in declared order with callback last, the layout of the
                // all-Object constructor.
                ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2.d((LinkedCard)injected,
                        (ru.evtatia.sdk.kassa.payments.model.i)second, (ViewModelKeyedFactory)type,
                        (Transformer)state, (Function0)callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // callback leads the argument list, as in the fixed kind 19 constructor.
                ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.f((Function0)callback, (Transformer)injected,
                        (ru.evtatia.sdk.kassa.payments.unbind.ui.g_2)second, (ScaffoldHolder)type,
                        (PasswordCreateFlow)state, composer, changed);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // Same order as kind 16 (injected, then callback, then second), with
                // ScaffoldHolder and PasswordCreateFlow last.
                ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.j(
                        (ru.evtatia.sdk.kassa.payments.unbind.ui.e_2)injected, (Function0)callback,
                        (Transformer)second, (ScaffoldHolder)type, (PasswordCreateFlow)state, composer, changed);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // Reads the fields in declared order; state must be a Transformer and callback a
                // Function0.
                ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.b_2.a((ru.evtatia.sdk.two_fa.Config)injected,
                        (ru.evtatia.sdk.two_fa.entryPoint.impl.h_2)second, (ImageLoaderAdapter)type,
                        (Transformer)state, (Function0)callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                // Same layout as kind 11, but state is cast to Transformer instead of Function0.
                ru.evtatia.sdk.auth.ui.compose.e_2.j((ru.evtatia.sdk.two_fa.phoneCall.presentation.h_2)injected,
                        (ComposeState)second, (Function0)callback, (Function0)type, (Transformer)state, composer,
                        changed);
                return Unit.INSTANCE;
            }
        }
        // Reached by kind 23 and by any value outside 0 to 22. flags holds the changed mask, as for
        // every other kind; defaultFlags holds the defaults mask and is passed on unchanged.
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
        // Unlike changed, the defaults mask is not passed through updateChangedFlags.
        int defaults = this.defaultFlags;
        // The fourth argument is the key provider that only the kind 23 constructor stores.
        ru.evtatia.sdk.auth.router.account.e_2.a((CacheKey)injected, (Modifier)this.second, (Transformer)this.type,
                (KeyProvider)keyProvider, (LayoutSpec)this.state, (ContentSpec)callback, composer, changed, defaults);
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind 3; its parameter order equals the argument order in case 3.
     */
    public RouteLambda(ContactsScreenState injected, Transformer type, Function0 callback, Modifier second,
            ContentPadding state, int flags) {
        kind = 3;
        this.injected = injected;
        this.type = type;
        this.callback = callback;
        this.second = second;
        this.state = state;
        this.flags = flags;
    }

    /**
     * Its parameter order (injected, type, state, callback, second) fits kinds 4 and 5. When the
     * fifth argument's static type is Modifier, Java chooses this overload over the all-Object
     * one, which would store that value in callback instead.
     */
    public RouteLambda(Object injected, Object type, Object state, Object callback, Modifier second, int flags,
            int kind) {
        this.kind = kind;
        this.injected = injected;
        this.type = type;
        this.state = state;
        this.callback = callback;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Stores the values in declared order, the layout read by kinds 0, 1, 6, 8, 10, 14, 15, 18 and
     * 21.
     */
    public RouteLambda(Object injected, Object second, Object type, Object state, Object callback, int flags,
            int kind) {
        this.kind = kind;
        this.injected = injected;
        this.second = second;
        this.type = type;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Stores callback before state, the reverse of their declared order; kinds 2 and 7 read this
     * layout.
     */
    public RouteLambda(Object injected, Object second, Object type, Function0 callback, Object state, int flags,
            int kind) {
        this.kind = kind;
        this.injected = injected;
        this.second = second;
        this.type = type;
        this.callback = callback;
        this.state = state;
        this.flags = flags;
    }

    /**
     * The layout of kinds 9, 11, 12, 13, 17 and 22. state is typed Callback here, yet those cases
     * cast it to Function0, or to Transformer for kind 22, so the value passed must also be of
     * that type.
     */
    public RouteLambda(Object injected, Object second, Function0 callback, Object type, Callback state, int flags,
            int kind) {
        this.kind = kind;
        this.injected = injected;
        this.second = second;
        this.callback = callback;
        this.type = type;
        this.state = state;
        this.flags = flags;
    }

    /**
     * The layout of kinds 16 and 20, where callback is read as the second argument.
     */
    public RouteLambda(Object injected, Function0 callback, Object second, Object type, Object state, int flags,
            int kind) {
        this.kind = kind;
        this.injected = injected;
        this.callback = callback;
        this.second = second;
        this.type = type;
        this.state = state;
        this.flags = flags;
    }

    /**
     * Fixes kind 19 and takes callback first, the order in which case 19 reads it.
     */
    public RouteLambda(Function0 callback, Transformer injected, ru.evtatia.sdk.kassa.payments.unbind.ui.g_2 second,
            ScaffoldHolder type, PasswordCreateFlow state, int flags) {
        kind = 19;
        this.callback = callback;
        this.injected = injected;
        this.second = second;
        this.type = type;
        this.state = state;
        this.flags = flags;
    }
}
