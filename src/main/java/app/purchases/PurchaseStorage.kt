/*
 * Caches one purchases response per subscription id as JSON in the default shared preferences,
 * with the save time under a sibling key. save writes both keys, getPurchases reads them and drops
 * entries older than maxAgeMs, and clearPurchases removes both keys. Each of these runs on the IO
 * dispatcher.
 */
package app.purchases

import android.content.Context
import androidx.preference.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import profile.dto.response.PurchasesResponse

class PurchaseStorage(private val context: Context) {

    /**
     * ignoreUnknownKeys lets stored text with extra fields still decode.
     */
    private val storage: Json = Json { ignoreUnknownKeys = true }

    /**
     * The preferences are opened on first use, which happens inside an IO block.
     */
    private val lazyStorage = lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    public suspend fun clearPurchases(subscriptionId: String) {
        withContext(Dispatchers.IO) {
            lazyStorage.value.edit()
                .remove(purchasesKey(subscriptionId))
                .remove(purchasesTimestampKey(subscriptionId))
                .apply()
        }
    }

    /**
     * The user's last purchases answer, or null when there is none or it is older than [maxAgeMs].
     * An entry that no longer decodes counts as none.
     */
    suspend fun getPurchases(subscriptionId: String, maxAgeMs: Long): PurchasesResponse? =
        withContext(Dispatchers.IO) {
            val prefs = lazyStorage.value
            // When no timestamp is stored, savedAt is 0, so the age is the whole current epoch
            // time in ms and the text is returned only if maxAgeMs is at least that.
            val savedAt = prefs.getLong(purchasesTimestampKey(subscriptionId), 0L)
            val text = prefs.getString(purchasesKey(subscriptionId), null)
            if (text == null || System.currentTimeMillis() - savedAt > maxAgeMs) {
                null
            } else {
                runCatching { storage.decodeFromString(PurchasesResponse.serializer(), text) }.getOrNull()
            }
        }

    suspend fun save(subscriptionId: String, response: PurchasesResponse) {
        withContext(Dispatchers.IO) {
            // Both keys go in one edit so they are committed together, and apply persists them
            // without blocking.
            lazyStorage.value.edit()
                .putString(purchasesKey(subscriptionId), storage.encodeToString(PurchasesResponse.serializer(), response))
                .putLong(purchasesTimestampKey(subscriptionId), System.currentTimeMillis())
                .apply()
        }
    }

    private fun purchasesKey(subscriptionId: String): String = "purchases_$subscriptionId"

    private fun purchasesTimestampKey(subscriptionId: String): String =
        "purchases_${subscriptionId}_at"
}
