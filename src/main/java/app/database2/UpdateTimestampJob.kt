package app.database2

import java.util.Date
import java.util.concurrent.Callable

/**
 * Marks a fuel removed at the given time. The row stays, so refuels and price history that name
 * it still resolve.
 */
class UpdateTimestampJob(
    private val dao: FuelDao,
    private val removedAt: Date,
    private val fuelId: Int,
) : Callable<Unit> {

    override fun call() {
        val shared = dao.thirdStatement
        val statement = shared.acquire()
        val database = dao.database
        database.beginTransaction()
        try {
            statement.bindLong(1, com.bumptech.glide.c_2.q(removedAt))
            statement.bindLong(2, fuelId.toLong())
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            shared.release(statement)
        }
    }
}
