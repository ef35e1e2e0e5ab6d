package ru.evtatia.sdk.auth.login

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import notice.Notice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.login.presentation.LoginEffectHandler
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData

/**
 * The identifier step's refusals that the host-activity test cannot bring about with the stand-in:
 * an illegal identifier gets its own text, a too-frequent code request opens the wait instead of a
 * notice.
 */
@RunWith(AndroidJUnit4::class)
class LoginEffectHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val notices = MutableSharedFlow<Notice>(extraBufferCapacity = 1)
    private val waitConfirm = mutableStateOf<WaitConfirmationBottomSheetData?>(null)
    private val route = AuthRoute.LoginEnter("p1", ProcessType.LOGIN, WrappedOffsetDateTime(OffsetDateTime.now(ZoneOffset.UTC)))
    private val router = AuthRouter(route, object : AuthRouter.Host {
        override fun onAuthorized(accessToken: String, userAccount: UserAccount?) = Unit
        override fun onCancelled() = Unit
    })
    private val handler = LoginEffectHandler(
        router, route, Config(apiHost = "http://127.0.0.1:1/"), {}, notices, ErrorMessageResolver(context),
        context, waitConfirm, mutableStateOf(false), ResultData(),
    )

    private fun noticeOf(effect: LoginEffect): String = runBlocking {
        val next = async { notices.first() }
        yield()
        handler.handle(effect)
        next.await().message
    }

    @Test
    fun anIllegalIdentifierShowsItsOwnText() {
        assertEquals(
            context.getString(R.string.auth_login_illegal_value_error),
            noticeOf(ShowFailure(IllegalParametersFailure(listOf("value")))),
        )
    }

    @Test
    fun anIllegalOtherParameterShowsTheCommonText() {
        val shown = runBlocking {
            val next = async { withTimeoutOrNull(5_000) { notices.first() } }
            yield()
            handler.handle(ShowFailure(IllegalParametersFailure(listOf("login"))))
            next.await()?.message
        }
        assertEquals(context.getString(R.string.auth_illegal_parameters_common_error), shown)
    }

    @Test
    fun aTooFrequentRequestOpensTheWaitUntilTheNextAllowedTime() {
        val next = OffsetDateTime.now(ZoneOffset.UTC).plusMinutes(2)
        runBlocking { handler.handle(ShowFailure(FeatureFailure(ErrorTooFrequentlyResend(next)))) }
        assertEquals(next, waitConfirm.value?.estimation)
    }
}
