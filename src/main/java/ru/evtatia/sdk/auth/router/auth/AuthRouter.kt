package ru.evtatia.sdk.auth.router.auth

import androidx.compose.runtime.mutableStateListOf
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.login.model.LoginProcessAcquireAuthorization
import ru.evtatia.sdk.auth.api.login.model.LoginProcessChooseAccount
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterIdentifier
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessConfirmEmail
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessConfirmPhone
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessSetPassword
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessSuccess
import ru.evtatia.sdk.auth.api.registrationV2.domain.AcquireAuthorization
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationSuccess
import ru.evtatia.sdk.auth.api.registrationV2.domain.SetEmail
import ru.evtatia.sdk.auth.api.registrationV2.domain.SetPassword
import ru.evtatia.sdk.auth.api.registrationV2.domain.SetPhone
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.BackStackRoute
import ru.evtatia.sdk.auth.router.PasswordCreate
import ru.evtatia.sdk.auth.router.PasswordEnter

/**
 * The sign-in screens' navigation. Each step of a server process answers with the next process
 * object; the router turns it into the route of the screen that handles it and keeps the back
 * stack the host activity draws ([backStack], top last). A route that is not added to the back
 * stack (a help page, a loading step) is dropped when the next screen opens, so Back skips it.
 * The end of the flow goes to [host]: the access token and account on success, a cancel otherwise.
 */
