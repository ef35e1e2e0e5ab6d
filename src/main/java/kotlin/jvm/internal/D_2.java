/*
 * Packs thirty unrelated single-argument functions into one Function1: the constructor stores a
 * selector in a and a captured object in b, and invoke switches on a to pick a branch. Each branch
 * casts both its argument and b to the types it expects, so a mismatched selector, capture or
 * argument fails with ClassCastException or a non-null check. The branches render type projections
 * and self-referencing collection or map items, register disposables, and rebuild back-stack
 * entries. Others look up list items, build state, reducer and dependency objects for view models,
 * or add routes to a navigation builder.
 */
package kotlin.jvm.internal;

import Y9.A0_2;

import app.dispatch.MultiTypeAdapter;
import app.flow3.ActionReducer;
import app.flow3.DependencyHolder;
import compose.ComposeHost;
import confirm.ConfirmFlow;
import core.Unit;
import app.compose.text.CryptogramAuthDeps;
import disposable.DisposableCallback;
import disposable.DisposableOwner;
import effects.Effects;
import donations.ViewModelFactory;
import functional.Function1;
import interactor.AuthInteractor;
import lifecycle.DisposableScope;
import app.list.ItemsAdapter;
import model.ListItem;
import reflect.KType;
import reflect.KTypeProjection;
import reflect.KVariance;
import runtime.ActionEffect;
import runtime.ActionHandler;
import runtime.EffectFunction;
import runtime.EffectFunction2;
import runtime.ReducerResult;
import runtime.StateBox;
import session.ProcessSession;

import java.util.List;
import java.util.Map;

import p2.J_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsSuspendLambda2;
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsViewModelFactory;
import ru.evtatia.sdk.auth.acceptTerms.impl.AnalyticsHolder;
import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenParams;
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmAnalytics;
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow;
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber;
import ru.evtatia.sdk.auth.finishing.failure.FailureState;
import ru.evtatia.sdk.auth.finishing.failure.impl.FailureConfig;
import ru.evtatia.sdk.auth.finishing.failure.presentation.FailureContent;
import ru.evtatia.sdk.auth.finishing.success.impl.SuccessAnalytics;
import ru.evtatia.sdk.auth.finishing.success.impl.SuccessFlow;
import ru.evtatia.sdk.auth.loading.impl.LoadingState;
import ru.evtatia.sdk.auth.oauth.notFound.impl.NotFoundFlow;
import ru.evtatia.sdk.auth.oauth.notFound.impl.NotFoundInfo;
import ru.evtatia.sdk.auth.password.create.presentation.NavigationLambda;
import ru.evtatia.sdk.auth.password.enter.impl.BaseInteractor;
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishFlow;
import ru.evtatia.sdk.auth.phone.countries.CountriesData;
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureState;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute$AuthFailure;
import ru.evtatia.sdk.auth.router.AuthRoute$Nickname;
import ru.evtatia.sdk.auth.router.AuthRoute$PassportProfile;

public final class D_2 implements Function1 {
    /**
     * Branch selector: values 0 to 28 pick the matching case, and any other value runs the default
     * branch.
     */
    public final int a;
    /**
     * Captured object, cast inside each branch to the type that branch needs; it is never
     * reassigned.
     */
    public final Object b;

