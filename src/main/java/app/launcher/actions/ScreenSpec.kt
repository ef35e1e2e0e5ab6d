package app.launcher.actions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A screen of the launcher named by its number, the form in which view models and click handlers
 * ask the router for a screen (`ScreenSpec(16)` is the UI settings; 0 the classic all-apps list, 1 the
 * favourites menu, as `navigate_to_all_apss` picks between them). The fragment is made by class
 * name through the activity's [FragmentFactory], so the table can name the screens of every part
 * while they come into the build one by one; a number with no screen fails when it is shown.
 */
open class ScreenSpec(val index: Int) : FragmentScreen {

    /** The first screen when the device gate is on: the phone-not-supported screen with its demo escape. */
    class Default : ScreenSpec(DEFAULT)

    private val fragmentClassName: String
        get() = SCREENS[index] ?: throw IllegalArgumentException("No screen registered for ScreenSpec($index)")

    override val screenKey: String
        get() = "ScreenSpec:$index"

    override fun createFragment(factory: FragmentFactory): Fragment =
        factory.instantiate(ScreenSpec::class.java.classLoader!!, fragmentClassName).apply { arguments = ARGS[index]?.invoke() }

    override fun equals(other: Any?): Boolean = other is ScreenSpec && other.index == index

    override fun hashCode(): Int = index

    override fun toString(): String = screenKey

    companion object {
        const val DEFAULT = -1

        /** The launcher's start screen: the indicator pages (the selected pages under the lamp bar). */
        const val HOME = 2

        /**
         * Number → fragment, as the callers use the numbers (see the comments beside each
         * `ScreenSpec(n)` call): 13 is the car picture of the UI settings and the car selection.
         */
        private val SCREENS: Map<Int, String> = mapOf(
            DEFAULT to "screens.PhoneNotSupportedFragment",
            0 to "allapps.AllAppsFragment",
            1 to "favourites.FavouriteAppsFragment",
            HOME to "app.indicators.IndicatorsFragment",
            3 to "app.refuel.list.RefuelListScreen",
            4 to "app.fragments.SettingsAppWarningsFragment",
            5 to "app.canbus.settings.VehicleSettingsFragment",
            6 to "settings.carinfo.CarInfoFragment",
            7 to "settings.contacts.ContactsFragment",
            8 to "settings.font.FontSizeFragment",
            9 to "We.SettingsIndicatorsFragment",
            10 to "app.ui.options.SettingsLogFilesFragment",
            11 to "app.events.EvveRioSettingsFragment",
            // The indicator bar's gear (its only caller): the settings root, which opens every
            // other settings number but has none of its own; the parking page is a pager page.
            12 to "app.settings3.SettingsFragment",
            13 to "carimage.SelectCarImageFragment",
            14 to "app.custompage2.SettingsSelectScreensFragment",
            15 to "app.carselection.SettingsFragment",
            16 to "settings.ui.SettingsFragment",
            17 to "app.bridge.handlers.UsbSettingsFragment",
            // The wallpapers link of the UI settings (no number of the first commit's callers names it).
            18 to "app.ui2.WallpapersFragment",
        )

        /** The picker reads its picture type from its arguments; the settings' link picks the main page's car. */
        private val ARGS: Map<Int, () -> android.os.Bundle> = mapOf(13 to { SelectCarImageType.PARKING_MAIN.toArgs() })
    }
}
