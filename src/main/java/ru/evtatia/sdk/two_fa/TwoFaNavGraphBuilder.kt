/*
 * Registers the five two-factor destinations on a Compose navigation graph, each keyed by a Route
 * type. The builder is a function object, so it can be handed to NavHost as its builder argument.
 * When it is invoked, it adds the entry point, SMS, email, phone call and help screens. Every
 * destination gets the same config and NavHostController. Each screen otherwise gets only its own
 * optional component. The backStack list goes only to the entry point and phone call destinations.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavGraphBuilder as ComposeNavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import resources.ResourceProvider
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmViewModel
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor

@Suppress("LongParameterList")
internal class TwoFaNavGraphBuilder(
    private val config: Config,
    private val entryPointComponent: EntryPointInteractor?,
    private val resourceMapper: ResourceProvider,
    private val backStack: MutableList<Route>,
    private val navController: NavHostController,
    private val onConfirmSuccess: () -> Unit,
    private val onConfirmClosed: () -> Unit,
    private val smsConfirmComponent: SmsConfirmInteractor?,
    private val analyticsLogger: AnalyticsLogger?,
    private val emailConfirmComponent: EmailConfirmViewModel?,
    private val phoneCallComponent: PhoneCallInteractor?,
) : (ComposeNavGraphBuilder) -> Unit {
    @Suppress("LongMethod")
    override operator fun invoke(composeNavGraphBuilder: ComposeNavGraphBuilder) {
        with(composeNavGraphBuilder) {
            // The entry point destination is created once, when the graph is built, and is passed
            // directly as the content lambda. The same instance then serves every composition of
            // that entry.
            composable<Route.EntryPoint>(
                content = EntryPointDestination(
                    config = config,
                    entryPointComponent = entryPointComponent,
                    resourceMapper = resourceMapper,
                    backStack = backStack,
                    navController = navController,
                    onConfirmSuccess = onConfirmSuccess,
                    onConfirmClosed = onConfirmClosed
                )
            )

            // The SMS, email and phone call screens are instead built inside the content lambda,
            // so a new wrapper object is made each time the entry composes. Here this is the
            // AnimatedContentScope, and backStackEntry carries the route arguments.
            composable<Route.SmsConfirm> { backStackEntry ->
                SmsConfirmScreen(
                    config = config,
                    smsConfirmComponent = smsConfirmComponent,
                    resourceMapper = resourceMapper,
                    analyticsLogger = analyticsLogger,
                    onConfirmClosed = onConfirmClosed,
                    onConfirmSuccess = onConfirmSuccess,
                    navController = navController
                ).invoke(this, backStackEntry)
            }

            composable<Route.EmailConfirm> { backStackEntry ->
                EmailConfirmScreen(
                    analyticsLogger = analyticsLogger,
                    config = config,
                    emailConfirmComponent = emailConfirmComponent,
                    resourceMapper = resourceMapper,
                    navController = navController,
                    onConfirmClosed = onConfirmClosed,
                    onConfirmSuccess = onConfirmSuccess
                ).invoke(this, backStackEntry)
            }

            composable<Route.PhoneCall> { backStackEntry ->
                PhoneCallDestination(
                    config = config,
                    phoneCallComponent = phoneCallComponent,
                    resourceMapper = resourceMapper,
                    analyticsLogger = analyticsLogger,
                    onConfirmSuccess = onConfirmSuccess,
                    onConfirmClosed = onConfirmClosed,
                    backStack = backStack,
                    navController = navController
                ).invoke(this, backStackEntry)
            }

            // Help screen slides in from below and leaves downwards on back
            composable<Route.ConfirmationHelp>(
                enterTransition = {
                    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
                },
                popExitTransition = {
                    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
                }
            ) {
                // Only enter and pop-exit are overridden here, so exit and pop-enter for this
                // entry fall back to the horizontal slides set on the NavHost. Here it is the
                // NavBackStackEntry.
                ConfirmationHelpDestination(config = config, navController = navController).invoke(this, it)
            }
        }
    }
}
