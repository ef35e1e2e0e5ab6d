package app.database2

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.BlockRecord
import app.data.ChapterRecord
import app.data.ItemRecord

/**
 * INSERT statements of the page tables by kind: 7 `custom_page`, 8 `custom_page_block`,
 * 9 `main_screen_position` (a screen name is unique, so a second row of one name replaces it).
 */
class InsertAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any?>(database) {

    public override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR ABORT INTO `custom_page` (`id`,`title`,`panel_count`,`created_at`) VALUES (nullif(?, 0),?,?,?)"
        8 -> "INSERT OR ABORT INTO `custom_page_block` (`id`,`page_id`,`panel_index`,`block_type`,`config_json`,`config_version`) VALUES (nullif(?, 0),?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `main_screen_position` (`id`,`name`,`is_visible`,`ordering`,`hidden_by_paywall`) VALUES (nullif(?, 0),?,?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            7 -> {
                val page = entity as ChapterRecord
                statement.bindLong(1, page.id)
                statement.bindString(2, page.title)
                statement.bindLong(3, page.position.toLong())
                statement.bindLong(4, page.updatedAt)
            }
            8 -> {
                val block = entity as BlockRecord
                statement.bindLong(1, block.id)
                statement.bindLong(2, block.timestamp)
                statement.bindLong(3, block.position.toLong())
                statement.bindString(4, block.blockType)
                statement.bindString(5, block.configJson)
                statement.bindLong(6, block.version.toLong())
            }
            else -> {
                val item = entity as ItemRecord
                statement.bindLong(1, item.id.toLong())
                statement.bindString(2, item.name)
                statement.bindLong(3, if (item.flag) 1 else 0)
                statement.bindLong(4, item.count.toLong())
                statement.bindLong(5, if (item.enabled) 1 else 0)
            }
        }
    }
}
