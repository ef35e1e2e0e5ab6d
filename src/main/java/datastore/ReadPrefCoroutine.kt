package datastore

import app.registry.VehiclePlatformSetting
import app.settings.PagesConfig

suspend fun ReadPrefCoroutine(provider: dagger.Lazy<PagesConfig>): Enum<*> {
    // get() runs once per call, and its result is passed unchanged to loadPlatform.
    val promise = provider.get()

    return VehiclePlatformSetting.loadPlatform(promise)
}
