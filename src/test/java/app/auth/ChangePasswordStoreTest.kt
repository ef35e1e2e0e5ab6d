package app.auth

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
import app.userdata.ChangePasswordUseCase
import app.userdata.LoginUseCase
import app.userdata.SignInUseCase
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import app.version.AppVersionProvider
import billing.model.LoginParams
import billing.model.RegisterParams
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import id.BackendUrl
import id.TokenAuthenticator
import id.backendInterceptors
import id.createBearerApiClient
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import ru.cyleno.vaglauncher.R
import session4.SessionInvalidator
import stubs.backend.LauncherBackendStandIn

/**
 * The change-password screen's store (executor and reducer) against the backend stand-in: the
 * form's rules, the wrong current password the server reports, and the change that ends the local
 * session so the new password must be used to sign in again.
 */
@RunWith(AndroidJUnit4::class)
class ChangePasswordStoreTest {
    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var context: Context
    private lateinit var userData: UserDataAdapter
    private lateinit var login: LoginUseCase
    private lateinit var store: Store<ChangePasswordEvent, ChangePasswordScreenState, Any>
    private val labels = mutableListOf<Any>()
    private var closedWith: String? = null

    @Before fun start() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        context = ApplicationProvider.getApplicationContext()
        userData = UserDataAdapter(PagesConfig(context), json)
        val purchases = PurchaseStorage(context)
        val invalidator = SessionInvalidator({ userData }, { userData }, { purchases }, Optional.empty())
        val client = createBearerApiClient(
            OkHttpClient.Builder(), json, backendInterceptors(json, invalidator),
            TokenAuthenticator(userData, userData, json, OkHttpClient.Builder(), invalidator),
        )
        login = LoginUseCase(client, ContextHolder(context), AppVersionProvider(context), userData, Provider { BackendUrl })
        runBlocking {
            SignInUseCase(client, ContextHolder(context), AppVersionProvider(context), { BackendUrl })(RegisterParams("a@b.c", "password1", null)).getOrThrow()
            login(LoginParams("a@b.c", "password1")).getOrThrow()
        }
        val strings = StringResources(context)
        val dispatchers = object : AppDispatchers() {
            override val main = Dispatchers.Main.immediate
        }
        store = DefaultStoreFactory().create(
            initialState = ChangePasswordScreenState(),
            executorFactory = {
                ChangePasswordStore(
                    dispatchers,
                    Provider { ChangePasswordUseCase({ client }, { userData }, { userData }, { purchases }) },
                    Provider { PasswordValidator() },
                    Provider { ErrorMessageMapper(strings) },
                    Provider { strings },
                    onBack = { closedWith = "back" },
                    onSuccess = { closedWith = "success" },
                )
            },
            reducer = ChangePasswordReducer(strings),
        )
        CoroutineScope(Dispatchers.Main.immediate).launch { store.labels.collect { labels += it } }
    }

    @After fun stop() {
        store.dispose()
        backend.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun fill(current: String, new: String, repeat: String = new) {
        store.accept(OnCurrentPasswordChanged(current))
        store.accept(OnNewPasswordChanged(new))
        store.accept(OnRepeatPasswordChanged(repeat))
        store.accept(OnSubmitClicked)
    }

    @Test fun theNewPasswordEndsTheSessionAndSignsInInsteadOfTheOldOne() {
        fill("password1", " password2 ")
        idleUntil { closedWith != null }

        assertEquals("success", closedWith)
        assertEquals(listOf<Any>(ShowToast(context.getString(R.string.feature_profile_ui_change_password_success))), labels)
        assertFalse(store.state.isLoading)
        assertNull(runBlocking { userData.readUserData() })
        assertTrue(runBlocking { login(LoginParams("a@b.c", "password1")) }.isFailure)
        assertTrue(runBlocking { login(LoginParams("a@b.c", "password2")) }.isSuccess)
    }

    @Test fun aWrongCurrentPasswordIsShownOnItsField() {
        fill("not-my-password", "password2")
        idleUntil { store.state.currentPasswordFieldError != null }

        // The server's INVALID_CURRENT_PASSWORD lands on the current-password field, not in the
        // general error line.
        assertNull(store.state.errorMessage)
        assertFalse(store.state.isLoading)
        assertNull(closedWith)
        assertTrue(runBlocking { login(LoginParams("a@b.c", "password1")) }.isSuccess)
    }

    @Test fun theFormIsCheckedBeforeAnyRequest() {
        fill("password1", "short")
        assertEquals(context.getString(R.string.feature_profile_ui_password_invalid), store.state.newPasswordFieldError)

        fill("password1", "password2", "password3")
        assertEquals(context.getString(R.string.feature_profile_ui_password_mismatch), store.state.repeatPasswordFieldError)
        assertFalse(store.state.isLoading)

        // Editing the field clears its error.
        store.accept(OnRepeatPasswordChanged("password2"))
        assertNull(store.state.repeatPasswordFieldError)
        assertEquals("password1", backend.user("a@b.c")!!.password)
    }
}
