package ru.evtatia.sdk.auth.password.create

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.composables.EnrollmentContext
import app.listener.ServerTimeRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.LocationProvider
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginRequest
import ru.evtatia.sdk.auth.api.login.method.LoginResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessSuccess
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.password.create.impl.CreatePasswordInteractor
import stubs.evtatia.AuthCenterStandIn

/**
 * The new-password step's interactor as the host activity builds it, against the auth center
 * stand-in: while the server answers that it is still working on the request, the recovery's
 * new password is sent again after the wait it names, and the answer after that counts.
 */
@RunWith(AndroidJUnit4::class)
class CreatePasswordInteractorTest {

    private val server = AuthCenterStandIn()

    @After
    fun close() = server.close()

    @Test
    fun aRecoveryPasswordIsSentAgainWhileTheServerIsStillWorkingOnIt() = runBlocking {
        val user = server.addUser(email = "driver@example.org", password = "old-password")
        val config = Config(apiHost = server.baseUrl)
        val retrofit = LoginApiClient.retrofit(config)
        val login = LoginApiClient.create(config, LocationProvider.provideLocationHeaderManager())
        val loginId = (login.startLogin(LoginRequest()).getOrThrow() as LoginResponse.Success).process.processId
        login.enterLoginIdentifier(loginId, LoginEnterIdentifierRequest("driver@example.org")).getOrThrow()
        val recovery = PasswordRecoveryClient.create(retrofit, config.accessToken)
        val processId = recovery.start(loginId).getOrThrow().processId
        recovery.confirmEmail(processId, server.lastEmailCode("driver@example.org")!!).getOrThrow()
        val interactor = CreatePasswordInteractor(
            EnrollmentContext.create(retrofit, config.accessToken),
            RegistrationClient.create(retrofit, config.accessToken, LocationProvider.provideLocationHeaderManager()),
            recovery,
            ServerTimeRepository(),
        )

        server.processingAnswers = 2
        val answer = interactor.enterPhone(Submit(ProcessType.PASSWORD_RECOVERY, processId), "New-password1")

        assertTrue((answer as SetPasswordSuccess).process is PasswordRecoveryProcessSuccess)
        assertEquals("New-password1", user.password)
        assertEquals(3, server.requests.count { it.endsWith("/set-password") })
    }
}
