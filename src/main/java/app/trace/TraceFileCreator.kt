/*
 * Creates a trace text file in the external cache directory after pruning earlier trace files.
 * Files at least seven days old are deleted first, then the oldest remaining ones until the total
 * is at most 50 MiB. It writes a two-line preamble and returns a TraceFileWriter holding the file,
 * its buffered UTF-8 writer and the offset of the zero frame-count placeholder.
 */
package app.trace

import android.content.Context
import dagger.Lazy as Provider
import app.trace.TimeFormats.TIME_FORMATTER
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.time.Instant
import java.time.ZoneId

class TraceFileCreator(
    private val appContext: Provider<Context>,
) {

    @Throws(IOException::class)
    fun createTraceFile(header: CanTraceFileHeader): TraceFileWriter {
        val baseDir = appContext.get().externalCacheDir
            ?: throw IllegalArgumentException("External cache directory is unavailable")
        val now = System.currentTimeMillis()
        val retentionMillis = 7L * 24 * 60 * 60 * 1000
        val maxCacheBytes = 50L * 1024 * 1024
        val existingFiles = baseDir.listFiles { file ->
            file.isFile && file.name.startsWith("can_data_trace_") && file.name.endsWith(".txt")
        }.orEmpty().toMutableList()

        val expiredFiles = existingFiles.filter { file -> now - file.lastModified() >= retentionMillis }
        expiredFiles.forEach { file ->
            if (file.delete()) {
                // Only files that were actually deleted leave the list, so undeletable ones still
                // count toward the size total below.
                existingFiles.remove(file)
            }
        }

        var totalBytes = existingFiles.sumOf { it.length() }
        // Deletes oldest first, with path as a tie-break; for example, 60 MiB spread over ten 6
        // MiB files removes two of them, leaving 48 MiB.
        for (file in existingFiles.sortedWith(compareBy(File::lastModified, File::getAbsolutePath))) {
            if (totalBytes <= maxCacheBytes) break
            val fileSize = file.length()
            // A failed delete leaves the total unchanged, so the loop moves on to the next file.
            if (file.delete()) {
                totalBytes -= fileSize
            }
        }

        val startedAtMillis = header.startedAtMillis
        val file = File(baseDir, "can_data_trace_${startedAtMillis}.txt")
        val writer = BufferedWriter(OutputStreamWriter(file.outputStream(), StandardCharsets.UTF_8))
        val preamble = listOf(
            "@ TEXT @ 3 @ 64 @ 1 @ 000000000000 @ 0 @ 00:00:00 @",
            "# \$LocalTime=${TIME_FORMATTER.format(Instant.ofEpochMilli(startedAtMillis).atZone(ZoneId.systemDefault()))}.000",
        )
        preamble.forEach { line ->
            writer.append(line).append('\n')
        }
        return TraceFileWriter(
            file = file,
            writer = writer,
            // Position of the zero placeholder within the first header line
            frameCountOffset = preamble.first().indexOf("000000000000").toLong(),
        )
    }
}
