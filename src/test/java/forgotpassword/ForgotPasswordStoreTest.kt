package forgotpassword

import org.junit.Rule
import app.testing.BackendAccount
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.resources.StringResources
import app.testing.idleUntil
import app.userdata.LoadStringUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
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
import account.delete.AccountStore
import ru.cyleno.vaglauncher.R

/** The forgot-password screen's store against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ForgotPasswordStoreTest {
    @get:Rule val account = BackendAccount()
    private val backend get() = account.backend
    private val context get() = account.context
    private lateinit var store: Store<ForgotPasswordEvent, ForgotPasswordScreenState, Any>
    private var closed = false

    @Before fun start(): Unit = with(account) {
        val strings = StringResources(context)
        store = DefaultStoreFactory().create(
            initialState = ForgotPasswordScreenState("", null, false, null, false, null),
            executorFactory = {
                AccountStore(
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
