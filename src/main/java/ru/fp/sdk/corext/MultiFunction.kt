/*
 * Groups twenty-three one-argument functions in one Lambda subclass and picks the body in invoke
 * by the kind value. The companion holds one shared instance per kind, and CASE_11 is reused
 * inside kind 20. The bodies fall into three groups: readers that turn an Android Cursor into a
 * value or a list of rows, getters on small holder types, and builders that produce text from an
 * embedded byte table. Each byte-table body walks its array with ByteOutline.addByte and a list of
 * step sizes, then reads the collected bytes as UTF-8. Nothing is cached between calls, so every
 * call rebuilds its text.
 */
package ru.fp.sdk.corext

import android.database.Cursor
import outline.ByteOutline
import steps.StepLists
import strings.StringOutline
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Single-argument functions sharing one class; [kind] selects the body.
 */
class MultiFunction(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * Casts the input to the type the chosen kind expects, so a wrong argument fails with
     * ClassCastException before any work is done. Kinds 0 to 21 have their own branch, and any
     * other value, 22 included, falls to the last branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Throws whatever throwable ByteOutline.failure builds from the input, so this kind
            // never returns normally.
            0 -> throw ByteOutline.failure(input)
            1 -> {
                // Formats a stack frame as the class name, decoded text, the method name, more
                // decoded text and the line number. The line number is the one StackTraceElement
                // reports, which is negative when it is unknown.
                val element = input as StackTraceElement
                val builder = StringBuilder().append(element.className)
                val bytes = byteArrayOf(58, 82, 95)
                val steps = StepLists.single(2)
                val decoded = ArrayList<Byte>()
                var index = 0
                var step = 0
                // Collect the bytes at the positions reached by adding each step in turn
                while (index < 3) {
                    index = ByteOutline.addByte(bytes[index], decoded, index, 1)
                    if (step < steps.size) {
                        // Steps are used at most once each and in order. After the list runs out,
                        // only the index that addByte returns moves the walk forward, so the loop
                        // ends once that value reaches 3.
                        index += (steps[step] as Number).toInt()
                        step++
                    }
                }
                // The collected bytes are read as UTF-8, so a multi-byte character must be
                // gathered whole or the string gets replacement characters.
                val builder1 = builder.append(String(decoded.toByteArray(), Charsets.UTF_8))
                    .append(element.methodName)
                val bytes1 = byteArrayOf(58, 70, 112, 24, -119)
                val steps1 = StepLists.single(4)
                val decoded1 = ArrayList<Byte>()
                var index1 = 0
                var step1 = 0
                // Same walk over the five-byte table, with its own index and step counters so the
                // two passes do not interfere.
                while (index1 < 5) {
                    index1 = ByteOutline.addByte(bytes1[index1], decoded1, index1, 1)
                    if (step1 < steps1.size) {
                        index1 += (steps1[step1] as Number).toInt()
                        step1++
                    }
                }
                builder1.append(String(decoded1.toByteArray(), Charsets.UTF_8)).append(element.lineNumber)
                    .toString()
            }
            2 -> {
                val cursor = input as Cursor
                // Only the first row is read and an empty cursor gives null. A missing data or
                // extra column throws IllegalArgumentException from getColumnIndexOrThrow.
                if (cursor.moveToFirst()) {
                    val dataIndex = cursor.getColumnIndexOrThrow(RecordTable.COLUMN_DATA)
                    val extraIndex = cursor.getColumnIndexOrThrow(RecordTable.COLUMN_EXTRA)
                    val blob = cursor.getBlob(dataIndex)
                    // The extra column goes through RequestJsonBuilder2.readBlob, while the data
                    // column is read directly with getBlob.
                    val extra = RequestJsonBuilder2.readBlob(cursor, extraIndex)
                    BlobRecord(blob, extra)
                } else {
                    null
                }
            }
            3 -> {
                // The input is only checked to be a String, and its content does not affect the
                // returned text. Kinds 4 and 13 have the same shape and differ only in their
                // tables and step lists.
                input as String
                val bytes = byteArrayOf(63, 6, 42, 5)
                val steps = StepLists.single(3)
                val decoded = ArrayList<Byte>()
                var index = 0
                var step = 0
                while (index < 4) {
                    index = ByteOutline.addByte(bytes[index], decoded, index, 1)
                    if (step < steps.size) {
                        index += (steps[step] as Number).toInt()
                        step++
                    }
                }
                String(decoded.toByteArray(), Charsets.UTF_8)
            }
            4 -> {
                input as String
                val bytes = byteArrayOf(63, 23, 13, -77, 71)
                val steps = StepLists.single(4)
                val decoded = ArrayList<Byte>()
                var index = 0
                var step = 0
                while (index < 5) {
                    index = ByteOutline.addByte(bytes[index], decoded, index, 1)
                    if (step < steps.size) {
                        index += (steps[step] as Number).toInt()
                        step++
                    }
                }
                String(decoded.toByteArray(), Charsets.UTF_8)
            }
            5 -> {
                // Appends the decoded text to the caller's builder and returns Unit, so the effect
                // is on the argument, not on the result.
                val builder = input as StringBuilder
                val bytes = byteArrayOf(
                    32, 15, -47, 76, 81, 15, 73, -25, -71, -66, 77, -55, 21, 73, 29, 64, -75, -24, 84, -24,
                    -100, -29, 32, 102, 76, 49, 51, 98, -111, 32, -59, 86, -74
                )
                // Nine steps for a 33-byte table. The loop limit must equal the array size, or
                // bytes[index] could go out of range.
                val steps = listOf(2, 2, 3, 2, 4, 3, 2, 3, 3)
                val decoded = ArrayList<Byte>()
                var index = 0
                var step = 0
                while (index < 33) {
                    index = ByteOutline.addByte(bytes[index], decoded, index, 1)
                    if (step < steps.size) {
                        index += (steps[step] as Number).toInt()
                        step++
                    }
                }
                builder.append(String(decoded.toByteArray(), Charsets.UTF_8))
                Unit
            }
            6 -> {
                val cursor = input as Cursor
                val result = ArrayList<ByteArray?>()
                // Walks from the cursor's current position to its end, so rows the cursor has
                // already passed are not read. An entry may be null when the stored blob is SQL
                // NULL.
                while (cursor.moveToNext()) {
                    // A row whose column lookup or blob read throws is left out and the walk goes
                    // on. Only CancellationException is rethrown, so coroutine cancellation still
                    // stops the walk.
                    try {
                        result.add(cursor.getBlob(cursor.getColumnIndexOrThrow(EntryTable.COLUMN_DATA)))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Result.failure<Boolean>(e)
                    }
                }
                result
            }
            7 -> {
                // Takes the builder but appends nothing; the call does no more than check the
                // argument type.
                input as StringBuilder
                Unit
            }
            8 -> {
                val builder = input as StringBuilder
                val bytes = byteArrayOf(32, 63, -94, 61, 96, -54, 87, 59, 32, 51, 40, 98, 96)
                val steps = listOf(2, 4, 4)
                val decoded = ArrayList<Byte>()
                var index = 0
                var step = 0
                while (index < 13) {
                    index = ByteOutline.addByte(bytes[index], decoded, index, 1)
                    if (step < steps.size) {
                        index += (steps[step] as Number).toInt()
                        step++
                    }
                }
                val text = String(decoded.toByteArray(), Charsets.UTF_8)
                // Kinds 8, 15 and 22 differ only in their table, their step list and the last
                // argument to append, which is 2 here, 1 in kind 15 and 0 in the last branch.
                builder.append(RecordTable.TABLE_NAME, text, 2)
                Unit
            }
            9 -> {
                val cursor = input as Cursor
                // Uses moveToNext, so it reads the row after the current position, which is the
                // first row only for a fresh cursor. When no row follows, the result is null.
                if (cursor.moveToNext()) {
                    // Unlike the other readers here, getColumnIndex returns -1 for an absent
                    // column instead of throwing.
                    val nameIndex = cursor.getColumnIndex(ResponseTable.COLUMN_NAME)
                    val contentIndex = cursor.getColumnIndex(ResponseTable.COLUMN_CONTENT)
                    val headerIndex = cursor.getColumnIndex(ResponseTable.COLUMN_HEADER)
                    val bodyIndex = cursor.getColumnIndex(ResponseTable.COLUMN_BODY)
                    val extraIndex = cursor.getColumnIndex(ResponseTable.COLUMN_EXTRA)
                    val statusIndex = cursor.getColumnIndex(ResponseTable.COLUMN_STATUS)
                    val timestampIndex = cursor.getColumnIndex(ResponseTable.COLUMN_TIMESTAMP)
                    LnhResponse(
                        cursor.getString(nameIndex),
                        cursor.getBlob(contentIndex),
                        cursor.getBlob(headerIndex),
                        cursor.getBlob(bodyIndex),
                        cursor.getBlob(extraIndex),
                        cursor.getInt(statusIndex),
                        cursor.getLong(timestampIndex)
                    )
                } else {
                    null
                }
            }
            // Kinds 10, 11, 16 and 18 each read one property of their argument. Kind 11 gives only
            // the file's last path segment, without directories.
            10 -> (input as NamedValue).value
            11 -> (input as FileInfo).file.name
            12 -> {
                val cursor = input as Cursor
                @Suppress("UNUSED_VARIABLE")
                val nameColumn = ResponseTable.COLUMN_NAME
                // Returns the first column of the first row as an Int, or 0 when the cursor is
                // empty.
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            }
            13 -> {
                input as String
                val bytes = byteArrayOf(63, -115, 58, 16, -65)
                val steps = StepLists.single(4)
                val decoded = ArrayList<Byte>()
                var index = 0
                var step = 0
                while (index < 5) {
                    index = ByteOutline.addByte(bytes[index], decoded, index, 1)
                    if (step < steps.size) {
                        index += (steps[step] as Number).toInt()
                        step++
                    }
                }
                String(decoded.toByteArray(), Charsets.UTF_8)
            }
            14 -> {
                val cursor = input as Cursor
                if (cursor.moveToFirst()) {
                    // Kinds 14 and 21 follow the shape of kind 2 but read a single column through
                    // readBlob: the value column here, and the state column in kind 21.
                    RequestJsonBuilder2.readBlob(cursor, cursor.getColumnIndexOrThrow(RecordTable.COLUMN_VALUE))
                } else {
                    null
                }
            }
            15 -> {
                val builder = input as StringBuilder
                val bytes = byteArrayOf(32, 117, 14, -46, 44, 61, -102, -12, 52, 123, 32, 12, -93, -68)
                val steps = listOf(4, 4, 3)
                val decoded = ArrayList<Byte>()
                var index = 0
                var step = 0
                while (index < 14) {
                    index = ByteOutline.addByte(bytes[index], decoded, index, 1)
                    if (step < steps.size) {
                        index += (steps[step] as Number).toInt()
                        step++
                    }
                }
                val text = String(decoded.toByteArray(), Charsets.UTF_8)
                builder.append(RecordTable.TABLE_NAME, text, 1)
                Unit
            }
            16 -> (input as Identifiable).id()
            17 -> {
                val cursor = input as Cursor
                val result = ArrayList<PairEntry>()
                // Builds one entry per row from the name, data and extra columns. Because the
                // entry is added only after all three reads succeed, a row that fails any of them
                // is dropped whole.
                while (cursor.moveToNext()) {
                    try {
                        val name = cursor.getString(cursor.getColumnIndexOrThrow(EntryTable.COLUMN_NAME))
                        val data = cursor.getBlob(cursor.getColumnIndexOrThrow(EntryTable.COLUMN_DATA))
                        val extra = cursor.getBlob(cursor.getColumnIndexOrThrow(EntryTable.COLUMN_EXTRA))
                        result.add(PairEntry(name, data, extra))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Result.failure<Boolean>(e)
                    }
                }
                result
            }
            18 -> (input as AppInfo).name
            // True when the cursor holds at least one row, and as a side effect it also moves the
            // cursor onto that row.
            19 -> (input as Cursor).moveToFirst()
            20 -> {
                val appResult = input as AppResult
                // Only the first request counts. An empty first list or a null merchantId puts an
                // empty string into the text.
                val request = appResult.first.firstOrNull()
                val merchantId = request?.merchantId ?: ""
                @Suppress("UNCHECKED_CAST")
                val joined = appResult.second.joinToString(transform = CASE_11 as (Any?) -> CharSequence)
                val builder = StringBuilder()
                val bytes = byteArrayOf(
                    115, 66, 94, 101, -50, 29, -107, -51, 110, 71, -24, -27, 100, 125, -23, 105, -73, 116,
                    -50, -37, 110, -7, 54, 62, 103, -77, -6, -61, 32, -58, -97, 21, 50, 99, 27, -79, 15, 101,
                    27, 2, 114, 108, 120, 116, -74, 5, -6, 58, -86, 77, 88, 26, 32, 32, -10
                )
                val steps = listOf(2, 4, 3, 2, 4, 3, 3, 4, 3, 2, 2, 3, 4, 2)
                val decoded = ArrayList<Byte>()
                var index = 0
                var step = 0
                while (index < 55) {
                    index = ByteOutline.addByte(bytes[index], decoded, index, 1)
                    if (step < steps.size) {
                        index += (steps[step] as Number).toInt()
                        step++
                    }
                }
                // The merchant id is placed between the two decoded pieces. This builder, the
                // second piece and the joined names are then passed together to
                // StringOutline.concat.
                val builder1 = builder.append(String(decoded.toByteArray(), Charsets.UTF_8)).append(merchantId)
                val bytes1 = byteArrayOf(
                    32, -70, 23, 38, 119, -49, 115, 110, -38, 105, 51, -68, 116, 37, 67, 48, 104, -126,
                    107, -70, 32, 32, -94, 10, -76, 112, 124, 84, -29, 20, 97, 97, -109, 26, -97, 99, -95, 70,
                    41, 107, -16, -115, 97, -52, -106, -113, 103, 111, 57, -62, 101, 126, -30, 115, -48, -41,
                    17, 58, -5, -105, 1, -112, 32, 93, 21, -47
                )
                // Sixteen steps for a 66-byte table. As in every walk here, the loop limit matches
                // the array length.
                val steps1 = listOf(3, 4, 2, 3, 4, 3, 4, 4, 3, 2, 3, 3, 2, 3, 4, 3)
                val decoded1 = ArrayList<Byte>()
                var index1 = 0
                var step1 = 0
                while (index1 < 66) {
                    index1 = ByteOutline.addByte(bytes1[index1], decoded1, index1, 1)
                    if (step1 < steps1.size) {
                        index1 += (steps1[step1] as Number).toInt()
                        step1++
                    }
                }
                StringOutline.concat(builder1, String(decoded1.toByteArray(), Charsets.UTF_8), joined)
            }
            21 -> {
                val cursor = input as Cursor
                if (cursor.moveToFirst()) {
                    RequestJsonBuilder2.readBlob(cursor, cursor.getColumnIndexOrThrow(RecordTable.COLUMN_STATE))
                } else {
                    null
                }
            }
            else -> {
                val builder = input as StringBuilder
                // Any kind without a branch of its own lands here, and CASE_22 is the only
                // companion instance that does.
                val bytes = byteArrayOf(32, 59, -115, -56, 68, 61, 114, 53, 32, 95, -7, -29, 121)
                val steps = listOf(4, 2, 4)
                val decoded = ArrayList<Byte>()
                var index = 0
                var step = 0
                while (index < 13) {
                    index = ByteOutline.addByte(bytes[index], decoded, index, 1)
                    if (step < steps.size) {
                        index += (steps[step] as Number).toInt()
                        step++
                    }
                }
                val text = String(decoded.toByteArray(), Charsets.UTF_8)
                builder.append(RecordTable.TABLE_NAME, text, 0)
                Unit
            }
        }
    }

    /**
     * One shared instance per kind, all with arity 1. They can be shared because an instance holds
     * no field besides its fixed kind.
     */
    companion object {
        @JvmField
        val CASE_0: MultiFunction = MultiFunction(1, 0)
        @JvmField
        val CASE_1: MultiFunction = MultiFunction(1, 1)
        @JvmField
        val CASE_2: MultiFunction = MultiFunction(1, 2)
        @JvmField
        val CASE_3: MultiFunction = MultiFunction(1, 3)
        @JvmField
        val CASE_4: MultiFunction = MultiFunction(1, 4)
        @JvmField
        val CASE_5: MultiFunction = MultiFunction(1, 5)
        @JvmField
        val CASE_6: MultiFunction = MultiFunction(1, 6)
        @JvmField
        val CASE_7: MultiFunction = MultiFunction(1, 7)
        @JvmField
        val CASE_8: MultiFunction = MultiFunction(1, 8)
        @JvmField
        val CASE_9: MultiFunction = MultiFunction(1, 9)
        @JvmField
        val CASE_10: MultiFunction = MultiFunction(1, 10)
        @JvmField
        val CASE_11: MultiFunction = MultiFunction(1, 11)
        @JvmField
        val CASE_12: MultiFunction = MultiFunction(1, 12)
        @JvmField
        val CASE_13: MultiFunction = MultiFunction(1, 13)
        @JvmField
        val CASE_14: MultiFunction = MultiFunction(1, 14)
        @JvmField
        val CASE_15: MultiFunction = MultiFunction(1, 15)
        @JvmField
        val CASE_16: MultiFunction = MultiFunction(1, 16)
        @JvmField
        val CASE_17: MultiFunction = MultiFunction(1, 17)
        @JvmField
        val CASE_18: MultiFunction = MultiFunction(1, 18)
        @JvmField
        val CASE_19: MultiFunction = MultiFunction(1, 19)
        @JvmField
        val CASE_20: MultiFunction = MultiFunction(1, 20)
        @JvmField
        val CASE_21: MultiFunction = MultiFunction(1, 21)
        @JvmField
        val CASE_22: MultiFunction = MultiFunction(1, 22)
    }
}
