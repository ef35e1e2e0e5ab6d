/*
 * Builds one checkable row per ScaffoldDefaults entry from the stored preferences and publishes
 * the rows through a state flow. A toggle sets the loading flag, asks the payments host for an
 * outcome, and either clears the flag or saves the flipped preference and rebuilds every row from
 * storage. Row ids are entry ordinals, which ties the rows to the enum's order.
 */
package We

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.BooleanPreferenceItem
import app.payment.FileWriter2
import app.payment.WallpaperOption
import app.payment2.InAppPaymentsRepository
import app.payment2.PaymentsHost
import app.resources.StringResources
import app.settings.PagesConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import settings.items.CheckableUiItem

/**
 * Which lamps the indicator pages show (ScreenSpec 9). Changing one is a paid customization: a
 * switch flips only once the payments host reports the feature available; otherwise it stays as it
 * was and the host raises its own prompt.
 */
@HiltViewModel
class SettingsIndicatorsViewModel @Inject internal constructor(
    val preferences: PagesConfig,
    val router: com.github.terrakok.cicerone.Router,
    val resourceProvider: StringResources,
    val paymentsFlowFacade: dagger.Lazy<PaymentsHost>,
    internal val inAppPayments: dagger.Lazy<InAppPaymentsRepository>,
) : ViewModel() {

    /**
     * Starts not loading and empty, so the first collected state shows no rows until loadUiItems
     * finishes.
     */
    private val state_ = MutableStateFlow(
        value = IndicatorsState(
            isLoading = false,
            uiItems = emptyList<Any>(),
        ),
    )
    /**
     * Read-only view, so only this class writes state.
     */
    val state: StateFlow<IndicatorsState> get() = state_.asStateFlow()

    init {
        // The first load runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadUiItems()
        }
    }

    private suspend fun loadUiItems() {
        val items = mutableListOf<CheckableUiItem>()
        // One row per entry, in declaration order.
        for (requiredSpecs in ScaffoldDefaults.entries) {
            // The ordinal is the row id that toggleMethod later uses to index back into
            // ScaffoldDefaults.entries.
            val id = requiredSpecs.ordinal
            val title = resourceProvider.getString(requiredSpecs.titleRes)
            val drawable = requiredSpecs.iconRes
            // An unset preference reads as its default.
            val initialChecked = (requiredSpecs.preference.readValue(preferences) as BooleanPreferenceItem).getBooleanValue()
            items.add(
                CheckableUiItem(
                    itemId = id,
                    title = title,
                    iconId = drawable,
                    isChecked = initialChecked,
                ),
            )
        }

        // The compare-and-set loop retries if another coroutine changed the state in between. The
        // new state ignores the old one and always clears loading.
        do {
            val current = state_.value
            val updated = IndicatorsState(
                isLoading = false,
                uiItems = items,
            )
        } while (!state_.compareAndSet(current, updated))
    }

    /**
     * Called from the fragment through ToggleMethodCoroutine.
     */
    internal suspend fun toggleMethod(uiItem: CheckableUiItem) {
        // Set loading = true
        do {
            val current = state_.value
            val updated = current.copyWithLoading(newLoading = true)
        } while (!state_.compareAndSet(current, updated))

        // The payments host decides whether the change may happen for this option.
        val result = paymentsFlowFacade.get().reportOutcome(WallpaperOption.DISABLE_INDICATORS)
        // Any result other than FileWriter2 leaves the preference untouched and only drops the
        // loading flag.
        if (result != FileWriter2) {
            // Revert loading = false
            do {
                val current = state_.value
                val updated = current.copyWithLoading(newLoading = false)
            } while (!state_.compareAndSet(current, updated))
            return
        }

        // Assumes itemId is still a valid ordinal, as set in loadUiItems.
        val specs = ScaffoldDefaults.entries[uiItem.itemId]
        // Flips the value the row showed, not a fresh read of the preference.
        val newValue = !uiItem.isChecked
        specs.preference.saveValue(newValue, preferences)
        // Rereading storage refreshes every row and clears loading in one state update.
        loadUiItems()
    }

    companion object {
        /**
         * Passed into PaymentParams by EvtaTiaPriceLoader.
         */
        internal val PAYMENT_METHOD_TYPES = setOf("BANK_CARD", "SBERBANK", "SBP")
    }
}
