/*
 * Registers four typed Compose navigation destinations, one per extension function on
 * NavGraphBuilder. Each destination first decodes its route object from the back stack entry. It
 * then builds repositories and an interactor from the component passed in, gets a StateViewModel
 * under a fixed key from the entry's view model store, and passes it, with the route and
 * callbacks, to the screen. The destinations share nothing except the handlers, configs and
 * components the caller supplies.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import android.app.Activity
import androidx.appcompat.widget.l_2
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import data.RepositoryHolder
import di.SelectAccountComponent
import factory.LambdaViewModelFactory
import finishing.AuthFinishingSuccessScreen
import interactor.SelectAccountInteractor
import mvi.StateViewModel
import navigation.NavControllerAction
import notfound.OauthNotFoundScreen
import repository.createLoginRepository
import ru.fp.sdk.corext.AuthComponent
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.acceptTerms.impl.ScreenViewModelFactory
import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.cryptogramAuth.CryptogramAuthRepository
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.email.confirm.impl.AnalyticsEventHandler
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessAnalytics
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessInteractor
import ru.evtatia.sdk.auth.mapOrigin
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundInteractor
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory
import ru.evtatia.sdk.auth.password.finish.presentation.ActivityAction
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.account.AccountRouter
import ru.evtatia.sdk.auth.router.auth.ActivityFunctionReference
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreen
import ru.evtatia.sdk.auth.utils.ResultHandler

/**
 * The view model here gets a new SignInRepository built from the signInApi and token of state, not
 * state itself.
 */
internal fun NavGraphBuilder.qrInfoRoutes(
    resultHandler: ResultHandler,
    config: Config,
    state: SignInRepository,
    navController: NavController
) {
    // Inside composable, LocalViewModelStoreOwner is the NavBackStackEntry, so the view models
    // created below last as long as this entry stays on the back stack and survive recomposition
    // and configuration changes.
    composable<QrAuthRoute.AuthInfo> { backStackEntry ->
        val info = remember { backStackEntry.toRoute<QrAuthRoute.AuthInfo>() }
        // checkNotNull throws IllegalStateException with this message when no owner is provided,
        // so nothing below is built without a store.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        // ViewModelProvider returns the instance already stored under the key if there is one; the
        // factory, and the repository passed into it, are used only when no view model exists yet.
        val viewModel = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            LambdaViewModelFactory(l_2(SignInRepository(state.signInApi, state.token), 25), 3)
        ).get("QrAuthInfo", StateViewModel::class.java)
        // Keyed on navController, so both callbacks are rebuilt only when a different controller
        // is passed in.
        val onNavigate = remember(navController) { QrAuthNavigationAction(navController, 0) }
        val onBack = remember(navController) { NavControllerAction(navController, 2) }
        QrAuthInfoScreen(viewModel, info, config, resultHandler, onNavigate, onBack)
    }
}

internal fun NavGraphBuilder.qrConfirmRoutes(
    resultHandler: ResultHandler,
    config: Config,
    state: SelectAccountComponent,
    router: AccountRouter
) {
    composable<AuthRoute.SelectAccount> { backStackEntry ->
        val account = remember { backStackEntry.toRoute<AuthRoute.SelectAccount>() }
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        // All five arguments come from state. The same apiClient and serverTimeRepository also go
        // to the CryptogramAuthRepository below, and serverTimeRepository goes to the interactor
        // as well.
        val loginRepository = createLoginRepository(
            state.loginApi,
            state.apiClient,
            state.serverTimeRepository,
            state.isDebug,
            state.locationHeaderManager
        )
        val accountRepository = state.accountRepository()
        val interactor = SelectAccountInteractor(
            RepositoryHolder(
                23,
                state.enrollmentApi,
                CryptogramAuthRepository(state.isDebug, state.apiClient, state.serverTimeRepository, 3)
            ),
            loginRepository,
            accountRepository,
            state.serverTimeRepository
        )
        // When analyticsLogger is null, the factory receives null instead of an
        // AnalyticsEventHandler.
        val viewModel = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            ScreenViewModelFactory(12, interactor, state.analyticsLogger?.let { AnalyticsEventHandler(it, 2) })
        ).get("SelectAccount", StateViewModel::class.java)
        // The router passed in, not a NavController, is what the screen gets for moving on.
        SelectAccountScreen(viewModel, account, config, resultHandler, router)
    }
}

internal fun NavGraphBuilder.qrFinishingRoute(
    resultHandler: ResultHandler,
    router: AuthRouter,
    activity: Activity,
    state: AuthComponent
) {
    composable<AuthRoute.AuthFinishingSuccess> { backStackEntry ->
        val success = remember { backStackEntry.toRoute<AuthRoute.AuthFinishingSuccess>() }
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        val repositoryHolder = state.repositoryHolder()
        val authRepository = state.authRepository()
        val sessionRepository = state.sessionRepository()
        // The interactor combines three repositories from state, a new AccountRepository, the
        // current lazyConfig value and state.resultData.
        val interactor = AuthFinishingSuccessInteractor(
            repositoryHolder,
            authRepository,
            sessionRepository,
            AccountRepository(state.accountApi, state.yooProfiler),
            state.lazyConfig.value,
            state.resultData
        )
        // The key differs from the other destinations', and a null analyticsLogger gives the
        // factory null instead of AuthFinishingSuccessAnalytics.
        val viewModel = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            ScreenViewModelFactory(3, interactor, state.analyticsLogger?.let { AuthFinishingSuccessAnalytics(it, 0) })
        ).get("AuthFinishingSuccess", StateViewModel::class.java)
        // Both activity callbacks are keyed on activity, so a new Activity instance gets new
        // callbacks while recompositions reuse the old ones.
        val onResult = remember(activity) { ActivityFunctionReference(activity) }
        val onFinish = remember(activity) { ActivityAction(activity, 1) }
        AuthFinishingSuccessScreen(viewModel, success, resultHandler, router, onResult, onFinish)
    }
}

internal fun NavGraphBuilder.qrNotFoundRoute(
    resultHandler: ResultHandler,
    remoteConfig: RemoteConfig,
    router: AuthRouter,
    state: AuthComponent
) {
    composable<AuthRoute.OauthNotFound> { backStackEntry ->
        val found = remember { backStackEntry.toRoute<AuthRoute.OauthNotFound>() }
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        val repositoryHolder = state.repositoryHolder()
        val sessionRepository = state.sessionRepository()
        val authRepository = state.authRepository()
        // Unlike the finishing destination, this interactor also takes serverTimeRepository and
        // yooProfiler, and the origin from lazyConfig is passed through mapOrigin before it
        // arrives.
        val interactor = OauthNotFoundInteractor(
            repositoryHolder,
            sessionRepository,
            authRepository,
            state.serverTimeRepository,
            state.yooProfiler,
            state.resultData,
            mapOrigin(state.lazyConfig.value.origin)
        )
        // processType is read from the same lazyConfig value and handed to the factory next to the
        // interactor, not to the interactor itself.
        val viewModel = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            OauthNotFoundViewModelFactory(interactor, state.lazyConfig.value.processType)
        ).get("OauthNotFound", StateViewModel::class.java)
        OauthNotFoundScreen(viewModel, found, remoteConfig, resultHandler, router)
    }
}
