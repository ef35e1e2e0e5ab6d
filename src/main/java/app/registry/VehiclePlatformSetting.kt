/*
 * Preference that keeps the selected vehicle platform code as a string in memory and turns it into
 * a VehiclePlatform. loadPlatform asks pagesConfig to read this preference, then looks up the
 * stored code among the platform entries.
 */
package app.registry

import app.coroutine.Preference
import app.canbus.platform.VehiclePlatform
import app.settings.PagesConfig
import java.io.Serializable
import kotlin.reflect.KClass

object VehiclePlatformSetting : Preference {
    override val type: KClass<*> = String::class

    override val defaultValue: Serializable = DEFAULT_PLATFORM_CODE

    override val key: String = "selected_vehicle_platform"

    // Code of the currently selected platform
    private var selectedPlatform: String? = DEFAULT_PLATFORM_CODE

    override fun setValue(value: Serializable?) {
        // A non-String value fails the cast with ClassCastException; null is accepted.
        this.selectedPlatform = value as String?
    }

    override fun getValue(): Serializable? = selectedPlatform

    override suspend fun readValue(pagesConfig: PagesConfig) =
        pagesConfig.read(this)

    suspend fun loadPlatform(pagesConfig: PagesConfig): VehiclePlatform {
        pagesConfig.read(this)

        val selectedCode = selectedPlatform

        // A null or unknown code falls back to UNIVERSAL_PQ35.
        return VehiclePlatform.entries.firstOrNull { it.code == selectedCode }
            ?: VehiclePlatform.UNIVERSAL_PQ35
    }

    private const val DEFAULT_PLATFORM_CODE = "universal_pq35"

}
