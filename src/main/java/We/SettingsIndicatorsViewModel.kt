package We

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment2.InAppPaymentsRepository
import app.payment2.PaymentsHost
import app.recycler.bridge.ViewBridge
import collectors.DummyAction
import app.settings.PagesConfig
import functions.DispatchFunction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import settings.items.CheckableUiItem
import payments.FeatureAvailable
import app.payment.WallpaperOption
import app.resources.StringResources

public class SettingsIndicatorsViewModel(
    public val preferences: PagesConfig,
    public val router: com.github.terrakok.cicerone.Router,
    public val resourceProvider: StringResources,
    public val authScreenNavigator: dagger.Lazy<Any>,
    public val paymentsFlowFacade: dagger.Lazy<PaymentsHost>,
    public val inAppPayments: dagger.Lazy<InAppPaymentsRepository>,
    public val dependencies: dagger.Lazy<Any>,
) : ViewModel() {

    /**
     * Starts not loading with no items until loadUiItems publishes the list.
     */
    private val state_ = MutableStateFlow(
        value = IndicatorsState(
            isLoading = false,
            uiItems = emptyList<Any>(),
        ),
    )
    public val state: StateFlow<IndicatorsState> get() = state_.asStateFlow()


    private val _throttle = ViewBridge(8)
    public val throttle get() = _throttle.target

    internal val lazyResources by lazy(DispatchFunction(this, 25))

    init {
        // Collection is bound to viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            paymentsFlowFacade.get().uiEffectController.get().flow.collect(
                DummyAction(this@SettingsIndicatorsViewModel, 11)
            )

        }

        viewModelScope.launch {
            loadUiItems()
        }
    }

    private suspend fun loadUiItems() {
        val items = mutableListOf<CheckableUiItem>()
        for (requiredSpecs in ScaffoldDefaults.entries) {
            // The ordinal doubles as the item id, because toggleMethod maps it back through
            // entries[itemId]. Reordering the entries changes the ids.
            val id = requiredSpecs.ordinal
            val title = resourceProvider.formatString(requiredSpecs.titleRes)
            val drawable = requiredSpecs.iconRes
            // An unset preference counts as enabled
            val initialChecked = preferences.readValue(requiredSpecs.preference).value ?: true
            items.add(
                CheckableUiItem(
                    itemId = id,
                    title = title,
                    iconId = drawable,
                    isChecked = initialChecked,
                ),
            )
        }

        // The retry loop guards against a concurrent write. It always publishes the fresh items
        // with isLoading false, whatever the current state holds.
        do {
            val current = state_.value
            val updated = IndicatorsState(
                isLoading = false,
                uiItems = items,
            )
        } while (!state_.compareAndSet(current, updated))
    }

    internal suspend fun toggleMethod(uiItem: CheckableUiItem) {
        // Set loading = true
        do {
            val current = state_.value
            val updated = current.copyWithLoading(newLoading = true)
        } while (!state_.compareAndSet(current, updated))

        val result = paymentsFlowFacade.get().reportOutcome(WallpaperOption.DISABLE_INDICATORS)
        if (result !is FeatureAvailable) {
            // Revert loading = false
            do {
                val current = state_.value
                val updated = current.copyWithLoading(newLoading = false)
            } while (!state_.compareAndSet(current, updated))
            return
        }

        // Throws if itemId is not a valid ordinal.
        val specs = ScaffoldDefaults.entries[uiItem.itemId]
        // Inverts the checked value the item carried, not a fresh read of the preference.
        val newValue = !uiItem.isChecked
        specs.preference.saveValue(newValue, preferences)
        // Rebuilding the items also clears the loading flag.
        loadUiItems()
    }

    public companion object {
        /**
         * Passed into PaymentParams by EvtaTiaPriceLoader.
         */
        internal val PAYMENT_METHOD_TYPES = setOf("BANK_CARD", "SBERBANK", "SBP")
    }

}
