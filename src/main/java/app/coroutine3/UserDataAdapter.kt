package app.coroutine3

import app.settings.PagesConfig
import auth.UserData
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * Stores [UserData] as a JSON string in [PagesConfig] through [UserDataPreference].
 */
class UserDataAdapter(
    private val preferences: PagesConfig,
    private val json: Json,
) {
    val storageKey: UserDataItem get() = DefaultState()

    suspend fun mutate(data: UserData?) {
        val item = this.storageKey // this call's own item: concurrent calls must not share the value
        if (data == null) {
            // Clearing is logged with the caller's stack so the code path that wiped user data can
            // be found.
            Logger.w(
                "UserDataAdapter", "UserDataAdapterImpl.mutate(null) - CLEARING USER DATA. " +
                    "Caller stackTrace: ${
                        Thread.currentThread().stackTrace.take(12).joinToString("\n")
                    }"
            )
            // The value is set on this call's item right before the write that stores it.
            item.setValue(null)
            preferences.write(item)
        } else {
            // Encoded with the same json instance readUserData decodes with, so both sides agree.
            val jsonString = json.encodeToString(
                UserData.serializer(),
                data,
            )
            item.setValue(jsonString)
            preferences.write(item)
        }
    }

    suspend fun readUserData(): UserData? {
        // A missing or null stored value returns null without decoding.
        val jsonString = preferences.read(this.storageKey).getValue() as String? ?: return null

        // Decoding errors are not caught here and reach the caller.
        return json.decodeFromString(UserData.serializer().nullable, jsonString)
    }
}
