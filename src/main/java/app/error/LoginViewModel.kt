/*
 * Wraps an MVIKotlin store for the login screen. Intents are passed to the store, and state and
 * labels are returned as observable streams.
 */
package app.error

import app.analytics.LoginReducer
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import mvi.MviViewModel

class LoginViewModel(
    authGateway: LoginDependencies
) : MviViewModel<State, LoginEvent> {
    /**
     * The store starts with empty credentials, no loading and no errors. Its executor comes from
     * authGateway, and LoginReducer applies the state changes.
     */
    private val store = DefaultStoreFactory().create(
            initialState = State(
                email = "",
                password = "",
                isLoading = false,
                errorMessage = null,
                emailFieldError = null,
                passwordFieldError = null
            ),
            executorFactory = authGateway::createExecutor,
            reducer = LoginReducer(authGateway.resources)
        )

    override fun subscribeState(observer: Observer<State>) = store.states(observer)
    /**
     * Labels are typed as Any, so the observer is cast unchecked.
     */
    override fun subscribeEvents(observer: Observer<LoginEvent>) = store.labels(observer as Observer<Any>)

    fun handleIntent(intent: LoginIntent) {
        store.accept(intent)
    }

    override val state: State get() = store.state
}
