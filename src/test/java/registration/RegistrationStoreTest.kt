package registration

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import app.resources.StringResources
import app.settings.PagesConfig
import app.testing.idleUntil
import app.userdata.SignInUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import app.version.AppVersionProvider
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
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
import pelrozo.AtomicHolder
import ru.cyleno.vaglauncher.R
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

/** The registration screen's store against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class RegistrationStoreTest {
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var context: Context
    private lateinit var store: Store<PrivacyAction, RegisterState, Any>
    private val commands = mutableListOf<Command>()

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
        val cicerone = Cicerone.create(Router()).apply {
            getNavigatorHolder().setNavigator(object : Navigator {
                override fun applyCommands(commands: Array<out Command>) {
                    this@RegistrationStoreTest.commands += commands
                }
            })
        }
        val strings = StringResources(context)
        val dispatchers = object : AppDispatchers() {
            override val main = Dispatchers.Main.immediate
        }
        store = DefaultStoreFactory().create(
            initialState = RegisterState(),
            executorFactory = {
                RegistrationViewModel(
                    dispatchers,
                    Provider { SignInUseCase(client, ContextHolder(context), AppVersionProvider(context), { BackendUrl }) },
                    Provider { cicerone.router },
                    Provider { EmailValidator() },
                    Provider { PasswordValidator() },
                    ErrorMessageMapper(strings),
                    Provider { userData },
                    Provider { AtomicHolder() },
                )
            },
            reducer = RegistrationReducer { strings },
        )
    }

    @After fun stop() {
        store.dispose()
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test fun aNewAccountIsCreatedAndTheScreenCloses() {
        store.accept(OnRegisterClick(" new@b.c ", " Driver ", "password1", "password1 "))
        idleUntil { commands.isNotEmpty() }

        assertTrue(commands.single() is Back)
        assertEquals("Driver", backend.user("new@b.c")!!.displayName)
        assertEquals("password1", backend.user("new@b.c")!!.password)
    }

    @Test fun theFormIsCheckedAndAServerRefusalUnlocksIt() {
        store.accept(OnRegisterClick("new@b.c", "", "password1", "password2"))
        assertEquals(context.getString(R.string.feature_profile_ui_password_mismatch), store.state.repeatPasswordFieldError)
        assertNull(backend.user("new@b.c"))

        backend.failAllWith = "INTERNAL"
        store.accept(OnRegisterClick("new@b.c", "", "password1", "password1"))
        idleUntil { store.state.errorMessage != null }
        assertFalse(store.state.isLoading)
        assertTrue(commands.isEmpty())
    }
}
