/*
 * Manages a local SQLite database whose file name is derived from a hash of the caller's name,
 * opened at schema version 2 with write-ahead logging. On creation, SQL text is built from decoded
 * byte strings and constants held in other objects, split on semicolons, and each statement is run
 * separately, with failures logged. An upgrade from version 1 runs two statements, and
 * recreateSchema runs five statements and then the creation path again. The suspend methods move
 * transactions, inserts and queries onto the IO dispatcher, and the write paths share one Mutex.
 * Every SQL fragment and name is stored as bytes and rebuilt at runtime by decodeText.
 */
package ru.fp.sdk.corext

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import java.util.concurrent.CancellationException

/**
 * The helper is fixed at version 2 with no cursor factory, and the file name comes from
 * databaseName(name). Two helpers built with the same name therefore open the same file.
 */
public class DatabaseHelper(context: Context, name: String) : SQLiteOpenHelper(context, databaseName(name), null, 2) {
    /**
     * This one lock instance is passed to RunInTransaction and InsertAction on every call. query
     * does not pass it and hands QueryAction the helper itself.
     */
    val scope: Mutex = Mutex()

    init {
        // Opening the writable database here makes onConfigure and then onCreate or onUpgrade run
        // during construction, on the constructing thread. Errors from opening the database
        // surface from the constructor, not at first use.
        this.getWritableDatabase()
    }

    override fun onConfigure(database: SQLiteDatabase?) {
        if (database != null) {
            // onConfigure runs before onCreate and onUpgrade, so write-ahead logging is on before
            // any schema statement runs.
            database.enableWriteAheadLogging()
        }
    }

