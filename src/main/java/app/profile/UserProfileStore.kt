/*
 * Drives the profile screen: commands and UI events come in through handleCommand and handleEvent,
 * and the work they start runs as coroutines on the store's scope, with blocking calls moved to
 * the IO dispatcher. Results return as dispatched messages, while one-off effects such as
 * ShowToast and CloseSignal go out through updateState. Loading fetches the user, the purchases
 * and the products. Email resend drives a cooldown countdown held in countdownJob. Leaving the
 * screen is delegated to the constructor's callbacks, and onUnauthorized serves both failed
 * sessions and finished logouts.
 */
package app.profile

import app.coroutine3.UserDataAdapter
import app.concurrency.AppDispatchers
import app.network.ApiException
import app.network.EmailAlreadyVerifiedException
import app.network.ResendCooldownException
import app.network.UnauthorizedException
import app.network.WrappedIoException
import app.resources.StringResources
import app.logout.OnLogoutCleanup
import app.timing.CountdownTimer
import app.userdata.DeleteDeviceUseCase
import app.userdata.GetProductsUseCase
import app.userdata.GetUserUseCase
import app.userdata.LogoutUseCase
import app.userdata.RefreshPurchasesUseCase
import app.validation.ErrorMessageMapper
import app.viewmodel.StoreHolder
import billing.model.Purchase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import registration.FailureHandler
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

