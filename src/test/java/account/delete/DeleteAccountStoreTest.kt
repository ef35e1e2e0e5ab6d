package account.delete

import org.junit.Rule
import app.testing.BackendAccount
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.logout.OnLogoutCleanup
import app.resources.StringResources
import app.testing.idleUntil
import app.userdata.DeleteUserUseCase
import app.validation.ErrorMessageMapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

/**
 * The delete-account screen's store against the backend stand-in: nothing happens until the
 * consequences are accepted and the dialog confirmed; then the account is pending deletion on the
 * server, the local session ends and the launcher's per-user settings are reset.
 */
@RunWith(AndroidJUnit4::class)
class DeleteAccountStoreTest {
    @get:Rule val account = BackendAccount()
    private val backend get() = account.backend
    private val userData get() = account.userData
    private lateinit var store: Store<DeleteAccountEvent, DeleteAccountScreenState, Any>
    private val labels = mutableListOf<Any>()
    private var deleted = false
    private var cleanups = 0

    @Before fun start(): Unit = with(account) {
        signUp()
        signIn().getOrThrow()
        store = DefaultStoreFactory().create(
            initialState = DeleteAccountScreenState(),
            executorFactory = {
                AccountStore(
                    dispatchers,
                    Provider { DeleteUserUseCase({ client }, { userData }, { userData }, { purchases }) },
                    Provider { object : OnLogoutCleanup { override suspend fun onLogoutCleanup() { cleanups++ } } },
                    Provider { ErrorMessageMapper(StringResources(context)) },
                    navigation = {},
                    onBack = { deleted = true },
                )
            },
            reducer = DeleteAccountReducer(),
        )
        CoroutineScope(Dispatchers.Main.immediate).launch { store.labels.collect { labels += it } }
    }

    @After fun stop() {
        store.dispose()
    }

    @Test fun aConfirmedDeletionLeavesTheAccountPendingAndEndsTheSession() {
        store.accept(OnConsequencesAcceptedChanged(true))
        store.accept(DeleteClicked)
        assertEquals(listOf<Any>(ConfirmDeletion), labels)
        assertNull(backend.user("a@b.c")!!.pendingDeletionSince)

        store.accept(DeleteConfirmed)
        idleUntil { deleted }

        assertTrue(deleted)
        assertEquals(1, cleanups)
        assertFalse(store.state.isLoading)
        assertNotNull(backend.user("a@b.c")!!.pendingDeletionSince)
        assertNull(runBlocking { userData.readUserData() })
    }

    @Test fun aFailedDeletionShowsTheErrorAndKeepsTheSession() {
        backend.failAllWith = "INTERNAL"
        store.accept(OnConsequencesAcceptedChanged(true))
        store.accept(DeleteConfirmed)
        idleUntil { store.state.errorMessage != null }

        assertFalse(deleted)
        assertEquals(0, cleanups)
        assertNotNull(runBlocking { userData.readUserData() })
    }
}
