package app.database2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.DocumentRecord
import app.data.FuelPriceHistoryEntity
import app.data.RefuelEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/*
 * The suspend and Flow forms of the fuel and refuel DAO calls that the repositories make. The DAO
 * classes are Java and declare only the lookups their decompiled bodies held (findFuelById).
 */

/** Fuels not marked removed, the default first. Emits again on every change of `fuel`. */
@Suppress("UNCHECKED_CAST")
fun FuelDao.observeFuels(): Flow<List<DocumentRecord>> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM fuel WHERE removed = 0 ORDER BY is_default DESC, name", 0)
    return CoroutinesRoom.createFlow(database, false, arrayOf("fuel"), MultiQueryCallable(this, query, 0))
        as Flow<List<DocumentRecord>>
}

suspend fun FuelDao.findDefaultFuel(): DocumentRecord? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM fuel WHERE is_default = 1 AND removed = 0 LIMIT 1", 0)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), MultiQueryCallable(this, query, 1))
        as DocumentRecord?
}

/**
 * Each write runs in a transaction: its end is what wakes the flows over the changed table.
 * Returns the new row id. A fuel saved as default takes the flag from the others in the same
 * transaction.
 */
suspend fun FuelDao.insertFuel(fuel: DocumentRecord): Long =
    CoroutinesRoom.execute(database, true) {
        database.runInTransaction(Callable {
            val id = fuelInsertionAdapter.insertAndReturnId(fuel)
            if (fuel.archived) StepFunction(this, id.toInt()).call()
            id
        })
    }

suspend fun FuelDao.updateFuel(fuel: DocumentRecord) {
    CoroutinesRoom.execute(database, true) {
        database.runInTransaction {
            fuelUpdateAdapter.handle(fuel)
            if (fuel.archived) StepFunction(this, fuel.id).call()
        }
    }
}

suspend fun FuelDao.recordFuelPrice(price: FuelPriceHistoryEntity): Long =
    CoroutinesRoom.execute(database, true) {
        database.runInTransaction(Callable { fuelPriceHistoryInsertionAdapter.insertAndReturnId(price) })
    }

/** The prices of one fuel, newest first. */
@Suppress("UNCHECKED_CAST")
fun FuelDao.observePriceHistory(fuelId: Int): Flow<List<FuelPriceHistoryEntity>> {
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM fuel_price_history WHERE fuel_id = ? ORDER BY recorded_at DESC, id DESC",
        1,
    )
    query.bindLong(1, fuelId.toLong())
    return CoroutinesRoom.createFlow(database, false, arrayOf("fuel_price_history"), MultiQueryCallable(this, query, 2))
        as Flow<List<FuelPriceHistoryEntity>>
}

/** Every refuel, newest first. Emits again on every change of `refuel`. */
@Suppress("UNCHECKED_CAST")
fun RefuelDao.observeRefuels(): Flow<List<RefuelEntity>> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM refuel ORDER BY date DESC, id DESC", 0)
    return CoroutinesRoom.createFlow(database, false, arrayOf("refuel"), RefuelQueryCallable(this, query, 0))
        as Flow<List<RefuelEntity>>
}

suspend fun RefuelDao.findRefuelById(id: Int): RefuelEntity? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM refuel WHERE id = ?", 1)
    query.bindLong(1, id.toLong())
    return CoroutinesRoom.execute(database, false, CancellationSignal(), RefuelQueryCallable(this, query, 1))
        as RefuelEntity?
}

/** Logs a refuel and returns its new id. */
suspend fun RefuelDao.insert(refuel: RefuelEntity): Long =
    CoroutinesRoom.execute(database, false, RefuelWriteCallable(this, refuel, 0)) as Long

suspend fun RefuelDao.deleteRefuelById(id: Int) {
    CoroutinesRoom.execute(database, true) {
        val statement = deleteAllStatement.acquire()
        try {
            statement.bindLong(1, id.toLong())
            // Ending the transaction is what tells the table observers that `refuel` changed.
            database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            deleteAllStatement.release(statement)
        }
    }
}
