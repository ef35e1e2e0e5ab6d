/*
 * Keeps the app's settings in the default shared preferences, with a per-key in-memory cache, and
 * turns them into one LoadedSettings snapshot. Every write goes through writePref, which announces
 * the key and value on writeFlow, updates the cache, commits to preferences and can then rebuild
 * the snapshot. loadSettings reads each key through the typed readers on the IO dispatcher, maps
 * the stored style number to images and a theme, and emits the result on settingsChannel. The
 * store is its own CoroutineScope, so refresh can reload without a caller coroutine.
 */
package app.settings5

import android.content.Context
import android.preference.PreferenceManager
import app.concurrency.AppDispatchers
import app.model.LoadedSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext

@Singleton
class SettingsStore @Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val appContext: Context,
    val dispatchers: AppDispatchers
) : CoroutineScope {

    private val coroutineDispatchers get() = dispatchers

    /**
     * The SupervisorJob keeps one failed refresh launch from cancelling the scope, so later
     * refresh calls still run.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + coroutineDispatchers.io
    )

    @JvmField
    val cache: HashMap<String, Any?> = object : HashMap<String, Any?>() {
        @Synchronized override fun get(key: String): Any? = super.get(key)
        @Synchronized override fun put(key: String, value: Any?): Any? = super.put(key, value)
        @Synchronized override fun containsKey(key: String): Boolean = super.containsKey(key)
        @Synchronized override fun remove(key: String): Any? = super.remove(key)
    }

    /**
     * Created on first use; the one access in this class is inside withContext(io), so the disk
     * read stays off the caller's thread.
     */
    val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(appContext) }

    /**
     * There is no replay and no buffer: emit suspends until every current collector has the
     * snapshot, and with no collectors the snapshot is dropped.
     */
    val settingsChannel = MutableSharedFlow<LoadedSettings>()

    /**
     * This follows the same rules, so each writePref waits for writeFlow collectors before it
     * touches the cache or preferences.
     */
    private val writeChannel = MutableSharedFlow<Pair<String, Any?>>()
    val writeFlow = writeChannel.asSharedFlow()

    // Each read is the first commit's frame class (GetBooleanSettingAction and its siblings: the
    // cache first, else the preference read once and cached; a failure logged, the default). The
    // Java SuspendLambda is handed to withContext as the suspend block it is at run time.
    @Suppress("UNCHECKED_CAST")
    suspend fun readBoolean(key: String, default: Boolean): Boolean {
        return withContext(coroutineDispatchers.io,
            GetBooleanSettingAction(this@SettingsStore, key, default, null) as suspend CoroutineScope.() -> Boolean)
    }

    /**
     * The parameters are default then key, the reverse of readBoolean.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun readInt(default: Int, key: String): Int {
        return withContext(coroutineDispatchers.io,
            GetIntSettingAction(this@SettingsStore, key, default, null) as suspend CoroutineScope.() -> Int)
    }

    /** A string setting, or null when it was never written. */
    @Suppress("UNCHECKED_CAST")
    suspend fun readString(key: String): String? {
        return withContext(coroutineDispatchers.io,
            GetStringSettingAction(this@SettingsStore, key, null) as suspend CoroutineScope.() -> String?)
    }

    /** The user's font scale (settings, font size); 1 when never set. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadFontScale(): Float {
        return withContext(coroutineDispatchers.io,
            GetFontScaleAction(this@SettingsStore, null) as suspend CoroutineScope.() -> Float)
    }

    /** Loads the settings (emitting them to [settingsChannel]), then runs [block]. */
    suspend fun runAfterLoad(block: suspend () -> Unit) = ChainedSuspendCoroutine(this, block)

    /** Reloads the settings in this store's scope, so every collector gets them again. */
    fun refresh() {
        launch { loadSettings() }
    }

    /**
     * commit writes before it returns, so the optional reload runs against the value just stored.
     */
    suspend fun writePref(key: String, value: Any?, notify: Boolean = true) {
        withContext(coroutineDispatchers.io) {
            writeChannel.emit(Pair(key, value))
            cache[key] = value

            val prefs = preferences
            val editor = prefs.edit()

            // Only these five types go into the editor; a value of any other type, such as a
            // Double, is cached, but nothing is put, and the commit still runs.
            when (value) {
                is String -> editor.putString(key, value)
                is Long -> editor.putLong(key, value)
                is Int -> editor.putInt(key, value)
                is Float -> editor.putFloat(key, value)
                is Boolean -> editor.putBoolean(key, value)
                // null removes the key from preferences and leaves a null entry in the cache.
                null -> {
                    cache[key] = null
                    editor.remove(key)
                }
            }

            editor.commit()

            // saveSettings passes false, so its nine writes share one reload at the end.
            if (notify) {
                // reload
                loadSettings()
            }
        }
    }

    /**
     * Each call rereads every key and emits again, even when nothing changed, so collectors can
     * receive equal snapshots.
     */
    suspend fun loadSettings(): LoadedSettings {
        return withContext(coroutineDispatchers.io) {
            val style = readInt(0, "prefs.style")

            // Styles 0 to 17 each pick a status image; any other number, for example -1 or 18,
            // falls back to the style 0 image.
            val drawableRes = when (style) {
                0 -> R.drawable.img_jetta_6_gli_status
                1 -> R.drawable.img_status_superb
                2 -> R.drawable.img_audi_tt_mk2_status
                3 -> R.drawable.img_skoda_yeti_status
                4 -> R.drawable.img_vw_tiguan_status
                5 -> R.drawable.img_volkswagen_golf_mk6_gti_status
                6 -> R.drawable.img_golf_plus_status
                7 -> R.drawable.img_passat_b6_status
                8 -> R.drawable.img_volkswagen_passat_r36_variant_status
                9 -> R.drawable.img_vw_scirocco_status
                10 -> R.drawable.img_vw_polo_sedan_status
                11 -> R.drawable.img_skoda_octavia_a5_scout
                12 -> R.drawable.img_skoda_octavia_a5
                13 -> R.drawable.img_vw_jetta_6_black
                14 -> R.drawable.img_passat_cc_rest
                15 -> R.drawable.img_skoda_superb_fl
                16 -> R.drawable.img_audi_q3
                17 -> R.drawable.img_volkswagen_amarok
                else -> R.drawable.img_jetta_6_gli_status
            }

            // Only style 1 has its own background; every other style, out-of-range ones included,
            // uses the default.
            val backgroundRes = if (style == 1)
                R.drawable.img_superb_driving
            else
                R.drawable.img_veltebex_passat

            // Styles 1, 3, 11, 12 and 15 share one theme, while 2 and 16 each have their own; all
            // others, such as 4 or 17, get the style 0 theme. For example, style 12 yields the
            // octavia_a5 image, the default background and the Skoda theme.
            val theme = when (style) {
                0 -> R.style.Theme_VagComfortable_VW_Jetta
                1, 3, 11, 12, 15 -> R.style.Theme_VagComfortable_Skoda
                2 -> R.style.Theme_VagComfortable_Audi_TT
                16 -> R.style.Theme_VagComfortable_Audi
                else -> R.style.Theme_VagComfortable_VW_Jetta
            }

            val hasCan = readBoolean("prefs.write_can_bus_data", false)
            val climate = readBoolean("prefs.climate_above_all_apps", false)
            val media = readBoolean("prefs.handle_media_buttons", false)
            val volume = readBoolean("prefs.handle_volume_buttons", false)
            // Brightness defaults to true, and the other flags default to false.
            val brightness = readBoolean("prefs.change_brightness", true)

            val path = readString("custom_car_image_path")
            val bgUri = readString("custom_bg_image_uri")

            val climateOnlyManual = readBoolean("prefs.climate_only_by_manual_change", false)

            // The arguments are positional, so their order must match the LoadedSettings
            // constructor.
            val loaded = LoadedSettings(
                style,
                theme,
                drawableRes,
                backgroundRes,
                hasCan,
                climate,
                climateOnlyManual,
                volume,
                media,
                brightness,
                path,
                bgUri
            )
            // Because this emit finishes before the return, runAfterLoad's block starts only after
            // current collectors hold the snapshot.
            settingsChannel.emit(loaded)

            loaded
        }
    }

    suspend fun savePref(key: String, value: Any?) {
        writePref(key, value, true)
    }

    /**
     * prefs.parking_sensors_above_all_apps is set to false on every save, whatever the snapshot
     * holds.
     */
    suspend fun saveSettings(settings: LoadedSettings) {
        writePref("prefs.style", settings.style, false)
        writePref("prefs.write_can_bus_data", settings.canBusData, false)
        writePref("prefs.climate_above_all_apps", settings.climateAboveAll, false)
        writePref("prefs.parking_sensors_above_all_apps", false, false)
        writePref("prefs.handle_volume_buttons", settings.handleVolume, false)
        writePref("prefs.handle_media_buttons", settings.handleMedia, false)
        writePref("prefs.change_brightness", settings.changeBrightness, false)
        writePref("custom_car_image_path", settings.customCarImagePath, false)
        writePref("custom_bg_image_uri", settings.customBgUri, false)
        loadSettings()
    }

    /**
     * This is what refresh's launch runs on: the store's supervisor job and IO dispatcher, not any
     * caller's.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private companion object {
        const val FONT_SCALE = "font_scale"
    }
}
