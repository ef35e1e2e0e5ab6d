package app.addpurchase

import dagger.Lazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.StringResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.core.logger.Logger
import app.concurrency.AppDispatchers
import app.userdata.ClaimPurchaseUseCase
import billing.model.Store
import ru.cyleno.vaglauncher.R
import app.userdata.RefreshPurchasesUseCase
import bytes.ProtoRuntimeException
import com.github.terrakok.cicerone.Router

/**
 * ViewModel of the add-purchase screen: holds the form state, claims the
 * purchase and sends one-shot [ShowToast] events to the UI.
 */
@HiltViewModel
class AddPurchaseViewModel @Inject constructor(
    private val dispatchers: AppDispatchers,
    internal val purchaseClaimer: ClaimPurchaseUseCase,
    internal val resourceProvider: Lazy<StringResources>,
    internal val router: Lazy<Router>,
    private val getPurchasesUseCase: Lazy<RefreshPurchasesUseCase>,
) : ViewModel() {

    internal val _state = MutableStateFlow(
        AddPurchaseScreenState(
            store = null,
            orderId = "",
            isLoading = false,
            errorMessage = null
        )
    )
    val state: StateFlow<AddPurchaseScreenState> get() = _state.asStateFlow()

    /**
     * Default rendezvous channel: trySend drops an event when no collector is waiting, so nothing
     * is buffered.
     */
    internal val _events = Channel<ShowToast>()
    val events: Flow<ShowToast> get() = _events.receiveAsFlow()

    fun onEvent(event: ProfileIntent) {
        // Each intent runs in its own coroutine on the main dispatcher, so intents are applied in
        // the order they arrive; update keeps concurrent state changes from overwriting each other.
        viewModelScope.launch {
            when (event) {
                // Google Play is refused with a toast, and the state keeps its previous store.
                is OnStoreSelected -> if (event.store == Store.GOOGLE_PLAY) {
                    _events.send(ShowToast(resourceProvider.get().formatString(R.string.feature_profile_ui_store_google_play_is_not_available)))
                } else {
                    _state.update { it.copy(store = event.store, errorMessage = null) }
                }
                is OnOrderIdChanged -> _state.update { it.copy(orderId = event.orderId, errorMessage = null) }
                SimpleIntent.DISMISS -> router.get().exit()
                SimpleIntent.SUBMIT -> {
                    val current = _state.value
                    // Without a selected store the submit does nothing and shows no message.
                    val store = current.store ?: return@launch
                    // The order id is sent trimmed; a blank one gets a toast instead of a request.
                    val orderId = current.orderId.trim()
                    if (orderId.isBlank()) {
                        _events.send(ShowToast(resourceProvider.get().formatString(R.string.feature_profile_ui_add_purchase_order_id_empty)))
                    } else {
                        // The claim runs in its own coroutine, and this handler returns without
                        // waiting for it.
                        viewModelScope.launch { claimPurchase(store, orderId) }
                    }
                }
                else -> throw ProtoRuntimeException()
            }
        }
    }

    /**
     * Обновляет покупки пользователя после успешного claim'а.
     *
     * Ошибка refresh'а только логируется и НЕ блокирует navigation.
     */
    internal suspend fun refreshUser() {
        // runCatching also catches cancellation, so every refresh failure is only logged and never
        // stops navigation back.
        runCatching { getPurchasesUseCase.get().invoke(true) }
            .onFailure { e ->
                Logger.e(TAG, "Failed refresh user after add purchase", e)
            }
    }

    private companion object {
        private const val TAG = "AddPurchaseViewModel"
    }
}
