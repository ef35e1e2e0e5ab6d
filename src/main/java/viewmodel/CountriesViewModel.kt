package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/**
 * A sheet's store as ru/evtatia/sdk/auth/phone/countries/presentation/CountriesPresentationUtils.kt reads it: the
 * country picker gets it from a ViewModelProvider (:183-185) and the tokenize sheet is handed one (:217); [states]
 * to draw, one-off [effects] (the picked country, the tokenize outcome), [failures] shown as messages, and
 * [handleAction] for the rows' clicks. Declared in no file; the factory that builds it is its caller's.
 */
abstract class CountriesViewModel<S, A, E> : ViewModel() {
    abstract val states: Flow<S>
    abstract val effects: Flow<E>
    abstract val failures: Flow<Throwable>

    abstract fun handleAction(action: A)
}
