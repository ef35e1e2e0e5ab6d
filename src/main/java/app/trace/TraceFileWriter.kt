/*
 * Holds an open trace file and finishes it once. writeFooter appends a summary line, flushes and
 * closes the writer, then overwrites the bytes at frameCountOffset with the final frame count.
 */
package app.trace

import java.io.BufferedWriter
import java.io.File
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets

class TraceFileWriter(
    val file: File, val writer: BufferedWriter, val frameCountOffset: Long
) {
    var finalized = false
        private set

    fun writeFooter(writtenFrames: Long, droppedFrames: Long, reason: DisableReason) {
        // Repeat calls do nothing.
        if (finalized) return
        finalized = true
        try {
            writer.appendLine("# VAGLauncher trace_footer written_frames=$writtenFrames dropped_frames=$droppedFrames stop_reason=${reason.code}")
            writer.flush()
        } finally {
            writer.close()
        }
        RandomAccessFile(file, "rw").use {
            it.seek(frameCountOffset)
            // The count must fit in 12 digits. It is padded with spaces to exactly 12 ASCII bytes
            // so that it overwrites in place without shifting later data.
            require(writtenFrames in 0 until 1_000_000_000_000L) { "CAN trace frame count is out of range" }
            val encoded = writtenFrames.toString().padStart(12)
            it.write(encoded.toByteArray(StandardCharsets.US_ASCII))
        }
    }
}
