/*
 * Loads contacts once when the view model is created and publishes them, with a loading flag, as
 * read-only state. Item clicks become one-off OpenLink events for the fragment, and back presses
 * exit through the router. Dependencies are Providers, so the use case and router are only fetched
 * when used.
 */
package settings.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import domain.GetContactsUseCase
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.contacts.ContactItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContactsViewModel @Inject constructor(
    val getContactsUseCase: Provider<GetContactsUseCase>,
    val router: Provider<Router>
) : ViewModel() {

    /**
     * Starts empty and not loading until init flips the flag.
     */
    val state = MutableStateFlow(ContactsScreenState(emptyList(), false))
    /**
     * With no replay, a click emitted while nothing collects (for example, view stopped) is
     * dropped. The single buffer slot lets tryEmit succeed once while a collector is busy; a
     * second pending emission is rejected.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val uiState: StateFlow<ContactsScreenState> = state.asStateFlow()
    val uiEvents: SharedFlow<Any> = events.asSharedFlow()

    init {
        viewModelScope.launch {
            // Set before collecting, so the flag stays true until the first list arrives.
            state.update { it.copy(isLoading = true) }
            // Contacts are loaded off the main thread; each emission ends the loading state
            getContactsUseCase.get().invoke()
                .flowOn(Dispatchers.IO)
                .onEach { items -> state.update { it.copy(items = items, isLoading = false) } }
                .launchIn(this)
        }
    }

    fun onItemClick(contactItem: ContactItem) {
        // The tryEmit result is not checked, so a rejected click is silently lost.
        events.tryEmit(OpenLink(url = contactItem.link))
    }

    fun onBackPressed() {
        router.get().exit()
    }
}
