/*
 * Turns the BufferedReader in reader.b into a line iterator. hasNext reads one line ahead and
 * caches it, and next returns that line and clears the cache.
 */
package app.lines

import R9.o
import java.io.BufferedReader
import java.util.NoSuchElementException

class LineReaderIterator(val reader: o) : Iterator<String> {

    var nextLine: String? = null

    var endOfInput: Boolean = false

    override fun hasNext(): Boolean {
        if (nextLine == null && !endOfInput) {
            val line = (reader.b as BufferedReader).readLine()
            nextLine = line
            // Once a null line is read, endOfInput stops any further reads.
            if (line == null) {
                endOfInput = true
            }
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val line = nextLine as Any
        nextLine = null
        return line as String
    }
}