    /**
     * Runs inside the transaction that SQLiteOpenHelper opens for creation. Because every
     * statement failure is caught below, that transaction still commits when some statements fail.
     */
    override fun onCreate(database: SQLiteDatabase?) {
        val builder: StringBuilder = StringBuilder()
        // Decodes the same bytes as keysStart at 119, so both statement groups open with identical
        // text. Only the table suffix placed between this text and the open text differs.
        val labelsStart: String =
            decodeText(byteArrayOf(67, 41, 107, -109, 82, -9, 56, 80, 69, -116, 86, 65, 32, -110, 44, 84, 4, -98, 18, 69, -84, -21, -99, 32, 117, -38, 84, -81, 7, 57, 103, 65, -19, 89, -97, 15, 66, -3, -33, 49, 76, 124, -47, 33, -68, 69, 33, -58, -76, 32, 50, 99), listOf(
                3,
                3,
                2,
                3,
                3,
                3,
                2,
                4,
                4,
                3,
                4,
                3,
                2
            ), 52)
        // Same bytes and skips as keysOpen at 135. It follows the table suffix in the header.
        val labelsOpen: String = decodeText(byteArrayOf(32, -103, -68, 40, -25, 80, -114), listOf(2, 3), 7)
        // Extension append(vararg) adds each piece in array order: start text,
        // SqlSuffixes.thirdSuffix, then the open text.
        val labelsHeader = arrayOf(labelsStart, SqlSuffixes.thirdSuffix, labelsOpen)
        builder.append(*labelsHeader)
        val firstLabelSuffix: String =
            decodeText(byteArrayOf(32, -75, 42, 22, 57, 73, -10, 50, -57, 78, 104, 20, 84, -66, 67, -125, -14, 69, -28, 106, -18, -116, 71, -84, -3, -49, 80, 69, -107, 28, 82, -77, 114, 32, -17, -28, 80, -127, 107, -2, 82, 81, 56, 73, -45, -68, 86, 77, 11, -79, 65, -42, 78, 71, 82, -66, 65, 99, -115, 89, -23, 71, -98, -15, 32, 61, -115, 94, 8, 75, 49, -51, 32, 69, -100, 110, -120, 89, 73, 57, 44, -56, 92, -9), listOf(
                4,
                3,
                2,
                4,
                4,
                4,
                2,
                2,
                2,
                3,
                2,
                3,
                2,
                3,
                4,
                4,
                4,
                3,
                3,
                2,
                3
            ), 84)
        // Each of the five LabelStrings names is followed by its own decoded suffix. The pairs are
        // appended in first-to-fifth order, which fixes their order in the statement text.
        val firstLabelParts = arrayOf(LabelStrings.firstLabel, firstLabelSuffix)
        builder.append(*firstLabelParts)
        val secondLabelSuffix: String =
            decodeText(byteArrayOf(32, -68, -110, 66, 28, 5, 76, 101, -85, 61, 69, 79, 83, -49, -69, 66, -107, 94, 44, -71, -22, 114, 62), listOf(
                2,
                2,
                4,
                3,
                2,
                4
            ), 23)
        val secondLabelParts = arrayOf(LabelStrings.secondLabel, secondLabelSuffix)
        builder.append(*secondLabelParts)
        val thirdLabelSuffix: String =
            decodeText(byteArrayOf(32, 44, -94, 89, 2, 66, -77, 19, 76, 118, -97, 79, -56, 9, 66, 31, 58, -102, 44, -16, 79, -67), listOf(
                4,
                2,
                2,
                2,
                3,
                3
            ), 22)
        val thirdLabelParts = arrayOf(LabelStrings.thirdLabel, thirdLabelSuffix)
        builder.append(*thirdLabelParts)
        val fourthLabelSuffix: String =
            decodeText(byteArrayOf(32, 99, 27, -80, -10, 66, -93, 79, 76, 109, -9, 34, -65, 79, 31, 42, 66, -47, 120, -48, 44, 44, -86, 98, -29, 77), listOf(
                4,
                2,
                4,
                2,
                4,
                4
            ), 26)
        val fourthLabelParts = arrayOf(LabelStrings.fourthLabel, fourthLabelSuffix)
        builder.append(*fourthLabelParts)
        val fifthLabelSuffix: String =
            decodeText(byteArrayOf(32, -43, 18, -5, 66, -49, -65, -93, 76, -104, 16, 79, 67, -110, 66, -69, 88, -35), listOf(
                3,
                3,
                2,
                2,
                3
            ), 18)
        val fifthLabelParts = arrayOf(LabelStrings.fifthLabel, fifthLabelSuffix)
        builder.append(*fifthLabelParts)
        // This closing text is identical to the one at 182 and ends each statement group.
        // Statement boundaries come only from semicolons inside these decoded and constant pieces,
        // because the whole text is later split on ';'.
        builder.append(decodeText(byteArrayOf(41, -46, 59, 125, 104, 59, -44, 20, 93, 46), listOf(4, 4), 10))
        val keysStart: String =
            decodeText(byteArrayOf(67, 41, 107, -109, 82, -9, 56, 80, 69, -116, 86, 65, 32, -110, 44, 84, 4, -98, 18, 69, -84, -21, -99, 32, 117, -38, 84, -81, 7, 57, 103, 65, -19, 89, -97, 15, 66, -3, -33, 49, 76, 124, -47, 33, -68, 69, 33, -58, -76, 32, 50, 99), listOf(
                3,
                3,
                2,
                3,
                3,
                3,
                2,
                4,
                4,
                3,
                4,
                3,
                2
            ), 52)
        val keysOpen: String = decodeText(byteArrayOf(32, -103, -68, 40, -25, 80, -114), listOf(2, 3), 7)
        // The second group follows the same pattern as the first. It uses SqlSuffixes.firstSuffix,
        // and at 159–181 it appends three KeyNames entries, each with a decoded suffix.
        val keysHeader = arrayOf(keysStart, SqlSuffixes.firstSuffix, keysOpen)
        builder.append(*keysHeader)
        val firstKeySuffix: String =
            decodeText(byteArrayOf(32, 77, 20, 84, 34, 53, 69, 54, 62, 88, -75, -53, -63, -84, 84, -46, -81, 32, 35, -29, 94, 3, 80, 20, -120, 30, -48, 82, -48, 78, 73, -93, 47, 23, -68, 77, 108, 48, 70, 65, 100, -114, 82, 64, 38, 37, -98, 89, 74, -27, 90, 14, 32, 13, -49, 75, 87, -94, 1, 69, -83, 87, 89, 36, 63, 14, 26, 44, -120, -46, 49), listOf(
                2,
                2,
                2,
                4,
                2,
                4,
                4,
                2,
                4,
                3,
                2,
                4,
                4,
                2,
                3,
                2,
                4,
                3
            ), 71)
        val firstKeyParts = arrayOf(KeyNames.firstKey, firstKeySuffix)
        builder.append(*firstKeyParts)
        val secondKeySuffix: String =
            decodeText(byteArrayOf(32, -96, 10, 66, -24, -117, 76, 22, 123, 79, -16, 80, -102, 81, 66, 109, 16, -115, 44, -64, -88, 99, 56), listOf(
                2,
                2,
                2,
                4,
                3,
                4
            ), 23)
        val secondKeyParts = arrayOf(KeyNames.secondKey, secondKeySuffix)
        builder.append(*secondKeyParts)
        val thirdKeySuffix: String =
            decodeText(byteArrayOf(32, -127, 5, -73, 30, 66, 120, 75, -125, 76, 103, 91, 104, 3, 79, 79, -37, 26, 66, 2, -21, -112, 93), listOf(
                4,
                3,
                4,
                3,
                4
            ), 23)
        val thirdKeyParts = arrayOf(KeyNames.thirdKey, thirdKeySuffix)
        builder.append(*thirdKeyParts)
        builder.append(decodeText(byteArrayOf(41, -46, 59, 125, 104, 59, -44, 20, 93, 46), listOf(4, 4), 10))
        // MessageTexts.appendLabels appends to the same builder. Any statements it adds go through
        // the same split, filter and per-statement execution.
        MessageTexts.appendLabels(builder)
        // Splitting "A;B;" gives ["A", "B", ""]. The blank trailing piece, and any whitespace-only
        // piece between separators, is removed by the filter below.
        val parts = builder.toString().split(';')
        val statements: ArrayList<String> = ArrayList()
        for (part in parts) {
            if (!part.isBlank()) {
                statements.add(part)
            }
        }
        for (statement in statements) {
            // Each statement runs on its own; a failure is logged and the rest still run
            val result: Result<Unit?> = try {
                // When database is null, the safe call skips execSQL and records success with a
                // null value, so nothing is logged.
                Result.success(database?.execSQL(statement))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // The label and message are decoded on every iteration, including for statements that
            // succeed. They are used only if the statement failed.
            val logLabel: String = decodeText(byteArrayOf(68, -7, 125, 97, -43, -88, 116, -28, -69, 22, -114, 97, 51, 44, -60, 98, 18, 27, -20, 14, 97, 47, 112, 115, -76, -41, -85, -123, 101, 30, -25, 72, 46, 123, -73, -73, 101, -47, 1, 126, -91, 108, -103, -30, 74, -94, 112, 10, -31, 101, -116, -98, 114, -18, -75), listOf(
                2,
                2,
                4,
                3,
                4,
                2,
                4,
                2,
                4,
                4,
                4,
                2,
                2,
                2
            ), 55)
            val logText: String = decodeText(byteArrayOf(102, -58, -63, 97, 107, -59, -68, -110, 105, -100, -66, -120, -91, 108, 105, 26, -69, 101, -125, 113, -111, 100, -100, -36, -83, 32, -33, -7, 116, -81, 57, 58, 111, 119, -6, -61, 48, 32, -109, 3, 99, 1, 47, -1, -33, 114, 28, 38, -24, 101, -12, 89, 21, 85, 97, 2, -79, 95, 116, 8, -110, 101, -74, 47, 32, 54, -21, -101, 44, 116, -112, 11, 97, 76, -52, 98, -64, -92, 108, -14, -40, 101, 97, 80, 51), listOf(
                2,
                4,
                4,
                3,
                3,
                3,
                2,
                3,
                4,
                2,
                4,
                3,
                4,
                3,
                2,
                2,
                4,
                2,
                2,
                2,
                2,
                3
            ), 85)
            val exceptionOrNull: Throwable? = result.exceptionOrNull()
            if (exceptionOrNull != null) {
                // Only a failed statement is logged, with its throwable attached. The loop then
                // goes on to the next statement.
                Log2.logWithThrowable(logLabel, logText, exceptionOrNull, false)
            }
        }
    }

    /**
     * Only the 1→2 step has a branch, and any other version pair does nothing. Since the
     * constructor fixes the version at 2, an upgrade call here can only come from version 1.
     */
    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (database != null) {
            if (newVersion == 2 && oldVersion == 1) {
                // Each statement is a decoded prefix joined to an SqlFragments constant, and the
                // two run in order. Nothing is caught here, so a failure propagates out of the
                // upgrade and the helper's upgrade transaction is not committed.
                database.execSQL(
                    decodeText(byteArrayOf(68, 71, -45, -1, 82, 32, -79, 79, 0, -24, 120, -111, 80, 102, 57, 32, -113, 58, 53, -116, 84, -46, 69, 65, -120, -17, -128, 88, 66, -15, -20, -25, 76, -90, 11, 37, 98, 69, 48, 119, 116, 32, 32, 112, 0, 73, 107, 97, 70, -86, 106, -8, 27, 32, 29, 57, 69, 59, 127, -108, 88, 115, 127, 73, -74, -14, -25, 83, 94, -56, -43, -47, 84, -66, 118, -22, -26, 83, -27, 18, 71, -5, 32, -3, -42, -61, -56), listOf(
                        3,
                        2,
                        4,
                        2,
                        4,
                        2,
                        4,
                        3,
                        4,
                        3,
                        3,
                        2,
                        4,
                        2,
                        3,
                        2,
                        3,
                        4,
                        4,
                        4,
                        4
                    ), 87) + SqlFragments.firstFragment)
                database.execSQL(
                    decodeText(byteArrayOf(68, -110, -44, -109, 82, -111, -102, 79, -2, -29, -42, -79, 80, -62, 21, -13, 23, 32, 35, -90, 84, 84, -50, 7, 51, 65, 64, -40, 92, -127, 66, -2, 71, 18, 76, 38, 75, -51, 69, -101, -41, 32, 29, 67, 73, 39, -32, 109, 70, -76, 56, 15, 32, 93, -42, 69, 7, -16, -71, 25, 88, -11, 123, 107, 73, -67, -17, 50, 83, -28, -58, 124, 84, -85, 75, 24, 83, 96, 42, -96, 69, 32), listOf(
                        3,
                        2,
                        4,
                        4,
                        3,
                        3,
                        4,
                        3,
                        3,
                        2,
                        2,
                        3,
                        3,
                        2,
                        4,
                        3,
                        3,
                        3,
                        3,
                        4
                    ), 82) + SqlFragments.secondFragment)
            }
        }
    }

