package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.FileWriter2
import app.payment.WallpaperOption
import app.payment2.PaymentsHost
import app.settings.wallpaper.SettingsDefaultWallpaperUiItem
import app.settings.wallpaper.SettingsWallpaperUiItem
import app.settings5.SettingsStore
import app.wallpapers.data.WallpapersRepository
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.api.LauncherApi

/**
 * The wallpapers screen (settings, ScreenSpec 18): the launcher service's wallpapers and the
 * bundled picture. The chosen one is stored as the settings' background (custom_bg_image_uri),
 * which MainActivity shows behind every screen. A paid wallpaper is applied only once the
 * payments host reports the customization available; otherwise the host raises its own prompt.
 */
@HiltViewModel
class SettingsWallpapersViewModel @Inject internal constructor(
    val router: Router,
    launcherApi: LauncherApi,
    val settingsRepository: SettingsStore,
    val paymentsManager: dagger.Lazy<PaymentsHost>, internal val productsRepository: dagger.Lazy<app.payment2.InAppPaymentsRepository>,
) : ViewModel() {

    val wallpapersRepository = WallpapersRepository(launcherApi, settingsRepository)

    /** Loading until the first fetch ends. WallpaperErrorHandler reads it as uiState. */
    @JvmField
    val uiState = MutableStateFlow(WallpaperState(emptyList(), isLoading = true, isError = false))
    val state get() = uiState

    init {
        // A failed fetch shows the error view with no rows (WallpaperErrorHandler mode 0).
        viewModelScope.launch(WallpaperErrorHandler(this, 0)) { UiItemsRefresher(this@SettingsWallpapersViewModel).refresh() }
    }

    /**
     * Stores the wallpaper as the background and moves the selection to it. The loading view shows
     * while the paywall is asked; a refusal leaves the selection as it was.
     */
    suspend fun applyWallpaper(item: SettingsWallpaperUiItem) {
        state.update { it.copy(isLoading = true) }
        if (item.isPaid && paymentsManager.get().reportOutcome(WallpaperOption.Wallpaper) != FileWriter2) {
            state.update { it.copy(isLoading = false) }
            return
        }
        val settings = settingsRepository.loadSettings()
        settingsRepository.saveSettings(settings.copy(customBgUri = item.fileUri.toString()))
        state.update { current ->
            current.copy(isLoading = false, uiItems = current.uiItems.map { row ->
                when (row) {
                    is SettingsWallpaperUiItem -> row.copy(isSelected = row.id == item.id)
                    is SettingsDefaultWallpaperUiItem -> row.copy(isSelected = false)
                    else -> row
                }
            })
        }
    }

    /**
     * The checkout's payment config, which EvtaTiaProductLoader reads before it starts a purchase.
     * Its maker, kind 1 of the left-out DispatchingProvider (paymentConfigUseCase.get().invoke()),
     * is a use case declared in no file, so no config is made here; the loader drops the value.
     */
    val paymentConfig: Unit get() = Unit

    companion object {
        /** The checkout's payment methods for a wallpaper: the same as the indicators screen's. */
        internal val PAYMENT_METHODS: Set<String> get() = We.SettingsIndicatorsViewModel.PAYMENT_METHOD_TYPES
    }
}
