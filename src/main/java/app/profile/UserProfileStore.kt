package app.profile

import app.account.ProfileDependencies
import app.coroutine3.UserDataAdapter
import app.concurrency.AppDispatchers
import app.network.ApiException
import app.network.EmailAlreadyVerifiedException
import app.network.ResendCooldownException
import app.network.WrappedIoException
import app.resources.StringResources
import app.logout.OnLogoutCleanup
import app.timing.CountdownTimer
import app.userdata.GetProductsUseCase
import app.userdata.GetUserUseCase
import app.userdata.LogoutUseCase
import app.userdata.RefreshPurchasesUseCase
import app.userdata.RefreshTokenUseCase
import app.validation.ErrorMessageMapper
import app.viewmodel.StoreHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import registration.FailureHandler
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import ui.screens.ScreenLambda

/**
 * Screen store for the profile; the only command starts a profile load, and events either
 * navigate, reload, log out or resend the verification email.
 */
internal class UserProfileStore(
    val userDataProvider: UserDataAdapter,
    val dispatchers: AppDispatchers,
    val getPurchasesUseCase: RefreshPurchasesUseCase,
    val getProductsUseCase: GetProductsUseCase,
    val resourceProvider: StringResources,
    val deviceUnbindUseCase: LogoutUseCase,
    val deviceStatusUseCase: RefreshTokenUseCase,
    val messageMapper: ErrorMessageMapper,
    val userDataMutator: UserDataAdapter,
    val onLogoutCleanup: OnLogoutCleanup,
    val getCurrentUserUseCase: GetUserUseCase,
    val profileDependencies: ProfileDependencies,
    val clock: ScreenLambda,
    val emailVerificationCooldown: CountdownTimer,
    val onUnauthorized: NavigationAction,
    val onBack: NavigationAction,
    val onRetry: NavigationAction,
    val onClose: NavigationAction,
) : StoreHolder<CanTraceState, ProtoRestoreHelper, ProfileState, ProfileMessage, ProfileLabel>(dispatchers.main) {
    /**
     * Holds the one running cooldown loop, so a restart can cancel it before ticks from two loops
     * interleave.
     */
    private var countdownJob: Job? = null
    override fun handleCommand(command: ProtoRestoreHelper) {
        // ProtoRestoreHelper is the only accepted command; anything else throws.
        if (command != ProtoRestoreHelper) throw NoWhenBranchMatchedException()
        scope.launch(FailureHandler(this), block = LoadProfileCoroutine(this))
    }

    override fun handleEvent(event: CanTraceState) {
        // Dismiss is checked before the when and emits CloseSignal to the UI.
        if (event == Constants.dismiss) {
            updateState(CloseSignal)
            return
        }
        when (event) {
            is CanTraceRunningState -> {
                // Frame of whoever requested the logout, for diagnostics
                val caller =
                    Thread.currentThread().stackTrace.getOrNull(4)?.toString()
                        ?: "unknown"
                val unbindDevice = event.unbindDevice
                Logger.i("UserProfileStore", "logout() called: unbindDevice=$unbindDevice; caller: $caller")
                scope.launch(block = LogoutFlowCoroutine(this, unbindDevice))
            }
            Constants.isEnabledRetryAction -> onUnauthorized()
            Constants.retry -> scope.launch(
                FailureHandler(this),
                block = LoadProfileCoroutine(this),
            )

            Constants.confirmCode -> onBack()
            Constants.resend -> scope.launch {
                // Started is dispatched before the I/O call and Finished on both outcomes, so the
                // in-progress state never stays set.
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
                        restartCooldown(this@UserProfileStore)
                    }.onFailure { error ->
                        dispatch(EmailResendFinished)
                        Logger.e("UserProfileStore", "Failed to resend verification email", error)
                        when (error) {
                            is EmailAlreadyVerifiedException -> {
                                // When the email is already verified, no error is shown; the
                                // current email and name are re-dispatched with the flag set to
                                // true.
                                val state = currentState()
                                dispatch(UserInfoUpdated(state.email, state.userName, true))
                            }
                            is ResendCooldownException -> restartCooldown(this@UserProfileStore)
                            else -> updateState(ShowToast(messageMapper.map(error)))
                        }
                    }
            }
            Constants.error -> onRetry()
            Constants.close -> onClose()
            else -> throw NoWhenBranchMatchedException()
        }
    }


    /**
     * Cancels any earlier loop first; with nothing remaining it dispatches one zero tick and
     * launches nothing.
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
                // The remaining time is re-read from the timer each second rather than
                // decremented, so delay drift does not add up. If the timer reads 3, 2, 1, the
                // ticks are 3, 2, 1, then 0.
                var remaining = handler.emailVerificationCooldown.remainingSeconds()
                while (remaining > 0) {
                    handler.dispatch(CooldownTick(remaining))
                    delay(
                        1000L,
                    )
                    remaining = handler.emailVerificationCooldown.remainingSeconds()
                }
                // A final zero is always dispatched after the loop ends.
                handler.dispatch(CooldownTick(0))
            }
    }

    /**
     * A WrappedIoException leads to the unauthorized navigation. A 403 with code DEVICE_BLOCKED
     * shows a toast. Other throwables get no handling here.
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
            throwable.response.statusCode == 403 &&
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
}
