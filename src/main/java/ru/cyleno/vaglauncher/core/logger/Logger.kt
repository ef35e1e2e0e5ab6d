/*
 * Logging facade over Timber. initialize() plants the trees and keeps the file tree so its queue
 * can be flushed. Each level method sets a tag, then logs.
 */
package ru.cyleno.vaglauncher.core.logger

import android.content.Context
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

@Keep
object Logger {
    @Volatile
    private var fileLoggingTree: FileLoggingTree? = null

    var isEnabled = false

    fun i(tag: String, message: String) {
        // Timber's tag() applies only to the next log call on the current thread. The tag and the
        // log call must stay adjacent.
        Timber.apply {
            tag(tag)
            i(message)
        }
    }

    fun d(tag: String, message: String) {
        Timber.apply {
            tag(tag)
            d(message)
        }
    }

    fun w(tag: String, message: String, t: Throwable? = null) {
        Timber.apply {
            tag(tag)
            w(t, message)
        }
    }

    fun e(tag: String, message: String, t: Throwable?) {
        Timber.apply {
            tag(tag)
            e(t, message)
        }
    }

    fun addDelegate(tree: Timber.Tree) {
        Timber.plant(tree)
    }

    fun initialize(
        isDebug: Boolean,
        appContext: Context,
        scope: CoroutineScope,
        types: Set<ReleaseLoggerType>
    ) {
        // Debug builds get only DebugTree. Release builds get one tree per type in the set.
        if (isDebug) {
            Timber.plant(
                Timber.DebugTree()
            )
        } else {
            types.forEach { config ->
                when (config) {
                    ReleaseLoggerType.APPMETRICA -> {
                        Timber.plant(
                            AppMetricaReleaseTree(appContext)
                        )
                    }

                    ReleaseLoggerType.FIREBASE -> {
                        Timber.plant(
                            FirebaseCrashlyticsTree()
                        )
                    }
                }

            }

        }
        // The file tree is planted in both modes. A second initialize() plants another file tree,
        // and flushing reaches only the newest one.
        fileLoggingTree = FileLoggingTree(
            coroutineScope = scope,
            appContext = appContext
        )
        Timber.plant(fileLoggingTree!!)
    }

    fun flushPendingFileLogs() {
        // Does nothing before initialize().
        fileLoggingTree?.flushPendingLogs()
    }
}
