package app.database2

import java.util.concurrent.Callable

/**
 * Makes one fuel the default in one transaction: the flag leaves every other fuel first, so
 * exactly one fuel holds it afterwards.
 */
class StepFunction(private val dao: FuelDao, private val fuelId: Int) : Callable<Unit>, suspend () -> Unit {

    /** RequestLambda hands it to the transaction runner (withTransaction) as the suspend block. */
    override suspend fun invoke() = call()

    override fun call() {
        val database = dao.database
        database.beginTransaction()
        try {
            for (shared in listOf(dao.statement, dao.secondStatement)) {
                val statement = shared.acquire()
                try {
                    statement.bindLong(1, fuelId.toLong())
                    statement.executeUpdateDelete()
                } finally {
                    shared.release(statement)
                }
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
