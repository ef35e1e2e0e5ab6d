package paymentmethods

import app.data.ItemRecord
import app.database2.BulkWriteTask
import app.database2.MainScreenPositionDao
import app.composables.f_2
import indicators.Indicator
import app.ui2.DispatchingProvider
import app.settings5.SettingsStore

class PaymentMethodsLoader(
    dependencies: Lazy<*>,
    paymentMethodsUseCase: SettingsStore
) {
    private val paymentRepository = paymentMethodsUseCase
    private val state by lazy(DispatchingProvider(dependencies, 13))

    suspend fun loadPaymentMethods() {
        // One record per Indicator entry, in declaration order; the index becomes the stored
        // position.
        val items = ArrayList<ItemRecord>(Indicator.entries.size).apply {
            Indicator.entries.forEachIndexed { index, method ->
                val fullName = method.name
                // A method never stored counts as enabled.
                val isEnabled = paymentRepository.readBoolean(fullName, true)
                add(ItemRecord(fullName, isEnabled, index, false))
            }
        }
        val dao = state as MainScreenPositionDao
        // All records go to the database in one bulk task.
        f_2.t(dao.database, BulkWriteTask(dao, items, 1))
    }
}
