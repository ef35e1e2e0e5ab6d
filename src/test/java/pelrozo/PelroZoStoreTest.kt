package pelrozo

import org.junit.Rule
import app.testing.BackendAccount
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.resources.StringResources
import app.testing.idleUntil
import app.userdata.DeleteUserUseCase
import app.userdata.RegisterDeviceUseCase
import app.userdata.SyncReceiptUseCase
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import id.BackendUrl
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The restore screen's store against the backend stand-in: an account deleted on the server is
 * restored with the password sign-in left behind, or with one typed in when there is none.
 */
@RunWith(AndroidJUnit4::class)
class PelroZoStoreTest {
    @get:Rule val account = BackendAccount()
    private val backend get() = account.backend
    private lateinit var storeDeps: (AtomicHolder) -> Store<PelroZoEvent, PelroZoScreenState, Any>
    private var finished = false
    private var listenerCalls = 0

    @Before fun start(): Unit = with(account) {
        signUp()
        signIn().getOrThrow()
        runBlocking { DeleteUserUseCase({ client }, { userData }, { userData }, { purchases })().getOrThrow() }
        val strings = StringResources(context)
        storeDeps = { pending ->
            DefaultStoreFactory().create(
                initialState = PelroZoScreenState("a@b.c", null, true, false, "", null, false, null),
                bootstrapper = SimpleBootstrapper(PelroZoActionEvent),
                executorFactory = {
                    PelroZoStore(
                        PelroZoArgs("a@b.c", null, true),
                        dispatchers,
                        Provider { SyncReceiptUseCase({ client }, { device }, { versions }, { userData }, { BackendUrl }) },
                        Provider { RegisterDeviceUseCase(client, userData, userData, versions, device) },
                        Provider { LoginSuccessListener { listenerCalls++ } },
                        Provider { PasswordValidator() },
                        Provider { pending },
                        Provider { ErrorMessageMapper(strings) },
                        Provider { strings },
                        onBack = {},
                        onFinish = { finished = true },
                    )
                },
                reducer = PelroZoReducer(),
            )
        }
    }

    @Test fun thePasswordFromSignInRestoresTheAccountWithoutAskingAgain() {
        val pending = AtomicHolder().apply { credentials = Credentials("A@B.C", "password1") }
        val store = storeDeps(pending)
        assertFalse(store.state.needPasswordInput)
        assertNull(pending.credentials)

        store.accept(RestoreClicked)
        idleUntil { finished }

        assertTrue(finished)
        assertEquals(1, listenerCalls)
        assertNotNull(runBlocking { account.userData.readUserData() })
        assertNull(backend.user("a@b.c")!!.pendingDeletionSince)
    }

    @Test fun withoutOneTheTypedPasswordIsUsedAndAWrongOneIsShown() {
        val store = storeDeps(AtomicHolder())
        assertTrue(store.state.needPasswordInput)

        store.accept(OnPasswordChanged("wrong-password"))
        store.accept(RestoreClicked)
        idleUntil { store.state.errorMessage != null }
        assertFalse(finished)
        assertFalse(store.state.isLoading)
        assertNotNull(backend.user("a@b.c")!!.pendingDeletionSince)

        store.accept(OnPasswordChanged(" password1 "))
        store.accept(RestoreClicked)
        idleUntil { finished }
        assertTrue(finished)
        assertTrue(account.signIn().isSuccess)
    }
}