internal class UserProfileStore(
    val userDataProvider: UserDataAdapter,
    val dispatchers: AppDispatchers,
    val getPurchasesUseCase: RefreshPurchasesUseCase,
    val getProductsUseCase: GetProductsUseCase,
    val resourceProvider: StringResources,
    val deviceUnbindUseCase: DeleteDeviceUseCase,
    val logoutUseCase: LogoutUseCase,
    val messageMapper: ErrorMessageMapper,
    val userDataMutator: UserDataAdapter,
    val onLogoutCleanup: OnLogoutCleanup,
    val getCurrentUserUseCase: GetUserUseCase,
    val profileDependencies: ProfileDependencies,
    val emailVerificationCooldown: CountdownTimer,
    val onUnauthorized: () -> Unit,
    val onAddPurchase: () -> Unit,
    val onChangePassword: () -> Unit,
    val onDeleteAccount: () -> Unit,
    val onClose: () -> Unit,
) : StoreHolder<ProfileScreenState, ProfileEvent, ProfileMessage>(dispatchers.main) {
    /**
     * Ticker started by restartCooldown, kept so the next restart cancels it and two loops never
     * dispatch ticks at once; null until the first restart.
     */
    private var countdownJob: Job? = null
    override fun handleCommand(command: Any) {
        // ProtoRestoreHelper is the only command accepted; any other command throws. The load runs
        // under FailureHandler(this), as Retry does.
        if (command != ProtoRestoreHelper) throw NoWhenBranchMatchedException()
        scope.launch(FailureHandler(this), block = { loadProfile() })
    }

    override fun handleEvent(event: ProfileEvent) {
        // The sign-out click is checked before the when and emits CloseSignal to the UI.
        if (event == ProfileEvent.LogoutClicked) {
            updateState(CloseSignal)
            return
        }
        when (event) {
            is ProfileEvent.Logout -> {
                // Frame of whoever requested the logout, for diagnostics
                val caller =
                    Thread.currentThread().stackTrace.getOrNull(4)?.toString()
                        ?: "unknown"
                val unbindDevice = event.unbindDevice
                Logger.i("UserProfileStore", "logout() called: unbindDevice=$unbindDevice; caller: $caller")
                // Unlike the loading calls, this is launched without FailureHandler; logout logs
                // each failed step itself and carries on.
                scope.launch { logout(unbindDevice) }
            }
            ProfileEvent.AddPurchase -> onAddPurchase()
            ProfileEvent.Retry -> scope.launch(
                FailureHandler(this),
                block = { loadProfile() },
            )

            ProfileEvent.ChangePassword -> onChangePassword()
            ProfileEvent.ResendEmail -> scope.launch {
                // EmailResendStarted is dispatched before the request moves to the IO dispatcher,
                // and both outcomes below dispatch EmailResendFinished first, so every start is
                // paired with a finish.
                dispatch(EmailResendStarted)
                val result = withContext(dispatchers.io) {
                    profileDependencies.resendVerificationEmail()
                }
                result
                    .onSuccess {
                        dispatch(EmailResendFinished)
                        updateState(
                            ShowToast(
                                resourceProvider.formatString(
                                    R.string.feature_profile_ui_email_resend_sent,
                                ),
                            ),
                        )
                        // After a successful send, the countdown display restarts from the timer's
                        // current remaining seconds.
                        restartCooldown(this@UserProfileStore)
                    }.onFailure { error ->
                        dispatch(EmailResendFinished)
                        Logger.e("UserProfileStore", "Failed to resend verification email", error)
                        // A cooldown refusal shows the remaining wait instead of a toast, and any
                        // other unmatched error shows the mapped message.
                        when (error) {
                            is EmailAlreadyVerifiedException -> {
                                // The current email and name are re-dispatched with true as the
                                // third argument, so the state marks the address verified without
                                // a reload.
                                val state = currentValue()
                                dispatch(UserInfoUpdated(state.email, state.userName, true))
                            }
                            is ResendCooldownException -> restartCooldown(this@UserProfileStore)
                            else -> updateState(ShowToast(messageMapper.toMessage(error)))
                        }
                    }
            }
            ProfileEvent.DeleteAccount -> onDeleteAccount()
            ProfileEvent.Close -> onClose()
            ProfileEvent.LogoutClicked -> Unit
        }
    }


    /**
     * Takes the store as a parameter, and every call in this class passes this. It cancels the
     * previous ticker and then reads the timer: with 0 or fewer seconds left it dispatches a
     * single CooldownTick(0) and starts no loop.
     */
    fun restartCooldown(handler: UserProfileStore) {
        handler.countdownJob?.cancel(null)
        if (handler.emailVerificationCooldown.remainingSeconds() <=
            0
        ) {
            handler.dispatch(
                CooldownTick(0),
            )
            return
        }
        handler.countdownJob =
            handler.scope.launch {
                // Each pass re-reads the timer instead of counting locally, so the ticks follow
                // the timer. If it reports 3, then 2, then 1 on later seconds, the ticks are 3, 2,
                // 1, followed by the final 0.
                var remaining = handler.emailVerificationCooldown.remainingSeconds()
                while (remaining > 0) {
                    handler.dispatch(CooldownTick(remaining))
                    delay(
                        1000L,
                    )
                    remaining = handler.emailVerificationCooldown.remainingSeconds()
                }
                handler.dispatch(CooldownTick(0))
            }
    }

    /**
     * Handles load errors other than UnauthorizedException. A WrappedIoException also sends the
     * user back to sign-in, and a 403 response with code DEVICE_BLOCKED shows a toast. Any other
     * error adds nothing to the Failed message already dispatched.
     */
    fun handleLoadError(
        handler: UserProfileStore,
        throwable: Throwable,
    ) {
        if (throwable is WrappedIoException) {
            Logger.w("UserProfileStore", "loadProfile() UnauthorizedException: navigating back to auth. Message: ${throwable.message}",
                throwable,
            )
            handler.onUnauthorized()
        } else if (throwable is ApiException &&
            throwable.response.httpCode == 403 &&
            throwable.response.code == "DEVICE_BLOCKED"
        ) {
            handler.updateState(
                ShowToast(
                    handler.resourceProvider.formatString(
                        R.string.feature_profile_ui_device_blocked,
                    ),
                ),
            )
        }
    }

    /**
     * The load the bootstrapper and Retry start (its frame, LoadProfileCoroutine, stands in no
     * file): the user, the purchases, and the catalogue that names what they unlock, which may
     * fail without failing the load. A session the server no longer accepts goes back to sign-in.
     */
    private suspend fun loadProfile() {
        dispatch(ProfileMessage.Loading)
        val loaded = withContext(dispatchers.io) {
            runCatching {
                // getOrThrow on the user and the purchases aborts the whole block into
                // runCatching, and the purchases request starts only after the user has loaded.
                val user = getCurrentUserUseCase().getOrThrow()
                val purchases = getPurchasesUseCase(true).getOrThrow()
                val products = getProductsUseCase(true, null).getOrDefault(emptyList())
                ProfileMessage.Loaded(
                    user.displayName, user.email, user.emailVerified,
                    purchases.purchases.filterIsInstance<Purchase>(), products,
                )
            }
        }
        loaded.onSuccess { dispatch(it) }.onFailure { error ->
            Logger.e("UserProfileStore", "Failed to load profile", error)
            dispatch(ProfileMessage.Failed(messageMapper.toMessage(error)))
            // Failed is dispatched before any navigation, so the error state is set even when the
            // user is sent back to sign-in.
            if (error is UnauthorizedException) onUnauthorized() else handleLoadError(this, error)
        }
    }

    /**
     * Signing out (its frame, LogoutFlowCoroutine, stands in no file) always ends the local
     * session, even when the server cannot be reached, and then goes back to sign-in.
     */
    private suspend fun logout(unbindDevice: Boolean) {
        dispatch(ProfileMessage.Loading)
        withContext(dispatchers.io) {
            if (unbindDevice) {
                // Unbinding is tried before the logout request; a failure of either is only
                // logged, and the remaining steps still run.
                deviceUnbindUseCase().onFailure { Logger.e("UserProfileStore", "Failed to unbind device", it) }
            }
            logoutUseCase().onFailure { Logger.e("UserProfileStore", "Logout request failed", it) }
            userDataMutator.mutate(null)
            // Wrapped in runCatching so that a throw from the cleanup is logged and cannot skip
            // onUnauthorized below.
            runCatching { onLogoutCleanup.onLogoutCleanup() }.onFailure { Logger.e("UserProfileStore", "Logout cleanup failed", it) }
        }
        onUnauthorized()
    }
}
