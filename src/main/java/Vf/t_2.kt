// Gap: the sign-in SDK's finishing-failure view model as glide/d_2.kt's FailureScreen reads it (declared in no
// file): it takes the screen's clicks as actions (RouteEventFunction ids 4-7 send FinishingFailure*), b is its
// state (the first commit's finishing.failure.FailureContent: the support button flag), c its one-off effects
// (finishing.failure.Effect, played by presentation.FailureEffectHandler), d its errors (shown as the default
// error notice, acceptTerms.presentation.DefaultErrorMessageSuspend).
// It is a ViewModel: qrAuth/navigation/AuthFailureDestination.kt gets it from a ViewModelProvider.
package Vf

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

abstract class t_2 : ViewModel(), action.ActionSink {
    abstract val b: Flow<ru.evtatia.sdk.auth.finishing.failure.FailureContent>
    abstract val c: Flow<ru.evtatia.sdk.auth.finishing.failure.Effect>
    abstract val d: Flow<Throwable>

    /**
     * The first commit's shrunk name of the same intake: app/auth/ActionRunner.kt kind 7 hands it the phone
     * step's SelectCountry, the left-out app/composables/CoordinatorState.kt:267 an action.
     */
    fun e(action: Any) = send(action)
}
