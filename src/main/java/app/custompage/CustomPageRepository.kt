/*
 * Reads and writes custom pages and the blocks placed in their panels, and keeps the main-screen
 * position list in step when pages are created or deleted. Every public method runs on the IO
 * dispatcher. Reads go through readPages, which loads page rows with their block rows in one
 * transaction, and mapToCustomPage turns each pair into a CustomPage with one panel per index.
 * Block configs are stored as JSON text through the FeatureHolder codec. Writes use the dao's
 * prepared statements, each acquired and released in try/finally so it goes back to the dao even
 * when execution throws.
 */
package app.custompage

import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.concurrency.AppDispatchers
import app.data.BlockRecord
import app.data.ChapterRecord
import app.data.ItemRecord
import app.database2.BulkWriteTask
import app.database2.MainScreenPositionDao
import app.database2.PageBlockDao
import app.layout.Block
import app.layout.BlockType
import app.layout.CustomPage
import app.layout.Filled
import app.layout.Panel
import app.layout.PanelContent
import app.layout.Unavailable
import app.layout.UnavailableReason
import app.model2.CarFeature
import app.model2.FeatureHolder
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.db.LauncherDatabase

/**
 * Dependencies are wrapped in Lazy, so the dao, database and codec are only created on their first
 * get() call inside a method.
 */
