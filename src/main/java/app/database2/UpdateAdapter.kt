package app.database2

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.BlockRecord
import app.data.ItemRecord

/**
 * UPDATE statements keyed by id: kind 1 `custom_page_block`, kind 2 `main_screen_position`.
 */
class UpdateAdapter(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    public override fun createQuery(): String = when (kind) {
        1 -> "UPDATE OR ABORT `custom_page_block` SET `id` = ?,`page_id` = ?,`panel_index` = ?,`block_type` = ?,`config_json` = ?,`config_version` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `main_screen_position` SET `id` = ?,`name` = ?,`is_visible` = ?,`ordering` = ?,`hidden_by_paywall` = ? WHERE `id` = ?"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            1 -> {
                val block = entity as BlockRecord
                statement.bindLong(1, block.id)
                statement.bindLong(2, block.timestamp)
                statement.bindLong(3, block.position.toLong())
                statement.bindString(4, block.blockType)
                statement.bindString(5, block.configJson)
                statement.bindLong(6, block.version.toLong())
                statement.bindLong(7, block.id)
            }
            else -> {
                val item = entity as ItemRecord
                statement.bindLong(1, item.id.toLong())
                statement.bindString(2, item.name)
                statement.bindLong(3, if (item.flag) 1 else 0)
                statement.bindLong(4, item.count.toLong())
                statement.bindLong(5, if (item.enabled) 1 else 0)
                statement.bindLong(6, item.id.toLong())
            }
        }
    }
}
