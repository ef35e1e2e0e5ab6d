/*
 * Copies one boolean setting per IndicatorType entry into the database. Each entry's name is
 * looked up in the settings store, and the resulting rows are written through the settings DAO in
 * a single transaction.
 */
package paymentmethods

import app.data.ItemRecord
import app.database2.BulkWriteTask
import androidx.room.CoroutinesRoom
import app.indicators.IndicatorType
import app.settings5.SettingsStore
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

class PaymentMethodsLoader(
    dependencies: Lazy<*>,
    paymentMethodsUseCase: SettingsStore
) {
    private val paymentRepository = paymentMethodsUseCase
    // Reading the Lazy builds the database on first use.
    private val state by lazy { (dependencies.value as LauncherDatabase).getSettingsDao() }

    suspend fun loadPaymentMethods() {
        val items = ArrayList<ItemRecord>(IndicatorType.entries.size).apply {
            IndicatorType.entries.forEachIndexed { index, method ->
                val fullName = method.name
                // A name with no stored value counts as enabled.
                val isEnabled = paymentRepository.readBoolean(fullName, true)
                // count holds the entry's position among the entries, and enabled is false for
                // every row.
                add(ItemRecord(name = fullName, flag = isEnabled, count = index, enabled = false))
            }
        }
        val dao = state
        CoroutinesRoom.execute(dao.database, true, BulkWriteTask(dao, items, 1))
    }
}
