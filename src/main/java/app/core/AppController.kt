package app.core

import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device-profiling SDK's shared controller, a class R8 merged (the left-out ru.fp.sdk.corext files
 * build it in several shapes). The one built use, app/di/SdkProvider's second constructor, takes it and
 * ignores it; TokenRefresher collects its state.
 */
class AppController {
    /** The state TokenRefresher's LoadJob kind 3 collects (LoadJob.kt:18). */
    val stateFlow = MutableStateFlow<Any?>(null)

    /** The clock ru/evtatia/sdk/auth/select/impl/SelectActionHandler.kt:78 reads: now() is the current instant. */
    val clock = Clock()

    class Clock {
        fun now(): Instant = Instant.now()
    }

    // Gaps: the choose-account step's process calls SelectActionHandler.kt makes on this controller (cases 0
    // and 1, :54-100), declared in no file. No file shows their steps, so each ends at once without an answer.
    suspend fun enrollSuggestAccountWithRetry(processId: String): Any? = null

    suspend fun loginEnrollment(token: String, processId: String): Any? = null

    suspend fun recoverPasswordWithRetry(account: String, processId: String): Any? = null

    suspend fun chooseAccountWithRetry(token: String, processId: String): Any? = null
}
