package datastore

import app.canbus.platform.VehiclePlatform
import app.registry.VehiclePlatformSetting
import app.settings.PagesConfig
import dagger.Lazy

/**
 * Reads the vehicle platform chosen in settings; CanEventParser calls it once, on the first frame,
 * to pick its decoders.
 */
class ReadPrefCoroutine(private val provider: Lazy<PagesConfig>) : suspend () -> VehiclePlatform {
    override suspend fun invoke(): VehiclePlatform {
        // get() runs once per call, and its result is passed unchanged to loadPlatform.
        val promise = provider.get()

        return VehiclePlatformSetting.loadPlatform(promise)
    }
}
