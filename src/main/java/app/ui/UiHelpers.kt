package app.ui

/**
 * Text helpers shared by the car-event classes (Java callers, hence the static members).
 */
object UiHelpers {
    /** A whole-degree reading as the indicators show it, e.g. 90 gives "90 °C". */
    @JvmStatic
    fun formatTemperature(value: Int): String = "$value °C"
}
