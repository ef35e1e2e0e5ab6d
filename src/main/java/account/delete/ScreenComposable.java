/*
 * Holds up to four untyped arguments, a changed-flags int and a kind. When Compose calls invoke
 * with a Composer, the stored values are cast to the parameter types of the function chosen by
 * kind and passed to it. The caller must therefore store values whose types match that kind, or
 * the casts throw ClassCastException at invoke time rather than at construction. The three
 * constructors fill the same fields and differ only in parameter order and static types. Every
 * branch returns the same n8.D_2.a.
 */
package account.delete;

import app.composables.ScreenOwner;
import app.theme.SheetStateHolder;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import banner.BannerComposables;
import banner.BannerModel;

import component.AppComponent;

import compose.modifier.Modifier2;
import compose.modifier.ModifierScope;

import confirmhelp.ConfirmationHelpComposables;

import functional.Transformer;

import host.ContentHost;

import imageload.ImageSource;

import item.ItemModel;

import itemui.ItemComposables;

import java.util.List;

import kotlin.jvm.functions.Function0;

import layout.ContentPadding;

import navigation.RouteHost;

import nicknameui.NicknameComposables;

import oauthui.OauthFailureComposables;

import panel.PanelModel;

import panelui.PanelComposables;

import passwordui.PasswordFinishComposables;

import picker.PickerComposables;

import provider.ValueProvider;

import routes.RouteComposables;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.router.AuthRoute$PasswordFinish;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

import scale.ScaleMode;

import scroll.ScrollHolder;

import uiconfig.UiConfig;

/** Вызывает одну из composable-функций по номеру kind, передавая сохранённые аргументы и обновлённые флаги изменений. */
public final class ScreenComposable implements functional.BiTransformer {

