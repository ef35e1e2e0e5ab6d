/*
 * Reads one integer per numbered file and wraps two blocking work objects so they run on
 * Dispatchers.IO. readFileInts returns a suspend lambda rather than running anything, so no file
 * is touched until a caller invokes it inside a coroutine scope. Files are read one after another,
 * and the returned list always has exactly count entries, in index order. The path for each index
 * is built from two byte sequences, with the index placed between them. Those sequences are turned
 * into text by decodeBytes.
 */
package ru.fp.sdk.corext

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileIntReaderCoroutine {

    // Reads one integer from each numbered file; a file that cannot be read or parsed counts as 0.
    fun readFileInts(count: Int): suspend CoroutineScope.() -> List<Int> = {
        val results = mutableListOf<Int>()
        for (i in 0 until count) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of recording 0.
            // Every other Throwable becomes 0, including a missing file, a read error or text that
            // does not parse.
            val value = try {
                // For index 3 the path is the decoded prefix, then "3", then the decoded suffix. A
                // count of 0 or less reads no file and gives an empty list.
                val fileName = "${decodeBytes(byteArrayOf(47, 109, 0, -24, 115, 57, 97, 121, -57, -25, -77, 80, 115, -85, 24, 47, -36, -24, 100, 90, -51, 101, 7, -68, 0, 89, 118, -102, -100, 122, 111, 105, 33, -40, 19, 35, 99, -108, -98, -91, 16, 101, -117, -65, -66, 115, 94, 18, -27, 90, 47, -63, -99, -53, 115, -73, -59, 50, 118, 121, -100, -51, 10, 115, 104, 23, -55, 116, 62, -100, 101, 69, -42, -105, -86, 109, -109, 102, -127, -76, 47, -26, 109, 98, -58, 99, -7, 58, 112, 117, 47, 99, 112, 117),
                    listOf(3, 2, 4, 2, 2, 2, 4, 4, 4, 4, 3, 4, 3, 4, 3, 3, 2, 4, 4, 4, 2))}$i${decodeBytes(byteArrayOf(47, -73, 28, 99, -80, -102, 31, 85, 112, -8, -48, 21, 117, 13, -40, -8, 116, 102, 77, -71, 114, 42, -84, 101, -69, -69, -118, 113, -72, 24, 44, 47, -41, -115, 115, -28, 43, 99, 23, -55, -41, 97, 87, -69, 123, 108, 101, -122, -47, -23, 105, 2, -97, 12, 110, 61, 111, 74, -121, 103, -17, 113, 124, 95, 69, -28, 75, -36, 99, -7, -27, -116, 117, 109, 22, -14, 114, 22, -113, 122, -28, 95, -112, -110, 102, 53, -11, 114, 91, 54, 43, 101, -26, 43, 113, 16, 41, 99),
                    listOf(2, 4, 3, 4, 2, 2, 3, 3, 2, 2, 3, 3, 4, 3, 4, 3, 4, 3, 3, 4, 2, 2, 3, 2, 3))}"
                // Only the first line is read, through a 1000-char buffer. use closes the reader
                // even when readLine throws, and readLine returns null for an empty file.
                val line = BufferedReader(InputStreamReader(FileInputStream(fileName)), 1000).use { reader ->
                    reader.readLine()
                }
                // parseInt does not trim its input and throws on null, so an empty file or a line
                // such as "12 " ends up as 0 through the catch below.
                Integer.parseInt(line)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                0
            }
            results.add(value)
        }
        results
    }

    val hasMoreThanOne: suspend (Int) -> Boolean = { count -> count > 1 }

    val hasMoreThanZero: suspend (Int) -> Boolean = { count -> count > 0 }

    /**
     * The IoWorkLambda instance is cast unchecked to a suspend block, so a type mismatch only
     * shows up when the block runs.
     */
    @Suppress("UNCHECKED_CAST")
    val readPrimary: suspend CoroutineScope.() -> Any? = {
        withContext(Dispatchers.IO, IoWorkLambda(2, null, 1) as suspend CoroutineScope.() -> Any?)
    }

    @Suppress("UNCHECKED_CAST")
    val readSecondary: suspend CoroutineScope.() -> Any? = {
        withContext(Dispatchers.IO, IoBlockLambda(2, null, 0) as suspend CoroutineScope.() -> Any?)
    }

    // Takes a byte, then skips ahead by the next entry of the skip list, and reads the taken bytes as UTF-8.
    private fun decodeBytes(bytes: ByteArray, skips: List<Int>): String {
        val picked = ArrayList<Byte>()
        var index = 0
        var skipIndex = 0
        // Trace with bytes a,b,c,d,e and skips [1]: take a, jump past b, take c. Once the skips
        // run out, every remaining byte is taken, so d and e follow, giving a,c,d,e.
        while (index < bytes.size) {
            picked.add(bytes[index])
            index++
            if (skipIndex < skips.size) {
                index += skips[skipIndex]
                skipIndex++
            }
        }
        // Invalid UTF-8 sequences among the taken bytes come out as replacement characters and do
        // not throw.
        return String(picked.toByteArray(), Charsets.UTF_8)
    }
}
