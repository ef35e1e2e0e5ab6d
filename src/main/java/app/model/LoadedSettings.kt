package app.model

/**
 * One read of the app settings (SettingsStore.loadSettings): the car style and what it selects
 * (theme, car picture, driving background), the CAN and climate switches, the key handling and
 * the user's own car image and background.
 */
data class LoadedSettings(
    val style: Int,
    val theme: Int,
    val carImageRes: Int,
    val backgroundRes: Int,
    val canBusData: Boolean,
    val climateAboveAll: Boolean,
    val climateOnlyByManualChange: Boolean,
    val handleVolume: Boolean,
    val handleMedia: Boolean,
    val changeBrightness: Boolean,
    val customCarImagePath: String?,
    val customBgUri: String?,
)
