package app.error

import mvi.MviViewModel
import reactive.Observer
import ru.fp.sdk.corext.D4_2
import ru.evtatia.sdk.auth.router.account.d_2
import store.createStore

class LoginViewModel(
    authGateway: D4_2
) : MviViewModel<State, LoginEvent> {
    /**
     * Every intent goes to this store, which owns State and sends LoginEvent labels.
     */
    private val store = authGateway.b.createStore(
            initialState = State(
                email = "",
                password = "",
                isLoading = false,
                errorMessage = null,
                emailFieldError = null,
                passwordFieldError = null
            ),
            executorFactory = d_2(authGateway, 17),
            reducer = authGateway.c
        )

    override fun subscribeState(observer: Observer<State>) = store.state.subscribe(observer)
    override fun subscribeEvents(observer: Observer<LoginEvent>) = store.labels.subscribe(observer)

    fun handleIntent(intent: LoginIntent) {
        store.accept(intent)
    }

    /**
     * Current snapshot only; use subscribeState to see later changes.
     */
    override val state: State get() = store.state.value
}