class AuthRouter(
    start: BackStackRoute,
    private val host: Host,
) : DefaultNavigationActions {

    /** What the host activity does when the flow ends. */
    interface Host {
        fun onAuthorized(accessToken: String, userAccount: UserAccount?)
        fun onCancelled()
    }

    val backStack = mutableStateListOf(start)

    val current: BackStackRoute get() = backStack.last()

    fun navigateTo(route: BackStackRoute) {
        if (!current.isAddedToBackStack) backStack.removeAt(backStack.lastIndex)
        backStack.add(route)
    }

    /** The next step of a login, after the loading screen or any earlier step. */
    fun continueLogin(process: AuthProcess, from: BackStackRoute) = openProcess(process, from)

    fun showNextStep(process: AuthProcess, from: BackStackRoute) = openProcess(process, from)

    /** The phone step's names for the next step of the process it took part in. */
    fun navigateToNextStep(process: AuthProcess, route: BackStackRoute) = openProcess(process, route)

    fun navigateToNextRegistrationStep(process: RegistrationProcess, route: BackStackRoute) = showRegistration(process, route)

    /** The finishing step's name for a registration step its answer brings (AuthFinishingSuccessHandler). */
    fun showNextRegistrationStep(process: RegistrationProcess, from: BackStackRoute) = showRegistration(process, from)

    /** The choose-account step's names: the chosen account's next step, the list anew, the end. */
    fun showAccount(process: AuthProcess, from: BackStackRoute) = openProcess(process, from)

    fun showAccounts(accounts: List<Account>, from: AuthRoute.SelectAccount) = navigateTo(from.copy(accounts = accounts))

    /** No screen of this SDK lists an account's services. */
    fun showServices(services: List<String>, from: BackStackRoute): Unit =
        throw IllegalArgumentException("no screen for services $services")

    fun cancel() = close()

    /** The phone step asked for the code again: the code step below it shows again. */
    fun resendCode() {
        val codeStep = backStack.indexOfLast { it is AuthRoute.PhoneConfirm }
        if (codeStep >= 0) while (backStack.lastIndex > codeStep) backStack.removeAt(backStack.lastIndex)
    }

    /** The e-mail step's name for the next step of a login it took part in. */
    fun navigateToProcess(process: AuthProcess, from: BackStackRoute) = openProcess(process, from)

    /**
     * [from] is the screen that got the process; its process type travels on to the next route
     * (login unless the screen belongs to another process). A recovery step is always of the
     * password recovery, whichever screen started it.
     */
    fun openProcess(process: AuthProcess, from: BackStackRoute) {
        val type = if (process is PasswordRecoveryProcess) ProcessType.PASSWORD_RECOVERY else processTypeOf(from)
        val route: BackStackRoute = when (process) {
            is LoginProcessEnterIdentifier ->
                AuthRoute.LoginEnter(process.processId, type, WrappedOffsetDateTime(process.expireAt))
            is LoginProcessConfirmPhone -> AuthRoute.PhoneConfirm(
                process.processId, type, WrappedOffsetDateTime(process.expireAt), process.phone,
                WrappedOffsetDateTime(process.nextResendFrom), process.secretLength,
            )
            is LoginProcessConfirmEmail -> AuthRoute.EmailConfirm(
                process.processId, type, WrappedOffsetDateTime(process.expireAt), process.email,
                WrappedOffsetDateTime(process.nextResendFrom), process.secretLength,
            )
            is LoginProcessEnterPassword ->
                PasswordEnter(process.processId, type, WrappedOffsetDateTime(process.expireAt), null)
            is LoginProcessChooseAccount ->
                AuthRoute.SelectAccount(process.processId, type, process.accounts, WrappedOffsetDateTime(process.expireAt))
            is LoginProcessAcquireAuthorization -> AuthRoute.AuthFinishingSuccess(process.processId, type)
            is PasswordRecoveryProcessConfirmEmail -> AuthRoute.EmailConfirm(
                process.processId, type, WrappedOffsetDateTime(process.expireAt), process.email,
                WrappedOffsetDateTime(process.nextResendFrom), process.secretLength,
            )
            is PasswordRecoveryProcessConfirmPhone -> AuthRoute.PhoneConfirm(
                process.processId, type, WrappedOffsetDateTime(process.expireAt), process.phone,
                WrappedOffsetDateTime(process.nextResendFrom), process.secretLength,
            )
            is PasswordRecoveryProcessSetPassword ->
                PasswordCreate(process.processId, type, WrappedOffsetDateTime(process.expireAt))
            is PasswordRecoveryProcessSuccess -> AuthRoute.PasswordFinish(type)
            else -> throw IllegalArgumentException("no screen for process $process")
        }
        navigateTo(route)
    }

    /**
     * After a recovery the user signs in anew: the screens of the old login and of the recovery
     * go, and a new login starts.
     */
    fun restartLogin() {
        backStack.clear()
        backStack.add(AuthRoute.AuthLoading())
    }

    /**
     * The next step of a registration. The two-factor step (Require2faEmail) is not a screen of
     * this router: the e-mail screen runs it through the two-factor SDK and asks for the step
     * after it.
     */
    fun showRegistration(process: RegistrationProcess, from: BackStackRoute) {
        val type = ProcessType.REGISTRATION
        navigateTo(
            when (process) {
                is SetEmail -> AuthRoute.EmailEnter(process.id, type, prefilledEmail = process.prefilledEmail)
                is SetPassword -> PasswordCreate(process.id, type, isEmailSet = true)
                is SetPhone -> AuthRoute.PhoneEnter(
                    process.id, type, process.countryCallingCodes,
                    prefilledPhone = process.prefilledPhone?.value,
                    prefilledCountryCallingCode = process.prefilledPhone?.countryCallingCode,
                    isAddedToBackStack = process.addToBackStack,
                )
                is AcquireAuthorization -> AuthRoute.AuthFinishingSuccess(process.id, type)
                is RegistrationSuccess -> AuthRoute.AuthFinishingSuccess(process.id, type, accessToken = process.accessToken)
                else -> throw IllegalArgumentException("no screen for registration step $process")
            }
        )
    }

    /**
     * A registration step the e-mail step does not run itself (anything but the two-factor
     * ones): the router opens its screen as for any other registration step. Failure steps never
     * get here; the registration client turns them into failures the screen shows.
     */
    fun processError(process: RegistrationProcess, from: BackStackRoute) = showRegistration(process, from)

    /**
     * The process of the screen on top expired and the user chose to start again: the screens of
     * the old process go and a new one starts from the loading step, a registration again if the
     * expired one was.
     */
    fun resetProcess() {
        val registration = processTypeOf(current) == ProcessType.REGISTRATION
        backStack.clear()
        backStack.add(AuthRoute.AuthLoading(isForcedRegistration = registration))
    }

    /** Back from a screen: the previous one, or the end of the flow from the first. */
    fun back() {
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex) else close()
    }

    /** The user left the flow: the host gets RESULT_CANCELED. */
    fun close() = host.onCancelled()

    fun finish(accessToken: String, userAccount: UserAccount?) = host.onAuthorized(accessToken, userAccount)

    /** A failure screen's close: the flow ends without a result. */
    override fun finish() = close()

    override fun finishWithEntry() = close()

    private fun processTypeOf(route: BackStackRoute): ProcessType = when (route) {
        is AuthRoute.LoginEnter -> route.processType
        is AuthRoute.PhoneConfirm -> route.processType
        is AuthRoute.EmailConfirm -> route.processType
        is AuthRoute.SelectAccount -> route.processType
        is PasswordEnter -> route.processType
        is PasswordCreate -> route.processType
        is AuthRoute.EmailEnter -> route.processType
        is AuthRoute.PhoneEnter -> route.processType
        else -> ProcessType.LOGIN
    }
}