    // Downgrades are ignored instead of failing
    override fun onDowngrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Runs on the calling thread without taking the Mutex. Five statements are executed, pairing
     * decoded prefixes with firstFragment, secondFragment, thirdSuffix, firstSuffix and
     * secondSuffix, which are the constants used by the upgrade and by the onCreate headers. Then
     * it replays onCreate. Any execSQL exception propagates, stopping the remaining statements and
     * skipping onCreate.
     */
    fun recreateSchema() {
        val database = writableDatabase
        database.execSQL(
            decodeText(byteArrayOf(68, -50, -40, -90, 82, -111, -22, 40, 79, -43, -92, 14, 82, 80, 83, -83, 32, 10, 27, -33, 65, 84, 6, 21, -123, 65, -128, -15, 66, 59, -84, 119, 76, -87, -43, 70, -91, 69, 116, 122, -1, -80, 32, 73, -51, 73, -36, 84, 11, 70, 71, -1, 32, 108, 60, -43, -109, 69, 104, -117, 88, -88, -33, 16, 113, 73, 5, -19, 18, -48, 83, -70, 30, -70, 123, 84, 123, 23, -56, 83, 74, -67, -85, 32, -127, -22), listOf(
                3,
                3,
                4,
                2,
                4,
                3,
                2,
                3,
                4,
                4,
                2,
                3,
                2,
                4,
                2,
                4,
                4,
                4,
                3,
                3,
                2
            ), 86) + SqlFragments.firstFragment)
        database.execSQL(
            decodeText(byteArrayOf(68, -42, 17, 43, 82, 57, 120, -89, -64, 79, -88, -92, 80, 17, -53, -87, 32, -37, 12, 55, -93, 84, 94, 31, -52, -118, 65, -125, -108, -109, 66, -39, 2, -9, 76, 75, 40, -90, 69, -23, 71, 32, -27, -50, 73, 46, 0, 70, -112, -69, 98, -40, 32, 87, -68, 69, 93, -102, -56, 88, -112, -118, 77, 73, -116, 79, 8, 83, 90, -66, -5, 72, 84, 72, -54, 83, 104, 54, -100, 114, 32, -91, -103), listOf(
                3,
                4,
                2,
                3,
                4,
                4,
                3,
                3,
                3,
                2,
                2,
                2,
                4,
                2,
                3,
                3,
                3,
                4,
                2,
                4,
                2
            ), 83) + SqlFragments.secondFragment)
        database.execSQL(
            decodeText(byteArrayOf(68, 96, 61, 119, 36, 82, -89, -81, 69, -49, 79, -99, 116, 31, 80, 100, 60, 81, 32, 102, -63, 84, 28, 38, 65, -119, -116, 66, -40, 23, 76, 110, 98, -87, -58, 69, 54, 28, 32, -12, 81, 73, 50, -62, 96, 70, -1, 69, -97, 32, -112, 84, 57, 67, 69, 100, -16, 80, 87, 88, 25, 79, 115, 73, 74, -75, 83, -54, -113, 20, -40, 84, -59, 32, 92, 83, 85, -99, 32, 76, 22, -112, 41), listOf(
                4,
                4,
                3,
                3,
                2,
                2,
                2,
                2,
                4,
                2,
                2,
                3,
                3,
                4,
                4,
                3,
                2,
                4,
                3,
                2,
                4
            ), 83) + SqlSuffixes.thirdSuffix)
        database.execSQL(
            decodeText(byteArrayOf(68, -118, -89, 5, 82, 14, -61, -64, 17, 79, -54, -36, 127, 80, -116, -34, 32, -90, -82, 33, 84, 62, -77, -81, -117, 65, -118, 102, -105, 91, 66, -9, 52, 115, -51, 76, 73, -66, 69, 55, 73, -49, 32, -71, 118, 97, -77, 73, -54, -70, -100, 70, 40, 84, 32, -120, -23, -124, 69, 94, 98, 42, -51, 88, -30, -69, 121, -17, 73, 45, -74, 83, 103, 113, 84, -27, -3, 83, -7, 19, 70, 32, 62, 127), listOf(
                3,
                4,
                3,
                2,
                3,
                4,
                4,
                4,
                2,
                3,
                4,
                3,
                2,
                3,
                4,
                4,
                2,
                2,
                2,
                3,
                2
            ), 84) + SqlSuffixes.firstSuffix)
        database.execSQL(
            decodeText(byteArrayOf(68, -31, -23, 82, -9, 126, 79, -76, -103, -122, 80, 19, -114, -115, 32, 111, 66, -128, 84, -109, -105, 101, 65, 111, 123, -108, -86, 66, -100, 42, 76, 126, -57, 10, 81, 69, 71, 107, 32, 66, 116, 73, 27, -58, 47, 70, 116, 84, 32, -28, -18, -45, 109, 69, 21, 5, -52, -111, 88, 67, 32, 73, 96, 96, -58, 3, 83, -30, 109, 84, -41, 24, -104, 83, 2, 75, 44, 32), listOf(
                2,
                2,
                3,
                3,
                3,
                3,
                4,
                2,
                4,
                2,
                2,
                3,
                2,
                4,
                4,
                2,
                4,
                2,
                3,
                3
            ), 78) + SqlSuffixes.secondSuffix)
        // The helper hands back its already-open writable database here. onCreate then rebuilds
        // the statements and runs each one with the same catch-and-log handling as on first
        // creation.
        this.onCreate(this.getWritableDatabase())
    }

