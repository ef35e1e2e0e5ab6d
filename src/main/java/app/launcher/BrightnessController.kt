/*
 * Sets the system screen brightness from a percentage after switching automatic brightness off,
 * and caches the last accepted level.
 */
package app.launcher

import android.content.Context
import android.provider.Settings

class BrightnessController(val context: dagger.Lazy<*>) {
    private var brightness = 50

    /** The last level set here, in percent. */
    fun getBrightness(): Int = brightness

    fun setBrightness(value: Int) {
        val contextValue = context.get() as Context
        // Without write-settings permission nothing changes, not even the cached level.
        if (Settings.System.canWrite(contextValue)) {
            // The value is clamped before it is stored, so getBrightness stays within 0 to 100.
            brightness = value.coerceIn(0, 100)
            // Failures in the settings writes are swallowed while the cache keeps the new level;
            // percent maps to 0–255, so 50 gives 127.
            runCatching {
                val contentResolver = contextValue.contentResolver

                // Отключить автонастройку яркости
                Settings.System.putInt(
                    contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                )

                // Установить значение яркости
                Settings.System.putInt(
                    contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    (brightness / 100.0f * 255).toInt()
                )
            }
        }
    }
}