    /**
     * p2 is cast to Integer and unboxed only for that check, so a non-Integer throws
     * ClassCastException and null throws NullPointerException. Its value is then discarded, and
     * the stored changedBits is used instead.
     */
    @Override public Object invoke(Object p1, Object p2) {
        // Kinds 0 to 28 have their own branches; negative values and values of 29 or more fall to
        // default.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Sets the lowest bit before passing the flags through Z.b_2.A. For example,
                // changedBits 6 becomes 7, and 7 stays 7.
                int changed = Z.b_2.A(changedBits | 1);
                ((DeleteAccountFragment) owner).showConfirmDialog(
                        (Function0) callback,
                        (Function0) state,
                        (Modifier2) extra,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Here the callback slot holds a Modifier, not a function. The fields go in stored
                // order: owner, callback, state, extra.
                ItemComposables.item(
                        (ItemModel) owner,
                        (Modifier) callback,
                        (Transformer) state,
                        (String) extra,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                ((ContentHost) owner).content(
                        (Function0) callback,
                        (Transformer) state,
                        (Modifier2) extra,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // owner and callback are both Strings, so their order is checked only by position.
                // state is a Modifier and extra a TextType.
                com.bumptech.glide.e_2.f(
                        (String) owner,
                        (String) callback,
                        (Modifier) state,
                        (TextType) extra,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // callback holds a boxed Integer rather than a function; the cast does not unbox,
                // so a null there reaches picker unchanged.
                PickerComposables.picker(
                        (List) owner,
                        (Integer) callback,
                        (Transformer) state,
                        (Modifier2) extra,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Stored order again: a BannerModel, a Function0 callback, a Modifier in state and
                // a ContentPadding in extra.
                BannerComposables.banner(
                        (BannerModel) owner,
                        (Function0) callback,
                        (Modifier) state,
                        (ContentPadding) extra,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Order here is owner, state, extra, callback, so the Function0 comes last.
                PanelComposables.panel(
                        (PanelModel) owner,
                        (ValueProvider) state,
                        (Transformer) extra,
                        (Function0) callback,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // callback carries a Context and state an AppComponent, not functions.
                RouteComposables.screen(
                        (ScreenOwner) owner,
                        (Context) callback,
                        (AppComponent) state,
                        (Transformer) extra,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // extra, a UiConfig, comes before the two Function0 slots, with callback ahead of
                // state.
                ConfirmationHelpComposables.confirmationHelp(
                        (ru.evtatia.sdk.auth.confirmationHelp.presentation.h_2) owner,
                        (UiConfig) extra,
                        (Function0) callback,
                        (Function0) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 9: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Same layout as case 8, with extra holding a Config.ProductType.
                ru.evtatia.sdk.auth.email.confirm.presentation.r_2.f(
                        (ru.evtatia.sdk.auth.email.confirm.presentation.u_2) owner,
                        (Config.ProductType) extra,
                        (Function0) callback,
                        (Function0) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 10: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Order is owner, state as a RemoteConfig, extra as a String, then callback.
                ru.evtatia.sdk.auth.email.confirm.presentation.r_2.c(
                        (ru.evtatia.sdk.auth.email.confirm.presentation.s_2) owner,
                        (RemoteConfig) state,
                        (String) extra,
                        (Function0) callback,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 11: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // state holds a String and extra a Transformer; callback goes last.
                NicknameComposables.nickname(
                        (ru.evtatia.sdk.auth.nickname.presentation.c_2) owner,
                        (String) state,
                        (Transformer) extra,
                        (Function0) callback,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 12: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Same layout as case 8: UiConfig in extra, then callback, then state.
                OauthFailureComposables.oauthFailure(
                        (ru.evtatia.sdk.auth.oauth.failure.presentation.a_2) owner,
                        (UiConfig) extra,
                        (Function0) callback,
                        (Function0) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 13: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // state holds a SheetStateHolder and extra a UiConfig, with callback last.
                ru.evtatia.sdk.auth.passport.presentation.bottomSheets.d_2.a(
                        (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.c_2) owner,
                        (SheetStateHolder) state,
                        (UiConfig) extra,
                        (Function0) callback,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 14: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // All three non-owner slots are Function0, so swapping callback, state and extra
                // still compiles but changes which action each position receives.
                ru.evtatia.sdk.kassa.payments.api.a_2.o(
                        (UserAccount) owner,
                        (Function0) callback,
                        (Function0) state,
                        (Function0) extra,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 15: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Stored order, with callback holding the route object and state a Config.
                RouteComposables.passwordFinishRoute(
                        (RouteHost) owner,
                        (AuthRoute$PasswordFinish) callback,
                        (Config) state,
                        (ru.evtatia.sdk.auth.router.auth.e_2) extra,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 16: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Same layout as case 8, with UiConfig in extra.
                PasswordFinishComposables.passwordFinish(
                        (ru.evtatia.sdk.auth.password.finish.presentation.f_2) owner,
                        (UiConfig) extra,
                        (Function0) callback,
                        (Function0) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 17: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // state holds a SheetStateHolder and extra a Transformer, with callback last.
                ru.evtatia.sdk.auth.phone.countries.presentation.b_2.e(
                        (ru.evtatia.sdk.auth.phone.countries.presentation.c_2) owner,
                        (SheetStateHolder) state,
                        (Transformer) extra,
                        (Function0) callback,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 18: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Same layout as case 8.
                ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.h(
                        (ru.evtatia.sdk.auth.qrAuth.failure.presentation.d_2) owner,
                        (UiConfig) extra,
                        (Function0) callback,
                        (Function0) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 19: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Like case 8, but extra holds a QrAuthConfig.
                ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.f(
                        (ru.evtatia.sdk.auth.qrAuth.info.presentation.f_2) owner,
                        (QrAuthConfig) extra,
                        (Function0) callback,
                        (Function0) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 20: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Stored order, with callback holding a Config and state a String.
                ru.evtatia.sdk.auth.qrAuth.navigation.i.e(
                        (ru.evtatia.sdk.auth.api.signIn.f_2) owner,
                        (Config) callback,
                        (String) state,
                        (ru.evtatia.sdk.auth.utils.i) extra,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 21: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // extra holds a ProcessType and precedes callback and state.
                ru.evtatia.sdk.auth.ui.compose.c_2.d(
                        (ru.evtatia.sdk.auth.utils.i) owner,
                        (ProcessType) extra,
                        (Function0) callback,
                        (Function0) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 22: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // extra holds a Transformer and precedes callback and state.
                ru.evtatia.sdk.auth.router.auth.c_2.o(
                        (ru.evtatia.sdk.kassa.payments.paymentAuth.e_2) owner,
                        (Transformer) extra,
                        (Function0) callback,
                        (Function0) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 23: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Same argument order as case 22; only the owner type and the target method
                // differ.
                ru.evtatia.sdk.auth.router.auth.c_2.p(
                        (ru.evtatia.sdk.kassa.payments.paymentAuth.g_2) owner,
                        (Transformer) extra,
                        (Function0) callback,
                        (Function0) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 24: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Same argument order as case 22, with a third owner type.
                ru.evtatia.sdk.auth.router.auth.c_2.n(
                        (ru.evtatia.sdk.kassa.payments.paymentAuth.c_2) owner,
                        (Transformer) extra,
                        (Function0) callback,
                        (Function0) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 25: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Same order as case 22: Transformer in extra, then callback, then state.
                ru.evtatia.sdk.auth.router.account.p_2.m(
                        (ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.j_2) owner,
                        (Transformer) extra,
                        (Function0) callback,
                        (Function0) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 26: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // owner is a ScrollHolder and state the two-letter typed value; extra holds a
                // Transformer and callback comes last.
                ru.evtatia.sdk.auth.ui.compose.f_2.f(
                        (ScrollHolder) owner,
                        (ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.d_2) state,
                        (Transformer) extra,
                        (Function0) callback,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 27: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Three String slots in the order owner, state, extra, so a swap is caught only at
                // runtime, if at all.
                ru.evtatia.sdk.auth.ui.compose.h_2.c(
                        (String) owner,
                        (String) state,
                        (String) extra,
                        (Function0) callback,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            case 28: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // extra comes second and state, cast to h0.b_2, comes last, after callback.
                ru.evtatia.sdk.auth.qrAuth.navigation.i.b(
                        (SheetStateHolder) owner,
                        (Modifier2) extra,
                        (Function0) callback,
                        (h0.b_2) state,
                        composer,
                        changed);
                return n8.D_2.a;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = Z.b_2.A(changedBits | 1);
                // Reached by every kind outside 0 to 28. None of the four slots holds a function
                // here.
                ru.evtatia.sdk.auth.router.account.e_2.b(
                        (Modifier) owner,
                        (ImageSource) callback,
                        (ModifierScope) state,
                        (ScaleMode) extra,
                        composer,
                        changed);
                return n8.D_2.a;
            }
        }
    }

    /**
     * Selects the branch in invoke, and with it the expected type of each slot below.
     */
    public final int kind;
    /**
     * The four slots are untyped; what each one must hold is fixed by kind and checked only by the
     * casts in invoke.
     */
    public final Object owner;
    public final Object state;
    public final Object extra;
    public final Object callback;
    /**
     * Passed on with bit 0 set by the Z.b_2.A call in every branch.
     */
    public final int changedBits;

    /**
     * The second parameter goes to callback. For example, new ScreenComposable(item, modifier,
     * transformer, "x", 0, 1) fits case 1's expected order.
     */
    public ScreenComposable(Object owner,
            Object callback,
            Object state,
            Object extra,
            int changedBits,
            int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.state = state;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    /**
     * If the fourth argument is statically a Function0, Java picks this more specific overload
     * over the first. That argument is then stored in callback, and the second argument goes to
     * state.
     */
    public ScreenComposable(Object owner,
            Object state,
            Object extra,
            Function0 callback,
            int changedBits,
            int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.extra = extra;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    /**
     * Chosen when the fourth argument is statically an n8.e_2, which is stored in state. callback
     * is the third parameter here.
     */
    public ScreenComposable(Object owner,
            Object extra,
            Function0 callback,
            n8.e_2 state,
            int changedBits,
            int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.callback = callback;
        this.state = state;
        this.changedBits = changedBits;
    }
}
