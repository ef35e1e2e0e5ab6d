/*
 * A Function2 of Composer and Integer that re-invokes one of eleven composables with arguments
 * captured at construction, chosen by kind: 0 SuccessScreen, 1 LoginEnterScreen, 2 NicknameScreen,
 * 3 PassportScreen, 4 PasswordCreateScreen, 5 PhoneConfirmScreen.Content, 6 QrAuthInfoScreen, 7
 * AccountScreen, 8 EmailConfirmContent, 9 EmailConfirmScreen, and any other value
 * SmsConfirmContent. The seven Object fields carry different types per kind and are cast back in
 * invoke, so a kind paired with the wrong constructor or argument types fails with
 * ClassCastException during composition. Every branch ORs changed with 1 and passes it through
 * updateChangedFlags before the call.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import account.AccountScreenModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import compose.ComposeState;

import image.loader.ImageLoaderAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import login.LoginEnterScreenKt;

import nickname.NicknameScreenKt;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.passport.presentation.Content;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreen;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreenKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoState;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.BackStackRoute;
import ru.evtatia.sdk.auth.router.account.AccountNavigator;
import ru.evtatia.sdk.auth.router.account.AccountRouteKt;
import ru.evtatia.sdk.auth.router.account.AccountScreenKt;
import ru.evtatia.sdk.auth.router.auth.AuthRouter;
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver;
import ru.evtatia.sdk.kassa.payments.api.PassportScreenKt;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmAnalyticsTracker;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmViewModel;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContent;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenModel;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsTracker;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmContent;

import runtime.ActionSink;

import success.SuccessScreenKt;

public final class FinishingSuccessScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke; three constructors take it from the caller, and the other two
     * fix it to 8 or 10.
     */
    public final int kind;
    /**
     * First argument of every target; its type depends on kind, for example an ActionSink for
     * kinds 1, 2, 4 and 5 and a two-factor Config for kind 8 and the default branch.
     */
    public final Object model;
    /**
     * Second argument of every target: an AuthRoute for kinds 1, 2, 4 and 5, a ComposeState for 0,
     * 6 and 9, a List for 3, a Config for 7, and the view model or interactor for kind 8 and the
     * default branch.
     */
    public final Object route;
    public final Object data;
    public final Object options;
    public final Object handler;
    /**
     * Holds a Function0, Function1, Function2, QrAuthConfig, AuthRouter or ErrorMessageResolver
     * depending on kind; each branch casts it to what its target expects.
     */
    public final Object listener;
    public final Object action;
    /**
     * Changed-flags from the call site; each branch ORs in 1 before updateChangedFlags.
     */
    public final int changed;

    /**
     * Field layout read by the branches for kinds 1 and 5: the untyped obj goes into options and
     * the trailing Function0 into action.
     */
    public FinishingSuccessScreenLambda(ActionSink actionSink, BackStackRoute backStackRoute, ResultData resultData,
            Object obj, ErrorMessageResolver errorMessageResolver, AuthRouter authRouter, Function0 function0,
            int changed, int kind) {
        this.kind = kind;
        this.model = actionSink;
        this.route = backStackRoute;
        this.data = resultData;
        this.options = obj;
        this.handler = errorMessageResolver;
        this.listener = authRouter;
        this.action = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The Integer argument above is only type-checked and its value is not used.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    Function0 handler = (Function0) this.handler;
                    // With the ComposeState constructor, listener holds its untyped third
                    // argument, which must be a Function0 for kind 0.
                    Function0 listener = (Function0) this.listener;
                    // model must be a FinishingSuccessAction. listener is the first Function0
                    // argument, followed by action, data, options and handler.
                    SuccessScreenKt.SuccessScreen((FinishingSuccessAction) this.model, (ComposeState) route,
                            listener, (Function0) this.action, (Function0) this.data, (Function0) this.options,
                            handler, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // ActionSink layout: options carries the Config, handler the resolver,
                    // listener the router and action the trailing Function0.
                    LoginEnterScreenKt.LoginEnterScreen((ActionSink) this.model, (AuthRoute.LoginEnter) route,
                            (ResultData) this.data, (Config) this.options, (ErrorMessageResolver) this.handler,
                            (AuthRouter) listener, (Function0) this.action, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Seven-Object layout, whose third argument lands in action, so here action
                    // holds the ErrorMessageResolver and listener the Function2.
                    NicknameScreenKt.NicknameScreen((ActionSink) this.model, (AuthRoute.Nickname) route,
                            (ErrorMessageResolver) this.action, (String) this.data, (ResultData) this.options,
                            (AuthRouter) this.handler, (Function2) listener, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // In this kind all four middle fields are Function0 callbacks and listener is
                    // the Function2.
                    PassportScreenKt.PassportScreen((Content) this.model, (List) route, (Function0) this.action,
                            (Function0) this.data, (Function0) this.options, (Function0) this.handler,
                            (Function2) listener, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Seven-Object layout: action carries the ResultData, data the RemoteConfig
                    // and options the ProductType.
                    PasswordCreateScreenKt.PasswordCreateScreen((ActionSink) this.model,
                            (AuthRoute.PasswordCreate) route, (ResultData) this.action, (RemoteConfig) this.data,
                            (Config.ProductType) this.options, (ErrorMessageResolver) this.handler,
                            (AuthRouter) listener, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Same layout as kind 1, with a PhoneConfirm route and a ProductType in
                    // options instead of a Config.
                    PhoneConfirmScreen.Content((ActionSink) this.model, (AuthRoute.PhoneConfirm) route,
                            (ResultData) this.data, (Config.ProductType) this.options,
                            (ErrorMessageResolver) this.handler, (AuthRouter) listener, (Function0) this.action,
                            composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    Function0 options = (Function0) this.options;
                    Function0 handler = (Function0) this.handler;
                    // ComposeState layout: listener, the constructor's untyped third argument, is
                    // the QrAuthConfig passed third here.
                    QrAuthInfoScreenKt.QrAuthInfoScreen((QrAuthInfoState) this.model, (ComposeState) route,
                            (QrAuthConfig) listener, (Function0) this.action, (Function0) this.data, options, handler,
                            composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    AccountScreenModel model = (AccountScreenModel) this.model;
                    AccountNavigator handler = (AccountNavigator) this.handler;
                    ErrorMessageResolver listener = (ErrorMessageResolver) this.listener;
                    // Seven-Object layout in which route is a Config and action the UserAccount;
                    // handler carries the navigator and listener the error resolver.
                    AccountScreenKt.AccountScreen(model, (Config) route, (UserAccount) this.action,
                            (ResultData) this.data, (RemoteConfig) this.options, handler, listener, composer,
                            changedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    EmailConfirmViewModel viewModel = (EmailConfirmViewModel) route;
                    Function0 action = (Function0) this.action;
                    Function0 data = (Function0) this.data;
                    // Built by the EmailConfirmViewModel constructor, which fixes kind to 8; route
                    // holds the view model and listener the Function1 callback.
                    EmailConfirmContent.Content((ru.evtatia.sdk.two_fa.Config) this.model, viewModel,
                            (ImageLoaderAdapter) this.options, (EmailConfirmAnalyticsTracker) this.handler,
                            (Function1) listener, action, data, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    Function0 options = (Function0) this.options;
                    Function0 handler = (Function0) this.handler;
                    // Same ComposeState layout as kinds 0 and 6, with listener cast to Function1.
                    AccountRouteKt.EmailConfirmScreen((EmailConfirmScreenModel) this.model, (ComposeState) route,
                            (Function1) listener, (Function0) this.action, (Function0) this.data, options, handler,
                            composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SmsConfirmInteractor interactor = (SmsConfirmInteractor) route;
                    Function0 data = (Function0) this.data;
                    Function1 listener = (Function1) this.listener;
                    // Reached for kind 10 from the SmsConfirmInteractor constructor and for any
                    // other unmatched kind; unlike kind 8, the Function1 in listener is passed
                    // after action and data.
                    SmsConfirmContent.Content((ru.evtatia.sdk.two_fa.Config) this.model, interactor,
                            (ImageLoaderAdapter) this.options, (SmsConfirmAnalyticsTracker) this.handler,
                            (Function0) this.action, data, listener, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Field layout read by kinds 0, 6 and 9: the untyped second Object goes into listener, and the
     * four Function0 values fill action, data, options and handler in that order.
     */
    public FinishingSuccessScreenLambda(Object obj, ComposeState composeState, Object obj2, Function0 function0,
            Function0 function02, Function0 function03, Function0 function04, int changed, int kind) {
        this.kind = kind;
        this.model = obj;
        this.route = composeState;
        this.listener = obj2;
        this.action = function0;
        this.data = function02;
        this.options = function03;
        this.handler = function04;
        this.changed = changed;
    }

    /**
     * Stores its arguments in the order model, route, action, data, options, handler, listener,
     * the layout read by the branches for kinds 2, 3, 4 and 7.
     */
    public FinishingSuccessScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6,
            Object obj7, int changed, int kind) {
        this.kind = kind;
        this.model = obj;
        this.route = obj2;
        this.action = obj3;
        this.data = obj4;
        this.options = obj5;
        this.handler = obj6;
        this.listener = obj7;
        this.changed = changed;
    }

    /**
     * Fixes kind to 8; the ImageLoaderAdapter goes into options, the tracker into handler and the
     * Function1 into listener.
     */
    public FinishingSuccessScreenLambda(ru.evtatia.sdk.two_fa.Config config, EmailConfirmViewModel viewModel,
            ImageLoaderAdapter imageLoaderAdapter, EmailConfirmAnalyticsTracker analyticsTracker, Function1 onResult,
            Function0 function0, Function0 function02, int changed) {
        this.kind = 8;
        this.model = config;
        this.route = viewModel;
        this.options = imageLoaderAdapter;
        this.handler = analyticsTracker;
        this.listener = onResult;
        this.action = function0;
        this.data = function02;
        this.changed = changed;
    }

    /**
     * Fixes kind to 10, which invoke handles in its default branch; here the Function1 comes last
     * among the arguments and is stored in listener.
     */
    public FinishingSuccessScreenLambda(ru.evtatia.sdk.two_fa.Config config, SmsConfirmInteractor interactor,
            ImageLoaderAdapter imageLoaderAdapter, SmsConfirmAnalyticsTracker analyticsTracker, Function0 function0,
            Function0 function02, Function1 onResult, int changed) {
        this.kind = 10;
        this.model = config;
        this.route = interactor;
        this.options = imageLoaderAdapter;
        this.handler = analyticsTracker;
        this.action = function0;
        this.data = function02;
        this.listener = onResult;
        this.changed = changed;
    }
}