    /**
     * The caller must pair the selector with a capture of the right type, for example selector 5
     * with an ItemsAdapter, or invoke fails at the cast.
     */
    public D_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts obj itself, and most then null-check it under the receiver name shown
        // in the message before using it.
        switch (this.a) {
            case 0:
                // Renders a type projection with its variance prefix
                KTypeProjection kTypeProjection = (KTypeProjection) obj;
                Intrinsics.checkNotNullParameter(kTypeProjection, "it");
                ((TypeReference) this.b).getClass();
                KVariance kVariance = kTypeProjection.variance;
                // A null variance marks the star projection, which prints as '*' without looking
                // at the type.
                if (kVariance == null) {
                    return "*";
                }
                KType kType = kTypeProjection.type;
                // TypeReference types render through asString(true); any other type falls back to
                // String.valueOf, and so does a reference whose asString returns null, while a
                // null type prints as 'null'.
                TypeReference typeReference = kType instanceof TypeReference ? (TypeReference) kType : null;
                String render = typeReference != null ? typeReference.asString(true) : null;
                if (render == null) {
                    render = String.valueOf(kType);
                }
                // E_2 maps ordinals 0, 1 and 2 to 1, 2 and 3. For example, ordinal 2 with type
                // text 'String' yields 3 and returns 'out String', while ordinal 1 returns 'in
                // String'.
                int i = E_2.$SwitchMap$I8$C_2[kVariance.ordinal()];
                if (i == 1) {
                    return render;
                }
                if (i == 2) {
                    return "in ".concat(render);
                }
                if (i == 3) {
                    return "out ".concat(render);
                }
                // Reached only when the ordinal's slot in the E_2 table is still 0, which holds
                // for any ordinal past the three filled slots.
                throw new kotlin.NoWhenBranchMatchedException();
            case 1:
                DisposableScope disposableScope = (DisposableScope) obj;
                Intrinsics.checkNotNullParameter(disposableScope, "$this$Disposable");
                ((DisposableOwner) this.b).registry.add(new DisposableCallback(disposableScope));
                return Unit.INSTANCE;
            case 2:
                // Uses an identity check, not equals: only the captured instance itself prints as
                // '(this Collection)', and every other element, null included, goes through
                // String.valueOf.
                return obj == ((o8.a_2) this.b) ? "(this Collection)" : String.valueOf(obj);
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                o8.g_2 map = (o8.g_2) this.b;
                // Builds 'key=value', checking each side separately by identity against the
                // captured map. For example, the entry a->1 gives 'a=1', and an entry whose value
                // is the map itself gives 'a=(this Map)'.
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                if (key == map) {
                    key = "(this Map)";
                }
                sb.append(key);
                sb.append('=');
                Object value = entry.getValue();
                if (value == map) {
                    value = "(this Map)";
                }
                sb.append(value);
                return sb.toString();
            case 4:
                p2.i backStackEntry = (p2.i) obj;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                p2.t_2 destination = backStackEntry.b;
                // The instanceof test also turns a null destination into the early null return.
                p2.t_2 targetDestination = destination instanceof p2.t_2 ? destination : null;
                if (targetDestination == null) {
                    return null;
                }
                Y7.k_2 entryArguments = backStackEntry.h;
                entryArguments.i();
                J_2 navigator = (J_2) this.b;
                // If c returns null, the branch returns null. If the result equals the original
                // destination, the same entry comes back; otherwise b().b(...) builds a new entry
                // from that result and the arguments read again through i().
                p2.t_2 navigatedDestination = navigator.c(targetDestination);
                if (navigatedDestination == null) {
                    return null;
                }
                return navigatedDestination.equals(targetDestination) ? backStackEntry : navigator.b().b(navigatedDestination, navigatedDestination.a(entryArguments.i()));
            case 5:
                int intValue = ((Integer) obj).intValue();
                // The Integer argument is used directly as an index into listState.items. An index
                // outside the list makes List.get throw IndexOutOfBoundsException, and a null
                // element fails the check below.
                Object obj2 = ((ItemsAdapter) this.b).listState.items.get(intValue);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                return (ListItem) obj2;
            case 6:
                Intrinsics.checkNotNullParameter(obj, "it");
                ((A0_2) this.b).m(null, obj);
                return Unit.INSTANCE;
            case 7:
                EffectFunction2 effectFunction2 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction2, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory = (AcceptTermsViewModelFactory) this.b;
                // Dependency-holder branches (this one and cases 9, 10, 13, 14, 16, 18, 19, 21 and
                // 24) pass the receiver's parts in the order effectFunction, actionHandler,
                // actionEffect. Next come the factory's loader and config, cast to this case's
                // types, and a trailing int tag that differs per case. A factory holding other
                // types fails the cast.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) acceptTermsViewModelFactory.loader;
                ActionHandler effectHandler = effectFunction2.actionHandler;
                ActionEffect actionEffect = effectFunction2.actionEffect;
                EffectFunction effectFunction = effectFunction2.effectFunction;
                return new DependencyHolder(effectFunction, effectHandler, actionEffect, multiTypeAdapter, (AnalyticsHolder) acceptTermsViewModelFactory.config, 4);
            case 8:
                EffectFunction2 effectFunction22 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction22, "$this$RuntimeViewModel");
                // Builds a reducer over the factory's source, cast to AuxTokenParams, with tag 1;
                // case 26 has the same shape with tag 4.
                return new ActionReducer(effectFunction22.effectFunction, effectFunction22.actionHandler, effectFunction22.actionEffect, (AuxTokenParams) ((ViewModelFactory) this.b).source, 1);
            case 9:
                EffectFunction2 effectFunction23 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction23, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory2 = (AcceptTermsViewModelFactory) this.b;
                PasswordRecoveryFlow passwordRecoveryFlow = (PasswordRecoveryFlow) acceptTermsViewModelFactory2.loader;
                ActionHandler effectHandler2 = effectFunction23.actionHandler;
                ActionEffect actionEffect2 = effectFunction23.actionEffect;
                EffectFunction effectFunction3 = effectFunction23.effectFunction;
                return new DependencyHolder(effectFunction3, effectHandler2, actionEffect2, passwordRecoveryFlow, (EmailConfirmAnalytics) acceptTermsViewModelFactory2.config, 5);
            case 10:
                EffectFunction2 effectFunction24 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction24, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory3 = (AcceptTermsViewModelFactory) this.b;
                ConfirmFlow confirmFlow = (ConfirmFlow) acceptTermsViewModelFactory3.loader;
                ActionHandler actionHandler = effectFunction24.actionHandler;
                ActionEffect actionEffect3 = effectFunction24.actionEffect;
                EffectFunction effectFunction4 = effectFunction24.effectFunction;
                return new DependencyHolder(effectFunction4, actionHandler, actionEffect3, confirmFlow, (AnalyticsHolder) acceptTermsViewModelFactory3.config, 6);
            case 11:
                EffectFunction2 effectFunction25 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction25, "$this$RuntimeViewModel");
                // The initial state takes showSupportButton from the captured config. The box then
                // goes through Effects.execute with lambda variant 5, and its effects and state
                // are read only after that call returns, so the result carries the box as execute
                // left it.
                FailureState failureState = new FailureState(((FailureConfig) this.b).showSupportButton);
                StateBox stateBox = new StateBox(failureState);
                Effects.execute(stateBox, new AcceptTermsSuspendLambda2(effectFunction25, stateBox, null, 5));
                return new ReducerResult(stateBox.effects, stateBox.state);
            case 12:
                FailureState failureState2 = (FailureState) obj;
                Intrinsics.checkNotNullParameter(failureState2, "it");
                String str = (String) this.b;
                // The captured failure text is null-checked only when content is built. The state
                // contributes nothing but its showSupportButton flag.
                Intrinsics.checkNotNullParameter(str, "failure");
                return new FailureContent(str, failureState2.showSupportButton);
            case 13:
                EffectFunction2 effectFunction26 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction26, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory4 = (AcceptTermsViewModelFactory) this.b;
                SuccessFlow successFlow = (SuccessFlow) acceptTermsViewModelFactory4.loader;
                ActionHandler effectHandler3 = effectFunction26.actionHandler;
                ActionEffect actionEffect4 = effectFunction26.actionEffect;
                EffectFunction effectFunction5 = effectFunction26.effectFunction;
                return new DependencyHolder(effectFunction5, effectHandler3, actionEffect4, successFlow, (SuccessAnalytics) acceptTermsViewModelFactory4.config, 7);
            case 14:
                EffectFunction2 effectFunction27 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction27, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory5 = (AcceptTermsViewModelFactory) this.b;
                LoadingState loadingState = (LoadingState) acceptTermsViewModelFactory5.loader;
                ActionHandler actionHandler2 = effectFunction27.actionHandler;
                ActionEffect actionEffect5 = effectFunction27.actionEffect;
                EffectFunction effectFunction6 = effectFunction27.effectFunction;
                // This is the only dependency-holder branch with no trailing int tag; its config
                // is cast to Config.
                return new DependencyHolder(effectFunction6, actionHandler2, actionEffect5, loadingState, (Config) acceptTermsViewModelFactory5.config);
            case 15:
                EffectFunction2 effectFunction28 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction28, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory6 = (AcceptTermsViewModelFactory) this.b;
                // Loader and config go straight into the reducer as CryptogramAuthDeps and
                // ProcessSession, with no tag.
                return new ActionReducer(effectFunction28.effectFunction, effectFunction28.actionHandler, effectFunction28.actionEffect, (CryptogramAuthDeps) acceptTermsViewModelFactory6.loader, (ProcessSession) acceptTermsViewModelFactory6.config);
            case 16:
                EffectFunction2 effectFunction29 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction29, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory7 = (AcceptTermsViewModelFactory) this.b;
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) acceptTermsViewModelFactory7.loader;
                ActionHandler effectHandler4 = effectFunction29.actionHandler;
                ActionEffect actionEffect6 = effectFunction29.actionEffect;
                EffectFunction effectFunction7 = effectFunction29.effectFunction;
                return new DependencyHolder(effectFunction7, effectHandler4, actionEffect6, multiTypeAdapter2, (AnalyticsHolder) acceptTermsViewModelFactory7.config, 9);
            case 17:
                EffectFunction2 effectFunction210 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction210, "$this$RuntimeViewModel");
                NotFoundFlow notFoundFlow = (NotFoundFlow) this.b;
                NotFoundInfo notFoundInfo = notFoundFlow.info;
                ActionHandler effectHandler5 = effectFunction210.actionHandler;
                ActionEffect actionEffect7 = effectFunction210.actionEffect;
                EffectFunction effectFunction8 = effectFunction210.effectFunction;
                // Passes the flow's info and processType after the three receiver parts; nothing
                // else from the flow is read.
                return new ru.evtatia.sdk.auth.oauth.notFound.impl.NotFoundContent(effectFunction8, effectHandler5, actionEffect7, notFoundInfo, notFoundFlow.processType);
            case 18:
                EffectFunction2 effectFunction211 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction211, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory8 = (AcceptTermsViewModelFactory) this.b;
                PasswordRecoveryFlow passwordRecoveryFlow2 = (PasswordRecoveryFlow) acceptTermsViewModelFactory8.loader;
                ActionHandler actionHandler3 = effectFunction211.actionHandler;
                ActionEffect actionEffect8 = effectFunction211.actionEffect;
                EffectFunction effectFunction9 = effectFunction211.effectFunction;
                return new DependencyHolder(effectFunction9, actionHandler3, actionEffect8, passwordRecoveryFlow2, (ComposeHost) acceptTermsViewModelFactory8.config, 10);
            case 19:
                EffectFunction2 effectFunction212 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction212, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory9 = (AcceptTermsViewModelFactory) this.b;
                BaseInteractor baseInteractor = (BaseInteractor) acceptTermsViewModelFactory9.loader;
                ActionHandler effectHandler6 = effectFunction212.actionHandler;
                ActionEffect actionEffect9 = effectFunction212.actionEffect;
                EffectFunction effectFunction10 = effectFunction212.effectFunction;
                return new DependencyHolder(effectFunction10, effectHandler6, actionEffect9, baseInteractor, (SuccessAnalytics) acceptTermsViewModelFactory9.config, 11);
            case 20:
                EffectFunction2 effectFunction213 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction213, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory10 = (AcceptTermsViewModelFactory) this.b;
                // Loader and config swap roles compared with the other branches. Config is the
                // event subscriber, wrapped into a new MultiTypeAdapter with tag 23 and then into
                // a PasswordFinishFlow, while loader supplies the EmailConfirmAnalytics.
                MultiTypeAdapter multiTypeAdapter3 = new MultiTypeAdapter((BusinessLogicEventSubscriber) acceptTermsViewModelFactory10.config, 23);
                return new ActionReducer(effectFunction213.effectFunction, effectFunction213.actionHandler, effectFunction213.actionEffect, new PasswordFinishFlow(multiTypeAdapter3), (EmailConfirmAnalytics) acceptTermsViewModelFactory10.loader);
            case 21:
                EffectFunction2 effectFunction214 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction214, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory11 = (AcceptTermsViewModelFactory) this.b;
                PasswordRecoveryFlow passwordRecoveryFlow3 = (PasswordRecoveryFlow) acceptTermsViewModelFactory11.loader;
                ActionHandler effectHandler7 = effectFunction214.actionHandler;
                ActionEffect actionEffect10 = effectFunction214.actionEffect;
                EffectFunction effectFunction11 = effectFunction214.effectFunction;
                return new DependencyHolder(effectFunction11, effectHandler7, actionEffect10, passwordRecoveryFlow3, (AnalyticsHolder) acceptTermsViewModelFactory11.config, 12);
            case 22:
                EffectFunction2 effectFunction215 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction215, "$this$RuntimeViewModel");
                // Follows the same build-and-execute pattern as case 11, with a CountriesData over
                // the factory's source list as state and lambda variant 17.
                CountriesData countriesData = new CountriesData((List) ((ViewModelFactory) this.b).source);
                StateBox stateBox2 = new StateBox(countriesData);
                Effects.execute(stateBox2, new AcceptTermsSuspendLambda2(effectFunction215, stateBox2, null, 17));
                return new ReducerResult(stateBox2.effects, stateBox2.state);
            case 23:
                CountriesData countriesData2 = (CountriesData) obj;
                Intrinsics.checkNotNullParameter(countriesData2, "it");
                CountryCallingCode countryCallingCode = (CountryCallingCode) this.b;
                List list = countriesData2.countries;
                // A null captured calling code falls back to the result of o8.o.g1 on the country
                // list. A non-null code is kept without checking that the list contains it.
                if (countryCallingCode == null) {
                    countryCallingCode = (CountryCallingCode) o8.o.g1(list);
                }
                return new ru.evtatia.sdk.auth.phone.countries.presentation.CountriesContent(list, countryCallingCode);
            case 24:
                EffectFunction2 effectFunction216 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction216, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory12 = (AcceptTermsViewModelFactory) this.b;
                PasswordRecoveryFlow passwordRecoveryFlow4 = (PasswordRecoveryFlow) acceptTermsViewModelFactory12.loader;
                ActionHandler effectHandler8 = effectFunction216.actionHandler;
                ActionEffect actionEffect11 = effectFunction216.actionEffect;
                EffectFunction effectFunction12 = effectFunction216.effectFunction;
                return new DependencyHolder(effectFunction12, effectHandler8, actionEffect11, passwordRecoveryFlow4, (MultiTypeAdapter) acceptTermsViewModelFactory12.config, 13);
            case 25:
                QrAuthFailureState qrAuthFailureState = (QrAuthFailureState) obj;
                Intrinsics.checkNotNullParameter(qrAuthFailureState, "it");
                // The content depends only on the captured route's failure; the state argument is
                // merely null-checked.
                return new ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureContent(((QrAuthRoute$AuthFailure) this.b).getFailure());
            case 26:
                EffectFunction2 effectFunction217 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction217, "$this$RuntimeViewModel");
                return new ActionReducer(effectFunction217.effectFunction, effectFunction217.actionHandler, effectFunction217.actionEffect, (androidx.appcompat.widget.l_2) ((ViewModelFactory) this.b).source, 4);
            case 27:
                p2.C_2 builder = (p2.C_2) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                AuthRoute$PassportProfile passportProfile = (AuthRoute$PassportProfile) this.b;
                // The route goes to the builder's b with NavigationLambda(16) only while
                // isAddedToBackStack returns false; otherwise the builder is left untouched.
                if (!passportProfile.isAddedToBackStack()) {
                    builder.b(passportProfile, new NavigationLambda(16));
                }
                return Unit.INSTANCE;
            case 28:
                p2.C_2 builder2 = (p2.C_2) obj;
                Intrinsics.checkNotNullParameter(builder2, "$this$navigate");
                // Unlike case 27, there is no back-stack check: the nickname route is always
                // passed to b, with NavigationLambda(17).
                NavigationLambda navigationLambda = new NavigationLambda(17);
                builder2.b((AuthRoute$Nickname) this.b, navigationLambda);
                return Unit.INSTANCE;
            default:
                // Every selector outside 0 to 28 lands here and builds a reducer from the
                // factory's loader, cast to AuthInteractor, and its config, cast to
                // EmailConfirmAnalytics.
                EffectFunction2 effectFunction218 = (EffectFunction2) obj;
                Intrinsics.checkNotNullParameter(effectFunction218, "$this$RuntimeViewModel");
                AcceptTermsViewModelFactory acceptTermsViewModelFactory13 = (AcceptTermsViewModelFactory) this.b;
                AuthInteractor authInteractor = (AuthInteractor) acceptTermsViewModelFactory13.loader;
                ActionHandler actionHandler4 = effectFunction218.actionHandler;
                ActionEffect actionEffect12 = effectFunction218.actionEffect;
                EffectFunction effectFunction13 = effectFunction218.effectFunction;
                return new ActionReducer(effectFunction13, actionHandler4, actionEffect12, authInteractor, (EmailConfirmAnalytics) acceptTermsViewModelFactory13.config);
        }
    }

    /**
     * Fixes the selector to 4, so invoke always takes the back-stack branch with the navigator as
     * the capture; options is not stored.
     */
    public D_2(J_2 navigator, p2.B_2 options) {
        this.a = 4;
        this.b = navigator;
    }

    /**
     * Nested interface extending I8.f_2 that adds one method, b, returning a Class.
     */
    public interface d_2 extends I8.f_2 {
        Class b();
    }
}
