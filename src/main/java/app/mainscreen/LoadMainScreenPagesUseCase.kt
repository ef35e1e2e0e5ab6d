package app.mainscreen

import app.data.ItemRecord
import app.database2.MainScreenPositionDao
import app.indicators.IndicatorType
import dagger.Lazy
import javax.inject.Inject

/**
 * The home screen's page entries in their stored order. A built-in page the table has no row for
 * yet (a fresh install, or a type added by an update) is appended after the stored ones and shown,
 * so a new page appears without the user having to find it in the settings first.
 */
class LoadMainScreenPagesUseCase @Inject constructor(
    private val screensDao: Lazy<MainScreenPositionDao>,
) {
    suspend operator fun invoke(): List<ItemRecord> {
        val stored = screensDao.get().getAllPositions()
        val storedNames = stored.mapTo(HashSet()) { it.name }
        var next = (stored.maxOfOrNull { it.count } ?: -1) + 1
        val added = IndicatorType.entries
            .filter { it.name !in storedNames }
            .map { ItemRecord(name = it.name, flag = true, count = next++) }
        return stored + added
    }
}
