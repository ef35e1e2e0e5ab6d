/*
 * Executor for the restore screen. Its bootstrap action takes pending credentials, and its intents
 * handle back, password edits and the restore button. A restore checks the chosen password, then
 * runs the restore call and device binding on the io dispatcher. It dispatches messages before and
 * after that work, and on success it calls onFinish. The private password field keeps a pending
 * password that is used in place of typed text until a failed restore clears it.
 */
package pelrozo

import app.concurrency.AppDispatchers
import app.resources.StringResources
import app.userdata.RegisterDeviceUseCase
import app.userdata.SyncReceiptUseCase
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import javax.inject.Provider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

class PelroZoStore(
    val args: PelroZoArgs,
    val dispatchers: AppDispatchers,
    val restoreAccountUseCase: Provider<SyncReceiptUseCase>,
    val bindDeviceUseCase: Provider<RegisterDeviceUseCase>,
    val onLoginSuccessListener: Provider<LoginSuccessListener>,
    val passwordValidator: Provider<PasswordValidator>,
    val pendingRestoreCredentials: Provider<AtomicHolder>,
    val messageMapper: Provider<ErrorMessageMapper>,
    val resourceProvider: Provider<StringResources>,
    val onBack: () -> Unit,
    val onFinish: () -> Unit,
) : CoroutineExecutor<PelroZoEvent, PelroZoActionEvent, PelroZoScreenState, PelroZoMessage, Any>(
    dispatchers.main,
) {
    /**
     * Non-null only while a pending password with a matching email is still usable.
     */
    private var password: String? = null

    override fun executeAction(action: PelroZoActionEvent) {
        if (action != PelroZoActionEvent) {
            throw NoWhenBranchMatchedException()
        }
        // Pending credentials are taken once and only reused for the same email.
        val holder = pendingRestoreCredentials.get()
        val credentials = holder.credentials
        // The holder is emptied even when the email does not match.
        if (credentials != null) {
            holder.credentials = null
        }
        // Example: pending credentials whose email differs from args.email only in letter case
        // still match, so their password is kept; any other email leaves null.
        password = credentials?.takeIf { it.email.equals(args.email, ignoreCase = true) }?.password
        // A missing or empty pending password dispatches OnPurgeDismissed; a usable one dispatches
        // nothing here.
        if (password.isNullOrEmpty()) {
            dispatch(OnPurgeDismissed)
        }
    }

    override fun executeIntent(intent: PelroZoEvent) {
        when (intent) {
            BackClicked -> onBack()
            is OnPasswordChanged -> dispatch(PasswordChanged(intent.value))
            RestoreClicked -> {
                val state = state()
                // A pending password takes priority; otherwise the typed text is trimmed, so "
                // abc " is validated as "abc".
                val pw = password?.takeIf { it.isNotEmpty() } ?: state.password.trim()
                // A rejected password dispatches a localized RestoreError and launches no
                // coroutine.
                if (passwordValidator.get()(pw)) {
                    scope.launch {
                        RestoreAccountAction(pw)()
                    }
                } else {
                    dispatch(RestoreError(resourceProvider.get().formatString(R.string.feature_profile_ui_password_invalid)))
                }
            }
        }
    }

    private inner class RestoreAccountAction(
        private val password: String,
    ) {
        suspend operator fun invoke() {
            dispatch(RestoreStarted)
            // withContext returns the call's Result, so the onSuccess and onFailure handlers run
            // back on the main dispatcher.
            withContext(dispatchers.io) {
                RestoreAccountCall(this@PelroZoStore, password)()
            }.onSuccess {
                // Binding errors are caught and logged inside BindDeviceContinuation, and its
                // Result is ignored, so OnPurgeConfirmed and onFinish follow either way.
                withContext(dispatchers.io) {
                    BindDeviceContinuation(this@PelroZoStore)()
                }
                dispatch(OnPurgeConfirmed)
                onFinish()
            }.onFailure {
                Logger.e("PelroZoStore", "Failed to restore account", it)
                // The next attempt falls back to the typed password field.
                this@PelroZoStore.password = null
                dispatch(OnPurgeDismissed)
                dispatch(RestoreError(messageMapper.get().toMessage(it)))
            }
        }
    }
}
