/*
 * Bridges store events into a ProcessScope: an observer built from two scope callbacks subscribes
 * to the store, and the subscription is disposed when awaitClose ends.
 */
package app.viewmodel

import callbacks.ScopeAction
import callbacks.ScopeConsumer
import channels.ProcessScope
import helpers.awaitClose
import mvi.MviViewModel
import observers.CallbackObserver

class StoreObserver(val store: MviViewModel) {

    suspend fun ProcessScope.observe() {
        val observer = CallbackObserver(ScopeConsumer(this, 26), ScopeAction(this, 28))
        val subscription
                = store.subscribe(observer)
        awaitClose(subscription::dispose)
    }
}