    /**
     * The database is obtained on the caller's thread before the switch to Dispatchers.IO.
     * withContext suspends until RunInTransaction finishes with the shared lock, the database and
     * the block.
     */
    suspend fun runInTransaction(block: (SQLiteDatabase) -> Unit) {
        val writableDatabase = this.getWritableDatabase()
        withContext(Dispatchers.IO, RunInTransaction(this.scope, writableDatabase, block, null))
    }

    /**
     * Follows the same order as runInTransaction: the database is opened on the caller's thread,
     * then InsertAction runs on the IO dispatcher with the shared lock, table name and values.
     */
    suspend fun insertRow(table: String, contentValues: ContentValues) {
        val writableDatabase = this.getWritableDatabase()
        withContext(Dispatchers.IO, InsertAction(this.scope, writableDatabase, table, contentValues, null))
    }

    /**
     * Returns whatever value comes out of withContext running QueryAction with the statement and
     * the cursor block. Unlike the write paths, it passes the helper rather than an opened
     * database, and it passes no Mutex.
     */
    suspend fun query(statement: String, block: (Cursor) -> Any?): Any? {
        return withContext(Dispatchers.IO, QueryAction(this, statement, null, block, null))
    }

    companion object {
        /**
         * Hashes the UTF-8 bytes of name with the MessageDigest algorithm whose name is decoded
         * below, hex-encodes the digest, and wraps it between a decoded prefix and suffix. The
         * same name always yields the same file name, and the raw name never appears in it. It
         * lives in the companion because the superclass constructor call needs it before the
         * instance exists.
         */
        fun databaseName(name: String): String {
            val bytes = name.toByteArray(Charsets.UTF_8)
            val hex = HexEncoder.toHex(
                MessageDigest.getInstance(
                    decodeText(byteArrayOf(83, 104, -116, -12, 72, -115, -123, -41, 65, 104, -77, -121, -106, 45, -20, -26, 10, 68, 50, 116, -87, 53, 96, -122, 54, 82, -35, 55), listOf(
                        3,
                        3,
                        4,
                        4,
                        2,
                        2,
                        3
                    ), 28)
                ).digest(bytes))
            val sb = StringBuilder()
            sb.append(decodeText(byteArrayOf(102, 84, 108, -28, -101, 112, 31, 125, 115, 35, 73, 80, 56, 100, 94, 102, 127, 57, 107, 66, -90, 45, 84, 112, -100, 127), listOf(
                4,
                2,
                4,
                4,
                2,
                4
            ), 26))
            sb.append(hex)
            sb.append(decodeText(byteArrayOf(46, 83, -76, -66, 122, 100, 4, -21, 97, -84, 98, 69, -81), listOf(
                4,
                4,
                2
            ), 13))
            return sb.toString()
        }

        // Keeps one byte, then jumps over the next number of filler bytes given by skips
        private fun decodeText(bytes: ByteArray, skips: List<Int>, length: Int): String {
            // Points at the next skip count. Once all skip counts are used, every remaining byte
            // up to length is kept.
            var skipIndex = 0
            val decoded = ArrayList<Byte>()
            var position = 0
            // Worked example: bytes [a,x,b,y,y,c] with skips [1,2] and length 6. Index 0 is kept
            // and position jumps to 2. Index 2 is kept and position jumps to 5. Index 5 is kept,
            // position becomes 6, and the loop ends, giving "abc". length must not exceed
            // bytes.size, or bytes[position] throws.
            while (position < length) {
                decoded.add(bytes[position])
                position += 1
                if (skipIndex < skips.size) {
                    position += skips[skipIndex]
                    skipIndex++
                }
            }
            // The kept bytes are read as UTF-8, so a multi-byte character survives only if all of
            // its bytes are kept in order.
            return String(decoded.toByteArray(), Charsets.UTF_8)
        }

    }
}
