package settings.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.cyleno.vaglauncher.R

/**
 * The links of the UI settings screen, in the order shown. [SettingsViewModel.onItemClick] maps
 * each ordinal to its screen: 0 home screens (14), 1 font size (8), 2 car picture (13), 3 style
 * (15), 4 indicators (9), 5 wallpapers (18).
 */
enum class SettingsLink(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val iconTint: Int,
) {
    SELECT_SCREENS(R.string.settings_ui_select_screens, R.drawable.ic_settings_item, R.color.core_ui_black),
    FONT_SIZE(R.string.settings_font_size, R.drawable.ic_settings_item, R.color.core_ui_black),
    CAR_IMAGE(R.string.settings_ui_car_image, R.drawable.ic_settings_item, R.color.core_ui_black),
    STYLE(R.string.settings_ui_style, R.drawable.ic_settings_item, R.color.core_ui_black),
    INDICATORS(R.string.settings_ui_indicators, R.drawable.ic_settings_item, R.color.core_ui_black),
    WALLPAPERS(R.string.settings_select_wallpaper, R.drawable.ic_settings_item, R.color.core_ui_black),
}
