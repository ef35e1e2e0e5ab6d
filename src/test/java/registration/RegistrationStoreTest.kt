package registration

import org.junit.Rule
import app.testing.BackendAccount
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.resources.StringResources
import app.testing.idleUntil
import app.userdata.SignInUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import id.BackendUrl
import javax.inject.Provider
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

/** The registration screen's store against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class RegistrationStoreTest {
    @get:Rule val account = BackendAccount()
    private val backend get() = account.backend
    private val context get() = account.context
    private lateinit var store: Store<PrivacyAction, RegisterState, Any>
    private val commands = mutableListOf<Command>()

    @Before fun start(): Unit = with(account) {
        val cicerone = Cicerone.create(Router()).apply {
            getNavigatorHolder().setNavigator(object : Navigator {
                override fun applyCommands(commands: Array<out Command>) {
                    this@RegistrationStoreTest.commands += commands
                }
            })
        }
        val strings = StringResources(context)
        store = DefaultStoreFactory().create(
            initialState = RegisterState(),
            executorFactory = {
                RegistrationViewModel(
                    dispatchers,
                    Provider { SignInUseCase(client, device, versions, { BackendUrl }) },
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
