package app.purchases

import android.content.Context
import androidx.preference.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class PurchaseStorage(private val context: Context) {

    private val storage: Json = Json { ignoreUnknownKeys = true }

    /**
     * Opened on first use, which happens inside the IO dispatcher in clearPurchases, so the
     * preferences load runs off the caller's thread.
     */
    private val lazyStorage = lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    public suspend fun clearPurchases(subscriptionId: String) {
        withContext(Dispatchers.IO) {
            // Both keys are removed in one edit so a purchase list never outlives its timestamp;
            // apply() writes asynchronously.
            lazyStorage.value.edit()
                .remove(purchasesKey(subscriptionId))
                .remove(purchasesTimestampKey(subscriptionId))
                .apply()
        }
    }

    private fun purchasesKey(subscriptionId: String): String = "purchases_$subscriptionId"

    /**
     * For example, "pro" gives "purchases_pro_at".
     */
    private fun purchasesTimestampKey(subscriptionId: String): String =
        "purchases_${subscriptionId}_at"
}
