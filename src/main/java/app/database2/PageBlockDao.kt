/*
 * Loads custom_page_block rows for a set of page ids and appends them to lists the caller holds in
 * a map keyed by page id. The caller prepares one list per page, and loadBlocksForPages fills
 * them. Key sets larger than 999 are split into recursive calls, each with at most 999 keys. The
 * adapters and shared statements are all built from the same database when the DAO is constructed.
 */
package app.database2

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import app.data.BlockRecord
import ru.cyleno.vaglauncher.core.db.LauncherDatabase_Impl

class PageBlockDao(@JvmField val database: LauncherDatabase_Impl) {

    @JvmField
    val pageInsertAdapter = InsertAdapter(database, 7)

    @JvmField
    val blockInsertAdapter = InsertAdapter(database, 8)

    init {
        UpdateAdapter(database, 1)
    }

    @JvmField
    val pageStatement = SharedStatement(database, 20)

    @JvmField
    val blockStatement = SharedStatement(database, 21)

    /**
     * The map is both input and output, since its keys choose the pages and its lists receive the
     * BlockRecords. Pages whose value is null are still queried, but their rows are skipped.
     */
    fun loadBlocksForPages(map: HashMap<Long, ArrayList<BlockRecord>?>) {
        val keys = map.keys
        if (keys.isEmpty()) return
        if (map.size > 999) {
            // Large key sets are queried in batches of 999 keys.
            val batch = HashMap<Long, ArrayList<BlockRecord>?>(999)
            var count = 0
            for (key in map.keys) {
                batch[key] = map[key]
                count++
                if (count == 999) {
                    loadBlocksForPages(batch)
                    batch.clear()
                    count = 0
                }
            }
            if (count > 0) {
                loadBlocksForPages(batch)
            }
            return
        }
        val builder = newStringBuilder().append(
            "SELECT `id`,`page_id`,`panel_index`,`block_type`,`config_json`,`config_version` FROM `custom_page_block` WHERE `page_id` IN (",
        )
        val size = keys.size
        appendPlaceholders(builder, size)
        // The second argument is the number of bind arguments, one for each page id.
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        for (pageId in keys) {
            query.bindLong(index, pageId)
            index++
        }
        val cursor = query(database, query, false, null)
        try {
            val pageIdIndex = getColumnIndex(cursor, "page_id")
            // The page_id index is used to confirm the column exists and to find each row's list.
            // The fields below are read by position in SELECT order.
            if (pageIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = map[cursor.getLong(pageIdIndex)]
                if (list != null) {
                    val id = cursor.getLong(0)
                    val pageId = cursor.getLong(1)
                    val panelIndex = cursor.getInt(2)
                    val blockType = cursor.getString(3)
                    val configJson = cursor.getString(4)
                    val configVersion = cursor.getInt(5)
                    list.add(BlockRecord(id, pageId, panelIndex, blockType, configJson, configVersion))
                }
            }
        } finally {
            // The cursor is closed on every exit, including the early return.
            cursor.close()
        }
    }
}
