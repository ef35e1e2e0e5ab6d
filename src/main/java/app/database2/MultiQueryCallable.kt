package app.database2

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.DocumentRecord
import app.data.FuelPriceHistoryEntity
import android.database.Cursor
import java.util.Date
import java.util.concurrent.Callable

/**
 * Maps rows of the fuel DAO's queries by kind: 0 every `fuel` row, 1 the first `fuel` row or
 * null, 2 every `fuel_price_history` row. The list kinds back flows that rerun the query on each
 * table change, so they keep their query; the single-row kind releases it after one run.
 */
class MultiQueryCallable(
    private val dao: FuelDao,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        val cursor = query(dao.database, query, false, null)
        try {
            return when (kind) {
                0 -> buildList { while (cursor.moveToNext()) add(readFuel(cursor)) }
                1 -> if (cursor.moveToFirst()) readFuel(cursor) else null
                else -> {
                    val id = getColumnIndexOrThrow(cursor, "id")
                    val fuelId = getColumnIndexOrThrow(cursor, "fuel_id")
                    val price = getColumnIndexOrThrow(cursor, "price")
                    val recordedAt = getColumnIndexOrThrow(cursor, "recorded_at")
                    buildList {
                        while (cursor.moveToNext()) {
                            add(
                                FuelPriceHistoryEntity(
                                    cursor.getInt(id),
                                    cursor.getInt(fuelId),
                                    cursor.getFloat(price),
                                    Date(cursor.getLong(recordedAt)),
                                )
                            )
                        }
                    }
                }
            }
        } finally {
            cursor.close()
            if (kind == 1) query.release()
        }
    }

    /**
     * The columns in the order FuelInsertionAdapter writes them: `cost` is the price, `removed`
     * the starred flag, `gas_station` the cover text and `is_default` the archived flag.
     */
    private fun readFuel(cursor: Cursor): DocumentRecord {
        val removedAt = getColumnIndexOrThrow(cursor, "removed_at")
        return DocumentRecord(
            cursor.getInt(getColumnIndexOrThrow(cursor, "id")),
            cursor.getString(getColumnIndexOrThrow(cursor, "name")),
            cursor.getFloat(getColumnIndexOrThrow(cursor, "cost")),
            Date(cursor.getLong(getColumnIndexOrThrow(cursor, "created_at"))),
            Date(cursor.getLong(getColumnIndexOrThrow(cursor, "updated_at"))),
            if (cursor.isNull(removedAt)) null else Date(cursor.getLong(removedAt)),
            cursor.getInt(getColumnIndexOrThrow(cursor, "removed")) != 0,
            cursor.getString(getColumnIndexOrThrow(cursor, "gas_station")),
            cursor.getInt(getColumnIndexOrThrow(cursor, "is_default")) != 0,
        )
    }
}
