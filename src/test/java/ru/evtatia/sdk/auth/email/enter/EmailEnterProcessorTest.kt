package ru.evtatia.sdk.auth.email.enter

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.composables.EnrollmentContext
import app.listener.ServerTimeRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.LocationProvider
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.api.registrationV2.domain.Require2faEmail
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterProcessor
import ru.fp.sdk.corext.ApiBridge
import stubs.evtatia.AuthCenterStandIn

/**
 * The e-mail step's processor against the auth center stand-in: a registration's e-mail is set on
 * the registration (which then confirms it by a two-factor process), an enrollment's on the
 * enrollment.
 */
@RunWith(AndroidJUnit4::class)
class EmailEnterProcessorTest {

    private val server = AuthCenterStandIn()

    @After
    fun close() = server.close()

    private val config = Config(apiHost = server.baseUrl)
    private val retrofit = LoginApiClient.retrofit(config)
    private val processor = EmailEnterProcessor(
        EnrollmentContext.create(retrofit, config.accessToken),
        ApiBridge(retrofit.create(RegistrationApi::class.java), config.accessToken, LocationProvider.provideLocationHeaderManager(), 0),
        ServerTimeRepository(),
    )

    @Test
    fun aRegistrationsEmailIsSetOnTheRegistration() = runBlocking {
        val registration = RegistrationClient.create(retrofit, config.accessToken, LocationProvider.provideLocationHeaderManager())
        val processId = registration.start().getOrThrow().id

        val answer = processor.processCommand(SendEmail(ProcessType.REGISTRATION, processId), "new@example.org")

        assertTrue(answer.toString(), (answer as SendEmailRegistrationSuccess).process is Require2faEmail)
        assertTrue(server.requests.toString(), "POST /registration/$processId/set-email" in server.requests)
    }

    @Test
    fun anEnrollmentsEmailIsSetOnTheEnrollment() = runBlocking {
        processor.processCommand(SendEmail(ProcessType.ENROLLMENT, "enrollment-1"), "driver@example.org")

        assertTrue(server.requests.toString(), "POST /enrollment/enrollment-1/set-email" in server.requests)
    }
}
