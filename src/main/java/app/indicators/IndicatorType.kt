package app.indicators

import androidx.annotation.StringRes
import ru.cyleno.vaglauncher.R

/**
 * The built-in pages of the home screen. A page is stored in main_screen_position under its enum
 * name, so renaming an entry loses the user's choice for it; the screen-selection list shows the
 * pages by [titleRes] and keeps them by [ordinal].
 */
enum class IndicatorType(@StringRes val titleRes: Int) {
    DRIVING(R.string.screen_driving),
    PARKING(R.string.screen_parking_sensors),
    FUEL_CONSUMPTION(R.string.screen_fuel_consumption),
    CLOCK(R.string.screen_clock),
    MEDIA(R.string.screen_media),
    STATUS(R.string.screen_status),
    WEATHER(R.string.screen_weather),
}
