package app.error

import org.junit.Rule
import app.testing.BackendAccount
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.LoginReducer
import app.events.LoginViewModel
import app.screens.ScreenFactory
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arkivanov.mvikotlin.core.store.Executor
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.resources.StringResources
import app.testing.idleUntil
import app.userdata.DeleteUserUseCase
import app.userdata.GetUserUseCase
import app.userdata.RegisterDeviceUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import pelrozo.AtomicHolder
import pelrozo.Credentials
import pelrozo.LoginSuccessListener
import ru.cyleno.vaglauncher.R

/**
 * The sign-in screen's store against the backend stand-in: a good sign-in stores the session and
 * binds the device, a wrong password shows the error the code gives, an account pending deletion
 * goes to the restore screen with its credentials kept.
 */
@RunWith(AndroidJUnit4::class)
class AuthExecutorTest {
    @get:Rule val account = BackendAccount()
    private val backend get() = account.backend
    private val context get() = account.context
    private val userData get() = account.userData
    private lateinit var store: Store<LoginIntent, LoginState, Any>
    private val pending = AtomicHolder()
    private val navigation = mutableListOf<String>()
    private var listenerCalls = 0

    /** Where the sign-in steps navigated, by screen (the restore and forgot-password screens with their arguments). */
    private val cicerone = Cicerone.create().apply {
        getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                commands.forEach { navigation += describe(it) }
            }
        })
    }

    private fun describe(command: Command): String {
        val screen = (command as? Forward)?.screen ?: (command as? Replace)?.screen ?: return "back"
        val args = ((screen as FragmentScreen).createFragment(FragmentFactory()) as Fragment).arguments
        return when (screen.screenKey) {
            "app.profile.UserProfileFragment" -> "profile"
            "pelrozo.PelroZoFragment" ->
                "restore ${args!!.getString("email")} ${args.getString("purge_after") != null} ${args.getBoolean("can_restore")}"
            ScreenFactory::class.java.name -> "register"
            else -> "forgot ${args!!.getString("email")}"
        }
    }

    @Before fun start(): Unit = with(account) {
        signUp()
        val strings = StringResources(context)
        store = DefaultStoreFactory().create(
            initialState = LoginState("", "", false, null, null, null),
            executorFactory = {
                LoginViewModel(
                    dispatchers,
                    Provider { RegisterDeviceUseCase(client, userData, userData, versions, device) },
                    Provider { GetUserUseCase(client, userData) },
                    Provider { login },
                    Provider { cicerone.router },
                    Provider { EmailValidator() },
                    Provider { PasswordValidator() },
                    Provider { LoginSuccessListener { listenerCalls++ } },
                    ErrorMessageMapper(strings),
                    Provider { userData },
                    Provider { pending },
                ) as Executor<LoginIntent, Any, LoginState, LoginEvent, Any>
            },
            reducer = LoginReducer { strings },
        )
    }

    @After fun stop() {
        store.dispose()
    }

    private fun signIn(email: String, password: String) {
        store.accept(OnEmailChanged(email))
        store.accept(OnPasswordChanged(password))
        store.accept(OnLoginClick(email, password))
    }

    @Test fun aGoodSignInStoresTheSessionBindsTheDeviceAndOpensTheProfile() {
        signIn(" a@b.c ", "password1")
        idleUntil { navigation.isNotEmpty() }

        assertEquals(listOf("profile"), navigation)
        assertEquals("a@b.c", runBlocking { userData.readUserData() }!!.email)
        assertEquals(1, backend.user("a@b.c")!!.devices.size)
        assertEquals(1, listenerCalls)
    }

    @Test fun aWrongPasswordShowsTheErrorTheCodeGives() {
        signIn("a@b.c", "password2")
        idleUntil { store.state.errorMessage != null }

        val expected = ErrorMessageMapper(StringResources(context)).toMessage(
            account.signIn("password2").exceptionOrNull()!!,
        )
        assertEquals(expected, store.state.errorMessage)
        assertTrue(navigation.isEmpty())
        assertNull(runBlocking { userData.readUserData() })
        assertEquals(0, listenerCalls)
    }

    @Test fun aStoredSessionGoesStraightOnWhenTheScreenIsShownAgain() {
        store.accept(RestoreSession)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        assertTrue(navigation.isEmpty())

        signIn("a@b.c", "password1")
        idleUntil { navigation.isNotEmpty() }
        navigation.clear()
        store.accept(RestoreSession)
        idleUntil { navigation.isNotEmpty() }
        assertEquals(listOf("profile"), navigation)
    }

    @Test fun theFieldsAreCheckedBeforeAnyRequest() {
        signIn("not-an-address", "password1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.feature_profile_ui_email_invalid), store.state.emailFieldError)
        signIn("a@b.c", "short")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.feature_profile_ui_password_invalid), store.state.passwordFieldError)
        assertTrue(navigation.isEmpty())
        assertTrue(backend.user("a@b.c")!!.devices.isEmpty())

        store.accept(ForgotPasswordClicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("forgot a@b.c"), navigation)
    }

    @Test fun anAccountPendingDeletionGoesToRestoreWithItsCredentialsKept() {
        signIn("a@b.c", "password1")
        idleUntil { navigation.isNotEmpty() }
        navigation.clear()
        runBlocking { DeleteUserUseCase({ account.client }, { userData }, { userData }, { account.purchases })().getOrThrow() }

        signIn("a@b.c", "password1")
        idleUntil { navigation.isNotEmpty() }

        assertEquals(listOf("restore a@b.c true true"), navigation)
        assertEquals(Credentials("a@b.c", "password1"), pending.credentials)
        assertNotNull(backend.user("a@b.c")!!.pendingDeletionSince)
    }
}
