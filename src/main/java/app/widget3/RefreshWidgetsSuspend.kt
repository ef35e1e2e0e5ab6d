/*
 * Holds the collaborators for binding a widget from construction on. When called as a suspending
 * function, it looks up the AppWidgetManager for the held context and hands it, with the rest, to
 * ViewHelpers.bindWidget. The two PendingRequest values and the configure bridge pass through as
 * they are, so their continuations are set and cleared elsewhere.
 */
package app.widget3

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import app.analytics.AnalyticsTracker
import app.ui.compose4.ViewHelpers
import app.widget2.WidgetCatalogEntry
import app.widget5.WidgetHostController
import functional.Transformer

class RefreshWidgetsSuspend(
    private val updater: WidgetCatalogEntry,
    private val owner: Activity,
    private val context: Context,
    private val configurer: WidgetHostController,
    private val store: AnalyticsTracker,
    private val pendingRequest: PendingRequest,
    private val pendingUpdate: PendingRequest,
    private val configureBridge: WidgetConfigureBridge,
    private val settings: Transformer,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke() {
        // The manager is fetched on each call, not stored, so each invocation gets it from the
        // context given at construction.
        val widgetManager = AppWidgetManager.getInstance(context)
        ViewHelpers.bindWidget(
            updater, owner, widgetManager, configurer, store, pendingRequest, pendingUpdate,
            configureBridge, settings, onComplete,
        )
    }
}
