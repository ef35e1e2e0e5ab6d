/*
 * Renders aux token issuance in two layers. An outer instance applies the activity's current theme
 * and nests a case-0 instance carrying the same token, activity and dependency holder. That inner
 * instance builds the repository, interactor and factory chain, obtains an ActionSink view model
 * and passes it with the token, items and hint to AuxTokenScreen.
 */
package ru.evtatia.sdk.auth.auxToken;

import actions.ActionSink;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.A0_2;
import androidx.lifecycle.B0_2;
import androidx.lifecycle.C0_2;
import androidx.lifecycle.t0_2;

import donations.ViewModelFactory;

import java.util.List;

import n8.D_2;

import repository.AuxAuthorizationRepository;

import ru.fp.sdk.corext.AuthGateway;

import ru.evtatia.sdk.auth.api.account.AccountApi;
import ru.evtatia.sdk.auth.api.account.AccountRepositoryImpl;
import ru.evtatia.sdk.auth.api.auxAuthorization.AuxAuthorizationApi;
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenInteractor;
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver;

import ru.evtatia.sdk.yooprofiler.YooProfiler;

import screens.AuxTokenScreenKt;

import theme.ThemeScheme;

import ui.ThemeKt;

// Case 0 builds the aux token screen; any other case wraps that content in the theme.
public final class IssueScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0 selects the screen branch; any other value, negative included, selects the theme
     * branch.
     */
    public final int caseIndex;
    public final String authToken;
    public final AuxTokenIssueActivity activity;
    /**
     * Source of the aux authorization API, account API and profiler, each cast to its concrete
     * type when the screen branch runs.
     */
    public final AuthGateway deps;

    public IssueScreenContent(final String authToken, final AuxTokenIssueActivity activity, final AuthGateway deps, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.authToken = authToken;
        this.activity = activity;
        this.deps = deps;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    Z.o skippingComposer;
                    // With changed flags such as 6, 6 & 3 gives 2, so when x() also returns true
                    // only N() runs and nothing below is built; flags like 7 give 3 and always
                    // build.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (Z.o) composer).x()) {
                        skippingComposer.N();
                    } else {
                        Z.o composerImpl = (Z.o) composer;
                        composerImpl.T(1313786874);
                        C0_2 owner = m2.a_2.a(composerImpl);
                        if (owner == null) {
                            throw new IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present");
                        }
                        B0_2 viewModelStore = owner.getViewModelStore();
                        AuthGateway deps = this.deps;
                        AuxAuthorizationApi auxAuthorizationApi = (AuxAuthorizationApi) deps.auxAuthorizationApi;
                        // Repositories, interactor and factory are constructed again on every pass
                        // that is not skipped; the casts on the dependency fields throw
                        // ClassCastException if they hold other types.
                        AuxAuthorizationRepository auxAuthorizationRepository = new AuxAuthorizationRepository(auxAuthorizationApi);
                        AccountApi accountApi = (AccountApi) deps.accountApi;
                        YooProfiler profiler = (YooProfiler) deps.profiler;
                        AccountRepositoryImpl accountRepository = new AccountRepositoryImpl(accountApi, profiler);
                        AuxTokenInteractor interactor = new AuxTokenInteractor(auxAuthorizationRepository, accountRepository);
                        ViewModelFactory factory = new ViewModelFactory(interactor, 1);
                        // The view model is requested from the owner's store under the fixed key
                        // AuxTokenIssue and must be an ActionSink, since the cast below requires
                        // it.
                        t0_2 viewModel = new A0_2(viewModelStore, factory, 0).get("AuxTokenIssue", ActionSink.class);
                        composerImpl.p(false);
                        ActionSink actionSink = (ActionSink) viewModel;
                        AuxTokenIssueActivity activity = this.activity;
                        // Items and hint are read from the activity at composition time and handed
                        // to the screen together with the token.
                        List items = (List) activity.items.getValue();
                        String hintText = (String) activity.hint.getValue();
                        ErrorMessageResolver errorResolver = new ErrorMessageResolver(activity);
                        AuxTokenScreenKt.AuxTokenScreen(actionSink, this.authToken, items, hintText, errorResolver, composerImpl, 0);
                    }
                    return D_2.a;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    Z.o skippingComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (Z.o) composer).x()) {
                        skippingComposer.N();
                    } else {
                        AuxTokenIssueActivity activity = this.activity;
                        // The nested instance goes through h0.c_2.d with a fixed key before
                        // AuthTheme receives it.
                        ThemeKt.AuthTheme((ThemeScheme) activity.theme.getValue(),
                                h0.c_2.d(-1674031365, new IssueScreenContent(this.authToken, activity, this.deps, 0), composer),
                                composer, 56);
                    }
                    return D_2.a;
                }
        }
    }
}
