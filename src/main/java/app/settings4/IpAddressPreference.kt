/*
 * Declares a String preference whose value is kept in an in-memory field. The suspend reads go
 * through PagesConfig instead.
 */
package app.settings4

import app.coroutine.Preference
import app.settings.PagesConfig
import java.io.Serializable
import kotlin.reflect.KClass

object IpAddressPreference : Preference {
    override val type: KClass<*> = String::class

    override val key: String = "evverio_ip_address"
    override val defaultValue: Serializable = ""
    private var cachedIp: String = ""
    override fun getValue(): Serializable = cachedIp

    override fun setValue(value: Serializable?) {
        cachedIp = value as String
    }

    /**
     * Reads through config, then returns that preference's current value, or an empty string when
     * it is null.
     */
    suspend fun getValueSuspend(config: PagesConfig): String =
        (config.read(this) as Preference).getValue() as String? ?: ""

    override suspend fun readValue(k: PagesConfig): Any = k.read(this)
}
