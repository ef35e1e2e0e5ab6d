/*
 * Sends formatted lines, with thread names, to a log file in the cache directory. Lines are queued
 * through QueuedFileLogWriter, which gets createLogWriter as its factory and reports write
 * failures through Logger.e. flushPendingLogs() only passes a flush request to that writer.
 */
package ru.cyleno.vaglauncher.core.logger

import android.content.Context
import android.os.Build
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.Writer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope

class FileLoggingTree(
    coroutineScope: CoroutineScope,
    private val appContext: Context,
) : BaseReleaseLoggingTree() {

    override val isNeedLogThreadName: Boolean = true

    private val queuedWriter = QueuedFileLogWriter(
        coroutineScope = coroutineScope,
        writerFactory = { createLogWriter() },
        onFailure = { throwable -> Logger.e(TAG, "Failed to write app log file", throwable) },
    )

    /**
     * The file name has second resolution (day_month_year_hour_minute_second). Internal cacheDir
     * is used when externalCacheDir is null.
     */
    private fun createLogWriter(): Writer {
        val dateTimeFormatter = DateTimeFormatter.ofPattern("dd_MM_yyyy_HH_mm_ss")
        val baseDir = appContext.externalCacheDir ?: appContext.cacheDir
        return File(
            baseDir,
            "${APP_LOGS_PREFIX}${LocalDateTime.now().format(dateTimeFormatter)}.log",
        ).let { FileWriter(it) }.let { BufferedWriter(it) }.apply {
            append("Start Logging")
            append("\n")
            // Writes a header of "Start Logging" and then "versionName(code)". On P and above,
            // longVersionCode is used, since versionCode is deprecated there.
            appContext.packageManager.getPackageInfo(appContext.packageName, 0)?.let { packageInfo ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    append("${packageInfo.versionName}(${packageInfo.longVersionCode})")
                } else {
                    append("${packageInfo.versionName}(${packageInfo.versionCode})")
                }
                append("\n")
            }
        }
    }

    fun flushPendingLogs() {
        queuedWriter.requestFlush()
    }

    override fun log(formattedMessage: String, t: Throwable?) {
        queuedWriter.enqueue(formattedMessage, t)
    }

    private companion object {
        private const val APP_LOGS_PREFIX = "app_logs_"
        private const val TAG = "FileLoggingTree"
    }
}
