/*
 * Waits one second, then loads the settings. When changeBrightness is on, it raises the brightness
 * by one above its current value through the controller.
 */
package app.di

import app.launcher.BrightnessController

class PollCacheCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        kotlinx.coroutines.delay(1000L)

        val userSetting = this.viewModel.appSettingsHolder.loadSettings()
        val brightnessIncrementEnabled = userSetting.changeBrightness
        if (brightnessIncrementEnabled) {
            // get() on the dagger Lazy creates the controller on first use, so it is not built
            // while the setting is off.
            val increaseBrightnessUseCase = viewModel.brightnessChangeUtil.get()
            increaseBrightnessUseCase.setBrightness(increaseBrightnessUseCase.getBrightness() + 1)
        }
    }
}
