package app.custompage

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import app.common.IdTask
import app.compose.support.Provider
import app.concurrency.AppDispatchers
import app.data.BlockRecord
import app.data.ChapterRecord
import app.data.ChapterWithBlocks
import app.data.ItemRecord
import app.database.TransactionRunner
import app.database2.BulkWriteTask
import app.database2.MainScreenPositionDao
import app.database2.PageBlockDao
import app.database2.PanelQueryCallable
import app.database2.ScreensWriteTask
import app.database2.SupportUtils
import app.database2.UpdatePanelPositionJob
import app.database2.withTransaction
import app.layout.CustomPage
import app.layout.PanelContent
import app.model2.FeatureHolder
import app.layout.Panel
import app.ui.helpers.UiHelpers
import kotlinx.coroutines.withContext

class CustomPageRepository(
    private val customPageDao: Provider<PageBlockDao>,
    private val screensDao: Provider<MainScreenPositionDao>,
    private val transactionRunner: Provider<TransactionRunner>,
    private val blockConfigCodec: Provider<FeatureHolder>,
    private val dispatchers: AppDispatchers,
) {
    suspend fun loadAllPages(): List<CustomPage> = withContext(dispatchers.io) {
        val dao = customPageDao.get()
        val query = RoomSQLiteQuery.acquire("select * from custom_page order by created_at", 0)
        val result = SupportUtils.executeTransaction(
            dao.kind,
            true,
            CancellationSignal(),
            PanelQueryCallable(dao, query, 3)
        )
        // The query result is cast unchecked, so any element that is not a ChapterWithBlocks fails
        // only when mapped.
        @Suppress("UNCHECKED_CAST")
        val pages = result as Iterable<ChapterWithBlocks>
        pages.map { UiHelpers.mapToCustomPage(it, blockConfigCodec.get()) }
    }

    suspend fun loadPage(id: Long): CustomPage? = withContext(dispatchers.io) {
        val dao = customPageDao.get()
        val query = RoomSQLiteQuery.acquire("select * from custom_page where id = ?", 1)
        query.bindLong(1, id)
        val page = SupportUtils.executeTransaction(
            dao.kind,
            true,
            CancellationSignal(),
            PanelQueryCallable(dao, query, 2)
        ) as ChapterWithBlocks?
        if (page != null) {
            UiHelpers.mapToCustomPage(page, blockConfigCodec.get())
        } else {
            // An id with no matching row gives null rather than an error.
            null
        }
    }

    suspend fun addPanel(id: Long, panelIndex: Int, panel: Panel) {
        withContext(dispatchers.io) {
            val query = RoomSQLiteQuery.acquire("select * from custom_page where id = ?", 1)
            query.bindLong(1, id)
            val lookupDao = customPageDao.get()
            val chapterRecord = SupportUtils.executeTransaction(
                lookupDao.kind,
                false,
                CancellationSignal(),
                PanelQueryCallable(lookupDao, query, 0)
            ) as ChapterRecord?
            require(chapterRecord != null) { "Custom page id=$id does not exist" }
            // The page's stored panel count bounds panelIndex; a page with 0 panels rejects every
            // index, and nothing is written before both checks pass.
            val panelCount = chapterRecord.position
            require(panelIndex in 0 until panelCount) {
                "panelIndex must be in 0 until $panelCount, was $panelIndex"
            }
            val dao = customPageDao.get()
            val type = SupportUtils.typeKey(panel)
            val codec = blockConfigCodec.get()
            val content = codec.json.encodeToString(Panel.serializer(), panel)
            val record = BlockRecord(0L, id, panelIndex, type, content, 1)
            SupportUtils.execute(dao.kind, BulkWriteTask(2, dao, record))
        }
    }

    suspend fun createPage(title: String, panelCount: Int): CustomPage = withContext(dispatchers.io) {
        val database = transactionRunner.get().database.get()
        // The page row and its screen entry are written in one transaction, so a failure in either
        // leaves neither.
        database.withTransaction {
            val dao = customPageDao.get()
            val createdAt = System.currentTimeMillis()
            val page = ChapterRecord(0L, title, panelCount, createdAt)
            val pageId = (SupportUtils.execute(dao.kind, BulkWriteTask(1, dao, page)) as Number).toLong()

            // The new page gets a screen entry placed after all existing ones
            val screens = screensDao.get()
            // Places the new entry after every existing screen: positions 0..4 give 5, and an
            // empty table gives 0.
            val nextPosition = (screens.loadAll().maxOfOrNull { it.position } ?: -1) + 1
            // This "CUSTOM:<id>" key must match the one deletePage removes, or the screen entry
            // outlives its page.
            val entries = listOf(ItemRecord("CUSTOM:$pageId", true, nextPosition, false, 17))
            SupportUtils.execute(screens.kind, ScreensWriteTask(screens, entries, 1))

            CustomPage(
                pageId,
                title,
                panelCount,
                (0 until panelCount).map { Panel(it, PanelContent.Empty) }
            )
        }
    }

    suspend fun deletePanel(id: Long, index: Int) {
        withContext(dispatchers.io) {
            val dao = customPageDao.get()
            SupportUtils.execute(dao.kind, UpdatePanelPositionJob(dao, id, index))
        }
    }

    suspend fun deletePage(id: Long) {
        withContext(dispatchers.io) {
            val database = transactionRunner.get().database.get()
            // Page and screen entry are removed together so neither is left without the other.
            database.withTransaction {
                val dao = customPageDao.get()
                SupportUtils.execute(dao.kind, IdTask(dao, 1, id))
                val screens = screensDao.get()
                SupportUtils.execute(screens.kind, ScreensWriteTask(screens, listOf("CUSTOM:$id"), 0))
            }
        }
    }
}
