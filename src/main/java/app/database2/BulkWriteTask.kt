/*
 * Runs one bulk write on the main_screen_position table through the DAO's database. Kind 0 deletes
 * the rows whose name is in items, and any other kind inserts every item through the DAO's
 * insertion adapter. Each write runs inside a transaction, and call returns Unit.
 */
package app.database2

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import java.util.concurrent.Callable

class BulkWriteTask(
    @JvmField val dao: MainScreenPositionDao,
    @JvmField val items: List<*>,
    @JvmField val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        0 -> rawDelete()
        else -> insertAll()
    }

    private fun rawDelete(): Unit {
        // The SQL gets one placeholder per name, so three names give "in (?,?,?)".
        val builder = newStringBuilder().append("delete from main_screen_position where name in (")
        val names = items
        appendPlaceholders(builder, names.size)
        val sql = builder.append(")").toString()
        val database = dao.database
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        val statement = database.compileStatement(sql)
        var index = 1
        for (name in names) {
            // Bind indices start at 1, and each item must be a String, or the cast throws before
            // any row is deleted.
            statement.bindString(index, name as String)
            index++
        }
        val transactionDatabase = dao.database
        transactionDatabase.beginTransaction()
        try {
            statement.executeUpdateDelete()
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }

    private fun insertAll(): Unit {
        val database = dao.database
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // the rows already inserted.
        database.beginTransaction()
        try {
            val adapter = dao.positionInsertionAdapter
            val entities: Iterable<*> = items
            // One statement is rebound for each entity and is released even when an insert fails.
            val statement = adapter.acquire()
            try {
                for (entity in entities) {
                    adapter.bind(statement, entity)
                    statement.executeInsert()
                }
            } finally {
                adapter.release(statement)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