class CustomPageRepository @Inject constructor(
    private val customPageDao: Lazy<PageBlockDao>,
    private val screensDao: Lazy<MainScreenPositionDao>,
    private val database: Lazy<LauncherDatabase>,
    private val blockConfigCodec: Lazy<FeatureHolder>,
    val dispatchers: AppDispatchers,
) {
    suspend fun loadAllPages(): List<CustomPage> = withContext(dispatchers.io) {
        // Oldest page first, since rows are ordered by creation time; the query takes no
        // arguments.
        val query = RoomSQLiteQuery.acquire("select * from custom_page order by created_at", 0)
        readPages(query).map { mapToCustomPage(it.first, it.second) }
    }

    suspend fun loadPage(id: Long): CustomPage? = withContext(dispatchers.io) {
        val query = RoomSQLiteQuery.acquire("select * from custom_page where id = ?", 1)
        query.bindLong(1, id)
        // Returns null when no row has this id.
        readPages(query).firstOrNull()?.let { mapToCustomPage(it.first, it.second) }
    }

    /** The pages the query selects, each with its block rows, read in one transaction. */
    private fun readPages(query: RoomSQLiteQuery): List<Pair<ChapterRecord, List<BlockRecord>>> {
        val dao = customPageDao.get()
        return dao.database.runInTransaction<List<Pair<ChapterRecord, List<BlockRecord>>>> {
            val pages = dao.database.query(query).use { cursor ->
                val id = cursor.getColumnIndexOrThrow("id")
                val title = cursor.getColumnIndexOrThrow("title")
                val panelCount = cursor.getColumnIndexOrThrow("panel_count")
                val createdAt = cursor.getColumnIndexOrThrow("created_at")
                buildList {
                    while (cursor.moveToNext()) {
                        // The panel_count column goes into the record's third field, which
                        // mapToCustomPage and addPanel read back as position.
                        add(ChapterRecord(cursor.getLong(id), cursor.getString(title), cursor.getInt(panelCount), cursor.getLong(createdAt)))
                    }
                }
            }
            // The query goes back to Room's pool here, so each caller must acquire a fresh one per
            // call and must not reuse it.
            query.release()
            // Every page id is seeded with an empty list before loadBlocksForPages fills them, so
            // a page without blocks still maps to an empty list.
            val blocks = HashMap<Long, ArrayList<BlockRecord>?>()
            pages.forEach { blocks[it.id] = ArrayList() }
            dao.loadBlocksForPages(blocks)
            // orEmpty turns a null entry into an empty list.
            pages.map { it to blocks[it.id].orEmpty() }
        }
    }

    /**
     * One panel per index below the page's panel count: the block stored at that index, or Empty.
     * A block whose type or config this build cannot read stays on the page as Unavailable, so
     * the user sees and can clear it instead of losing the panel silently.
     */
    private fun mapToCustomPage(page: ChapterRecord, blocks: List<BlockRecord>): CustomPage {
        val json = blockConfigCodec.get().json
        // Example: panel count 3 with blocks at positions 0 and 2 gives panels 0 and 2 from those
        // blocks and panel 1 Empty. A block at position 3 or higher is not shown, and if two
        // blocks share a position the first one in the list wins.
        val panels = (0 until page.position).map { index ->
            val record = blocks.firstOrNull { it.position == index } ?: return@map Panel(index, PanelContent.Empty)
            val type = BlockType(record.blockType)
            val content = when {
                // An unknown type is marked Unavailable before any attempt to decode its config.
                type !in BlockType.allTypes -> Unavailable(record.id, record.blockType, UnavailableReason.UNKNOWN_TYPE)
                else -> runCatching { json.decodeFromString(CarFeature.Companion.serializer(), record.configJson) }.fold(
                    onSuccess = { Filled(Block(record.id, type, it)) },
                    onFailure = { Unavailable(record.id, record.blockType, UnavailableReason.INVALID_CONFIG) },
                )
            }
            Panel(index, content)
        }
        return CustomPage(page.id, page.title, page.position, panels)
    }

    suspend fun addPanel(id: Long, panelIndex: Int, panel: Panel) {
        withContext(dispatchers.io) {
            val query = RoomSQLiteQuery.acquire("select * from custom_page where id = ?", 1)
            query.bindLong(1, id)
            val chapterRecord = readPages(query).firstOrNull()?.first
            // A missing page fails with IllegalArgumentException before anything is written.
            require(chapterRecord != null) { "Custom page id=$id does not exist" }
            val panelCount = chapterRecord.position
            // Example: with a panel count of 4, indexes 0 to 3 pass and 4 is rejected.
            require(panelIndex in 0 until panelCount) {
                "panelIndex must be in 0 until $panelCount, was $panelIndex"
            }
            val dao = customPageDao.get()
            // Only a filled panel has a block to store; its type column is the block type id.
            val block = (panel.content as Filled).block
            val codec = blockConfigCodec.get()
            val content = codec.json.encodeToString(CarFeature.Companion.serializer(), block.feature)
            val record = BlockRecord(0L, id, panelIndex, block.type.id, content, 1)
            // A panel holds one block (unique page and panel index): the one there goes first, in
            // the same transaction, so a picked block replaces it instead of aborting the insert.
            dao.database.runInTransaction {
                // The delete statement is bound with the page id first and the panel index second,
                // the same order deletePanel uses.
                val delete = dao.blockStatement.acquire()
                try {
                    delete.bindLong(1, id)
                    delete.bindLong(2, panelIndex.toLong())
                    delete.executeUpdateDelete()
                } finally {
                    dao.blockStatement.release(delete)
                }
                dao.blockInsertAdapter.insert(record)
            }
        }
    }

    suspend fun createPage(title: String, panelCount: Int): CustomPage = withContext(dispatchers.io) {
        val database = database.get()
        // The page insert and its screen entry commit together, so a failure in either leaves
        // neither.
        database.withTransaction {
            val dao = customPageDao.get()
            val createdAt = System.currentTimeMillis()
            val page = ChapterRecord(0L, title, panelCount, createdAt)
            val pageId = dao.pageInsertAdapter.insertAndReturnId(page)

            // The new page gets a screen entry placed after all existing ones
            val screens = screensDao.get()
            val positions = screens.getAllPositions()
            // Example: existing counts 0, 1 and 4 give 5; with no entries, -1 + 1 gives 0.
            val nextPosition = (positions.maxOfOrNull { it.count } ?: -1) + 1
            // The name joins the screen entry to the page id; deletePage removes the entry by this
            // same name.
            val entries = listOf(ItemRecord(name = "CUSTOM:$pageId", flag = true, count = nextPosition, enabled = false))
            BulkWriteTask(screens, entries, 1).call()

            // A new page has no blocks yet, so every panel starts Empty, which matches what
            // loadPage would build for it.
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
            // A single statement with no transaction; if the index holds no block, no rows change
            // and nothing fails.
            val statement = customPageDao.get().blockStatement
            val delete = statement.acquire()
            try {
                delete.bindLong(1, id)
                delete.bindLong(2, index.toLong())
                delete.executeUpdateDelete()
            } finally {
                statement.release(delete)
            }
        }
    }

    suspend fun deletePage(id: Long) {
        withContext(dispatchers.io) {
            val database = database.get()
            database.withTransaction {
                val statement = customPageDao.get().pageStatement
                val delete = statement.acquire()
                try {
                    // The page's blocks go with it (ON DELETE CASCADE).
                    delete.bindLong(1, id)
                    delete.executeUpdateDelete()
                } finally {
                    statement.release(delete)
                }
                // The screen entry that createPage added is removed in the same transaction as the
                // page row.
                BulkWriteTask(screensDao.get(), listOf("CUSTOM:$id"), 0).call()
            }
        }
    }
}
