package app.auth

import org.junit.Rule
import app.testing.BackendAccount
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.resources.StringResources
import app.testing.idleUntil
import app.userdata.ChangePasswordUseCase
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.R

/**
 * The change-password screen's store (executor and reducer) against the backend stand-in: the
 * form's rules, the wrong current password the server reports, and the change that ends the local
 * session so the new password must be used to sign in again.
 */
@RunWith(AndroidJUnit4::class)
class ChangePasswordStoreTest {
    @get:Rule val account = BackendAccount()
    private val backend get() = account.backend
    private val context get() = account.context
    private lateinit var store: Store<ChangePasswordEvent, ChangePasswordScreenState, Any>
    private val labels = mutableListOf<Any>()
    private var closedWith: String? = null

    @Before fun start(): Unit = with(account) {
        signUp()
        signIn().getOrThrow()
        val strings = StringResources(context)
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
        assertNull(runBlocking { account.userData.readUserData() })
        assertTrue(account.signIn().isFailure)
        assertTrue(account.signIn("password2").isSuccess)
    }

    @Test fun aWrongCurrentPasswordIsShownOnItsField() {
        fill("not-my-password", "password2")
        idleUntil { store.state.currentPasswordFieldError != null }

        // The server's INVALID_CURRENT_PASSWORD lands on the current-password field, not in the
        // general error line.
        assertNull(store.state.errorMessage)
        assertFalse(store.state.isLoading)
        assertNull(closedWith)
        assertTrue(account.signIn().isSuccess)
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
