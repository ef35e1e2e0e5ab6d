package forgotpassword

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import app.resources.StringResources
import app.settings.PagesConfig
import app.testing.idleUntil
import app.userdata.LoadStringUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import id.BackendUrl
import id.TokenAuthenticator
import id.backendInterceptors
import id.createBearerApiClient
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import profile.store.ForgotPasswordStore
import ru.cyleno.vaglauncher.R
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

/** The forgot-password screen's store against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ForgotPasswordStoreTest {
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var context: Context
    private lateinit var store: Store<ForgotPasswordEvent, ForgotPasswordScreenState, Any>
    private var closed = false

    @Before fun start() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        context = ApplicationProvider.getApplicationContext()
        val userData = UserDataAdapter(PagesConfig(context), json)
        val purchases = PurchaseStorage(context)
        val invalidator = SessionInvalidator({ userData }, { userData }, { purchases }, Optional.empty())
        val client = createBearerApiClient(
            OkHttpClient.Builder(), json, backendInterceptors(json, invalidator),
            TokenAuthenticator(userData, userData, json, OkHttpClient.Builder(), invalidator),
        )
        val strings = StringResources(context)
        val dispatchers = object : AppDispatchers() {
            override val main = Dispatchers.Main.immediate
        }
        store = DefaultStoreFactory().create(
            initialState = ForgotPasswordScreenState("", null, false, null, false, null),
            executorFactory = {
                ForgotPasswordStore(
                    dispatchers,
                    Provider { LoadStringUseCase({ client }, { BackendUrl }) },
                    Provider { EmailValidator() },
                    Provider { ErrorMessageMapper(strings) },
                    Provider { strings },
                    onBack = { closed = true },
                )
            },
            reducer = ForgotPasswordReducer(strings),
        )
    }

    @After fun stop() {
        store.dispose()
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test fun theResetIsRequestedForTheTrimmedAddressAndTheServersMessageShown() {
        store.accept(OnEmailChanged(" driver@example.com "))
        store.accept(ForgotPasswordSubmitClicked)
        idleUntil { store.state.isSubmitted }

        assertEquals(listOf("driver@example.com"), backend.resetRequests)
        assertTrue(store.state.serverMessage!!.isNotBlank())
        assertFalse(store.state.isLoading)
        assertNull(store.state.errorMessage)
    }

    @Test fun aMalformedAddressIsRefusedWithoutARequest() {
        store.accept(OnEmailChanged("not an address"))
        store.accept(ForgotPasswordSubmitClicked)

        assertEquals(context.getString(R.string.feature_profile_ui_email_invalid), store.state.emailFieldError)
        assertEquals(emptyList<String>(), backend.resetRequests)
        store.accept(ForgotPasswordBackClicked)
        assertTrue(closed)
    }

    @Test fun aServerFailureIsShownAndTheFormStaysOpen() {
        backend.failAllWith = "INTERNAL"
        store.accept(OnEmailChanged("driver@example.com"))
        store.accept(ForgotPasswordSubmitClicked)
        idleUntil { store.state.errorMessage != null }

        assertFalse(store.state.isSubmitted)
        assertFalse(store.state.isLoading)
    }
}
