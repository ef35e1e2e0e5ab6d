package app.database2

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.ItemRecord
import java.util.concurrent.Callable

/**
 * Reads `main_screen_position` rows as ItemRecord, in the query's order. It runs once, so it
 * releases its query.
 */
class PositionQueryCallable(
    kind: Int,
    private val dao: MainScreenPositionDao,
    private val query: RoomSQLiteQuery,
) : Callable<List<ItemRecord>> {

    override fun call(): List<ItemRecord> {
        val cursor = query(dao.database, query, false, null)
        try {
            val id = getColumnIndexOrThrow(cursor, "id")
            val name = getColumnIndexOrThrow(cursor, "name")
            val visible = getColumnIndexOrThrow(cursor, "is_visible")
            val ordering = getColumnIndexOrThrow(cursor, "ordering")
            val hidden = getColumnIndexOrThrow(cursor, "hidden_by_paywall")
            val items = ArrayList<ItemRecord>(cursor.count)
            while (cursor.moveToNext()) {
                items += ItemRecord(
                    cursor.getInt(id),
                    cursor.getString(name),
                    cursor.getInt(visible) != 0,
                    cursor.getInt(ordering),
                    cursor.getInt(hidden) != 0,
                )
            }
            return items
        } finally {
            cursor.close()
            query.release()
        }
    }
}
