/*
 * An Android Handler that runs the Runnable stored in callbacks under a message's what code, and
 * otherwise falls back to default Handler handling.
 */
package ru.pellalor.platform.clickstream.clickstreamlite.internal.utils.timer

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class RunnableHandler(looper: Looper) : Handler(looper), Timer {

    val callbacks = LinkedHashMap<Int, Runnable>()

    override fun handleMessage(msg: Message) {
        if (callbacks.containsKey(msg.what)) {
            callbacks[msg.what]?.run()
            return
        }

        super.handleMessage(msg)
    }
}
