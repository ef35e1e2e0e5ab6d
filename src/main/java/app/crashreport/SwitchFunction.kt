/*
 * Packs many unrelated single-argument functions into one class, with kind choosing the branch.
 * Each branch casts its argument to the type it expects, so a value of another type throws
 * ClassCastException. Depending on the branch, the result is a Boolean, a String, an item id or
 * Unit.
 */
package app.crashreport

import app.compose.support.AppComposeUtils
import app.crashreport.HistoricalProcessExit
import app.profile.CanTraceState
import app.resources.StringResources
import app.settings2.SettingsIconBinder
import app.ui.items.SettingsUiItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlinx.serialization.json.JsonBuilder
import registration.PrivacyAction
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import scope.AndroidResource
import scope.ScopeFeature
import scope.ScopeNode
import settings.items.TitleUiItem

// Single-argument functions; [kind] selects which one this instance performs.
class SwitchFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // The same predicate ExitProcessingCoroutine applies inline: true only for ANR and
        // low-memory exits.
        0 -> {
            val it = value as HistoricalProcessExit
            it.reason == ExitReason.ANR || it.reason == ExitReason.LOW_MEMORY
        }
        // Gives two-digit lowercase hex for one byte. Masking with 255 maps negatives into 0..255,
        // so -1 gives ff and 10 gives 0a.
        1 -> {
            value as Byte
            value.toInt().and(255).toString(16).padStart(2, '0')
        }
        // Branches 2, 3, 5, 24 and 27 only check the argument's type and return Unit.
        2 -> {
            value as Boolean
            Unit
        }
        3 -> {
            value as Float
            Unit
        }
        4 -> {
            // Sets the builder's b and d flags to true; nothing else is changed.
            val it = value as JsonBuilder
            it.b = true
            it.d = true
            Unit
        }
        5 -> {
            value as PrivacyAction
            Unit
        }
        // Logs the throwable under the Preferences tag and returns Unit rather than rethrowing.
        6 -> {
            val it = value as Throwable
            Logger.e("Preferences", "Failed to process preference change", it)
            Unit
        }
        // Branches 7, 8 and 25 each render a stack frame with toString().
        7 -> {
            value as StackTraceElement
            value.toString()
        }
        8 -> {
            value as StackTraceElement
            value.toString()
        }
        // Each of branches 9 to 21 returns one fixed settings label, formatted by the
        // StringResources it receives.
        9 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_use_coolant_correction)
        }
        10 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_handle_media_buttons)
        }
        11 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_auto_enable_parking_sensors_screen)
        }
        12 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_write_trace)
        }
        13 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_show_traffic_sign)
        }
        14 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_send_media_to_dashboard)
        }
        15 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_send_media_to_dashboard_description)
        }
        16 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_change_brightness)
        }
        17 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_switch_screens_by_wheel)
        }
        18 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_show_climate_above_all_apps)
        }
        19 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_show_climate_only_by_user_change)
        }
        20 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_show_parking_sensors_above_all_apps)
        }
        21 -> {
            val it = value as StringResources
            it.formatString(R.string.settings_handle_volume_buttons)
        }
        // Branches 22 and 23 differ only in the drawable set as the node's parent; both add
        // ScopeFeature.DEFAULT to includes.
        22 -> {
            val it = value as ScopeNode
            it.parent = AndroidResource(R.drawable.img_jetta_parking)
            it.includes.addAll(arrayOf(ScopeFeature.DEFAULT))
            Unit
        }
        23 -> {
            val it = value as ScopeNode
            it.parent = AndroidResource(R.drawable.img_veltebex_passat)
            it.includes.addAll(arrayOf(ScopeFeature.DEFAULT))
            Unit
        }
        24 -> {
            value as CanTraceState
            Unit
        }
        25 -> {
            val it = value as StackTraceElement
            it.toString()
        }
        26 -> {
            // Maps a settings item to its id.
            val it = value as SettingsUiItem
            it.id
        }
        27 -> {
            value as TitleUiItem
            Unit
        }
        28 -> {
            // Passes the holder to its own s, wrapped in a new SettingsIconBinder.
            val item = value as AdapterDelegateViewBindingViewHolder<*, *>
            item.s(SettingsIconBinder(item))
            Unit
        }
        else -> {
            value as Int
            AppComposeUtils.toHexString(value, 0, 3)
        }
    }
}
