/*
 * Builds the eight favourite slots of the launcher screen from saved settings and the
 * installed-app list, then pushes them into a view binder. The init block subscribes to the
 * repository's refresh events, and each non-null emission runs loadFavourites. That method reads
 * the app list, uses list to check each saved package (which clears stale settings), picks titles
 * from the show-icon flags through getAppTitle, and binds the items only while the binder holds a
 * binding. Dialog callbacks launch job objects in viewModelScope and pass them this ViewModel.
 */
package favourites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.launcher2.AppInfo
import model.FavouriteItem
import com.github.terrakok.cicerone.Router
import app.resources.StringResources
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import app.settings5.SettingsStore
import app.composables.PickerArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import model.ActionOption

@HiltViewModel
class FavouriteAppsViewModel @Inject constructor(
    val applicationsProvider: ApplicationsProvider,
    val resourceProvider: StringResources,
    val appSettingsHolder: SettingsStore,
    val router: Router,
) : ViewModel() {

    /**
     * Created on first access and then reused, so dialogHost and loadFavourites work on the same
     * binder instance.
     */
    val viewState: FavouriteAppViewBinder by lazy { FavouriteAppViewBinder(applicationsProvider, resourceProvider) }

    init {
        // The collection runs in viewModelScope, so it stops when the ViewModel is cleared; null
        // emissions are dropped before they trigger a reload.
        applicationsProvider.refreshEvents()
            .filterNotNull()
            .onEach { loadFavourites() }
            .launchIn(viewModelScope)
    }

    // Maps a favourite item key to the settings key holding its selected app.
    fun resolveFavouriteId(key: String): String? = when (key) {
        "navigation" -> "favorite_app_navigation"
        "music" -> "favorite_app_music"
        "phone" -> "favorite_app_phone"
        "custom_app_0" -> "favorite_app_3"
        "custom_app_1" -> "favorite_app_4"
        "custom_app_2" -> "favorite_app_5"
        "custom_app_3" -> "favorite_app_6"
        else -> null
    }

    suspend fun loadFavourites() {
        // Takes the first value of a fresh collection of the flow; if that value is null, an empty
        // list is used instead.
        val apps = applicationsProvider.refreshEvents().firstOrNull() ?: emptyList()
        // With no apps, nothing is rebound and the slots keep whatever they showed before.
        if (apps.isEmpty()) {
            Logger.e("FavouriteAppsViewModel", "Application list is empty", null)
            return
        }
        // Each call can write to settings, since a saved package missing from apps is reset to
        // null, so loading also cleans up the stored favourites.
        val navigationApp = list(apps, "favorite_app_navigation")
        val musicApp = list(apps, "favorite_app_music")
        val phoneApp = list(apps, "favorite_app_phone")
        val customApp0 = list(apps, "favorite_app_3")
        val customApp1 = list(apps, "favorite_app_4")
        val customApp2 = list(apps, "favorite_app_5")
        val customApp3 = list(apps, "favorite_app_6")

        // When the flag is off, the title is always the fixed string. When it is on, getAppTitle
        // gives the app's label, or the same string if no app is saved.
        val showNavigationIcon = appSettingsHolder.readBoolean("nav_show_app_icon", false)
        val navigationTitle = if (showNavigationIcon) {
            getAppTitle(R.string.favourite_app_navigation, navigationApp)
        } else {
            resourceProvider.getString(R.string.favourite_app_navigation)
        }
        val showMusicIcon = appSettingsHolder.readBoolean("music_show_app_icon", false)
        val musicTitle = if (showMusicIcon) {
            getAppTitle(R.string.favourite_app_media, musicApp)
        } else {
            resourceProvider.getString(R.string.favourite_app_media)
        }
        val showPhoneIcon = appSettingsHolder.readBoolean("phone_show_app_icon", false)
        val phoneTitle = if (showPhoneIcon) {
            getAppTitle(R.string.favourite_app_phone, phoneApp)
        } else {
            resourceProvider.getString(R.string.favourite_app_phone)
        }

        // The list order is the slot order: index 0 goes to slot1 and index 7 to slot8. The four
        // custom slots always pass true, and the last entry has no package.
        val items = listOf(
            FavouriteItem(navigationTitle, navigationApp, "navigation", R.drawable.ic_navigation_80dp, showNavigationIcon),
            FavouriteItem(musicTitle, musicApp, "music", R.drawable.ic_music_80dp, showMusicIcon),
            FavouriteItem(phoneTitle, phoneApp, "phone", R.drawable.ic_phone_80dp, showPhoneIcon),
            FavouriteItem(getAppTitle(R.string.favourite_app_add_app, customApp0), customApp0 ?: "", "custom_app_0", R.drawable.ic_add_80dp, true),
            FavouriteItem(getAppTitle(R.string.favourite_app_add_app, customApp1), customApp1 ?: "", "custom_app_1", R.drawable.ic_add_80dp, true),
            FavouriteItem(getAppTitle(R.string.favourite_app_add_app, customApp2), customApp2 ?: "", "custom_app_2", R.drawable.ic_add_80dp, true),
            FavouriteItem(getAppTitle(R.string.favourite_app_add_app, customApp3), customApp3 ?: "", "custom_app_3", R.drawable.ic_add_80dp, true),
            FavouriteItem(resourceProvider.getString(R.string.favourite_app_all_apps), null, "all_apps", R.drawable.ic_all_apps_80dp, true),
        )

        val binder = viewState
        val binding = binder.binding
        // Binding is null until the binder's views exist, and in that case the computed items are
        // discarded.
        if (binding != null) {
            binder.bind(binding.slot1, items[0])
            binder.bind(binding.slot2, items[1])
            binder.bind(binding.slot3, items[2])
            binder.bind(binding.slot4, items[3])
            binder.bind(binding.slot5, items[4])
            binder.bind(binding.slot6, items[5])
            binder.bind(binding.slot7, items[6])
            binder.bind(binding.slot8, items[7])
        }
    }

    suspend fun setShowAppIcon(key: String, show: Boolean) {
        // Matches settings keys (favorite_app_*), not item keys such as "navigation". The custom
        // and unknown keys change nothing.
        when (key) {
            "favorite_app_navigation" -> appSettingsHolder.savePref("nav_show_app_icon", show)
            "favorite_app_phone" -> appSettingsHolder.savePref("phone_show_app_icon", show)
            "favorite_app_music" -> appSettingsHolder.savePref("music_show_app_icon", show)
        }
    }

    fun getAppTitle(resId: Int, packageName: String?): String {
        if (packageName != null) {
            // A package missing from appLabelMap yields an empty title, not the resource string.
            // For example, a saved app with no label shows "", while a null package shows the
            // resource text.
            return applicationsProvider.appLabelMap[packageName] ?: ""
        }
        return resourceProvider.getString(resId)
    }

    // Returns the saved app for the key, clearing the setting if that app is no longer installed.
    suspend fun list(apps: List<AppInfo>, key: String): String? {
        val packageName = appSettingsHolder.readString(key)
        // Keeps the saved value only if some installed app's id equals it; otherwise the setting
        // is cleared and the slot is treated as empty.
        if (apps.any { it.id == packageName }) {
            return packageName
        }
        appSettingsHolder.savePref(key, null)
        return null
    }

    /** The reload the slot jobs end with, so a changed slot shows at once. */
    suspend fun refreshFavourites() = loadFavourites()

    /** The binder the dialogs are shown over (they need its views' context). */
    fun dialogHost(): FavouriteAppViewBinder = viewState

    /** A row of a slot's options dialog was picked. */
    fun onActionSelected(option: ActionOption, action: ActionEntry) {
        // The job is started through its invoke operator and is cancelled if the ViewModel is
        // cleared.
        viewModelScope.launch { FavouriteActionJob(option, this@FavouriteAppsViewModel, action)() }
    }

    /** A row of the app picker was picked: the app at [position] goes into the slot. */
    fun onAppSelected(args: PickerArgs, position: Int) {
        // Runs the same way as onActionSelected, with the picker arguments and the picked row
        // index passed to the job.
        viewModelScope.launch { SetFavouriteAppJob(this@FavouriteAppsViewModel, args, position)() }
    }
}
