/*
 * Hosts the two-factor flow as a Compose NavHost that starts at the entry point route and fills
 * its graph through TwoFaNavGraphBuilder. The host owns the NavHostController and a remembered
 * list of routes, and the graph builder hands that list to the destinations that record
 * navigation. Forward moves slide toward the start edge and back moves slide toward the end edge,
 * unless a destination overrides them.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import resources.ResourceProvider
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmViewModel
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor

@Composable
@Suppress("LongParameterList")
internal fun TwoFaNavHost(
    entryPointComponent: EntryPointInteractor?,
    smsConfirmComponent: SmsConfirmInteractor?,
    phoneCallComponent: PhoneCallInteractor?,
    emailConfirmComponent: EmailConfirmViewModel?,
    config: Config,
    resourceMapper: ResourceProvider,
    analyticsLogger: AnalyticsLogger?,
    onConfirmSuccess: () -> Unit,
    onConfirmClosed: () -> Unit,
) {
    val navController = rememberNavController()
    // Plain remember keeps this list only across recompositions. It is not saved through a
    // configuration change or process death, and changing it does not trigger recomposition.
    val backStackEntry = remember { mutableListOf<Route>() }
    NavHost(
        navController = navController,
        startDestination = Route.EntryPoint,
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        builder = remember(
            entryPointComponent,
            config,
            resourceMapper,
            backStackEntry,
            navController,
            onConfirmSuccess,
            onConfirmClosed,
            smsConfirmComponent,
            analyticsLogger,
            emailConfirmComponent,
            phoneCallComponent,
        ) {
            // The builder is remembered with every input as a key, so the same instance reaches
            // NavHost across recompositions until a component, config, callback or the controller
            // changes. A caller that passes new callback lambdas on each composition causes a new
            // builder each time.
            TwoFaNavGraphBuilder(
                config = config,
                entryPointComponent = entryPointComponent,
                resourceMapper = resourceMapper,
                backStack = backStackEntry,
                navController = navController,
                onConfirmSuccess = onConfirmSuccess,
                onConfirmClosed = onConfirmClosed,
                smsConfirmComponent = smsConfirmComponent,
                analyticsLogger = analyticsLogger,
                emailConfirmComponent = emailConfirmComponent,
                phoneCallComponent = phoneCallComponent,
            )
        }
    )
}
