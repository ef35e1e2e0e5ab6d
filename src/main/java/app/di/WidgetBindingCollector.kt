/*
 * Gets the reconciler from activity.widgetBindingReconciler on each call, then runs reconcile on
 * its IO dispatcher, suspending the caller until it returns.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.MainActivity

class WidgetBindingCollector(
    val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reconciler = activity.widgetBindingReconciler.get()
        withContext(reconciler.dispatchers.io) {
            reconciler.reconcile()
        }
    }
}
