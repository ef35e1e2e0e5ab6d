package app.core

import org.threeten.bp.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device-profiling SDK's shared controller, a class R8 merged (the left-out ru.fp.sdk.corext files
 * build it in several shapes). app/di/SdkProvider's second constructor takes it and ignores it; TokenRefresher
 * collects its state; the choose-account step's store (select/presentation/SelectViewModel) puts one in the
 * interactor slot of app/flow3/ActionReducer kind 5, whose SelectActionHandler calls the process members below.
 */
class AppController(
    /** The sign-in SDK's login client, for the choose-account step's calls below (select/presentation/SelectViewModel). */
    private val loginClient: ru.evtatia.sdk.auth.api.login.LoginApiClient? = null,
) {
    /** The state TokenRefresher's LoadJob kind 3 collects (LoadJob.kt:18). */
    val stateFlow = MutableStateFlow<Any?>(null)

    /** The second state RefreshJob.kt:16-17 collects (its kind 2). A gap, declared in no first-commit file. */
    val secondary = MutableStateFlow<Any?>(null)

    /**
     * The clock ru/evtatia/sdk/auth/select/impl/SelectActionHandler.kt:79 reads: now() is the current time
     * (threetenbp's, as the routes hold their expiry).
     */
    val clock = Clock()

    class Clock {
        fun now(): OffsetDateTime = OffsetDateTime.now()
    }

    // Gaps: the choose-account step's process calls SelectActionHandler.kt makes on this controller (cases 0
    // and 1, :54-100), declared in no file. The login's two are the step's written calls: a new account opens a
    // registration's e-mail step for the process, the chosen account (its uid as the token) continues it with the
    // login's choose-account call. No file shows the other two's steps, so each ends at once without an answer.
    suspend fun enrollSuggestAccountWithRetry(processId: String): Any? =
        ru.evtatia.sdk.auth.select.ShowRegistrationResult(
            ru.evtatia.sdk.auth.api.registrationV2.domain.SetEmail(processId, true, null, null)
        )

    suspend fun loginEnrollment(token: String, processId: String): Any? =
        ru.evtatia.sdk.auth.select.presentation.chooseAccount(requireNotNull(loginClient), processId, token).fold(
            onSuccess = { ru.evtatia.sdk.auth.select.ShowAccountResult(it) },
            onFailure = {
                ru.evtatia.sdk.auth.select.ShowSelectionStep(
                    it as? ru.evtatia.sdk.auth.api.model.Failure ?: ru.evtatia.sdk.auth.api.model.TechnicalFailure()
                )
            },
        )

    suspend fun recoverPasswordWithRetry(account: String, processId: String): Any? = null

    suspend fun chooseAccountWithRetry(token: String, processId: String): Any? = null
}
