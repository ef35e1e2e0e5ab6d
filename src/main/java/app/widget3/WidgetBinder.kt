package app.widget3

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.analytics.WidgetBindFailed
import app.model2.AndroidWidget
import app.widget2.WidgetCatalogEntry
import app.widget2.WidgetReleaseReason
import app.widget5.WidgetHostController
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * Puts a picked catalog widget on a page: a new id from the launcher's host, bound to the
 * provider (at once when the launcher may bind widgets, else after the system's consent dialog),
 * then the provider's configure activity when it has one. Written from the bind flow of
 * app/ui/compose4/ViewHelpers.bindWidget, which is not in the build. The id is released whenever
 * the flow ends without a widget (refusal, a failed configure, or the composition going away),
 * so no bound id is left that no block holds.
 */
class WidgetBinder(
    private val hostController: WidgetHostController,
    private val analytics: AnalyticsTracker,
    private val consent: PendingRequest,
    private val configureBridge: WidgetConfigureBridge,
) {
    /** The placed widget, or null when it was not added (the user was told why). */
    suspend fun bind(entry: WidgetCatalogEntry, activity: Activity): AndroidWidget? {
        val appWidgetId = hostController.host().allocateAppWidgetId()
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            Logger.e(TAG, "allocateAppWidgetId() returned INVALID_APPWIDGET_ID, provider=${entry.provider.flattenToShortString()}", null)
            return null
        }
        Logger.i(TAG, "Binding appWidgetId=$appWidgetId provider=${entry.provider.flattenToShortString()}")
        var handled = false
        try {
            val stage = requestBind(entry.provider, appWidgetId, AppWidgetManager.getInstance(activity))
            if (stage != null) {
                rollback(appWidgetId, stage, activity)
                handled = true
                return null
            }
            if (entry.requiresConfiguration) {
                val result = configureBridge.launchConfigure(hostController, activity, appWidgetId)
                // Only RESULT_OK keeps the widget; a cancel or no result releases the id.
                if (result == null || result.resultCode != Activity.RESULT_OK) {
                    Logger.w(TAG, "Configure activity did not return RESULT_OK, appWidgetId=$appWidgetId", null)
                    hostController.releaseAppWidgetId(appWidgetId, WidgetReleaseReason.BIND_ROLLBACK)
                    handled = true
                    return null
                }
            }
            Logger.i(TAG, "Widget added appWidgetId=$appWidgetId provider=${entry.provider.flattenToShortString()}")
            handled = true
            return AndroidWidget(appWidgetId, entry.provider.flattenToString())
        } finally {
            // Still unhandled only when something threw or the flow was cancelled.
            if (!handled) hostController.releaseAppWidgetId(appWidgetId, WidgetReleaseReason.BIND_ROLLBACK)
        }
    }

    /** The configure activity of a placed [widget] again; true when it returned RESULT_OK. */
    suspend fun reconfigure(widget: AndroidWidget, activity: Activity): Boolean {
        val result = configureBridge.launchConfigure(hostController, activity, widget.appWidgetId)
        Logger.i(TAG, "Reconfigure appWidgetId=${widget.appWidgetId} resultCode=${result?.resultCode}")
        return result?.resultCode == Activity.RESULT_OK
    }

    /** Null when the id is bound; else the stage that refused. */
    private suspend fun requestBind(provider: ComponentName, appWidgetId: Int, manager: AppWidgetManager): String? {
        val direct = runCatching { manager.bindAppWidgetIdIfAllowed(appWidgetId, provider) }
        direct.exceptionOrNull()?.let {
            Logger.e(TAG, "bindAppWidgetIdIfAllowed threw, appWidgetId=$appWidgetId", it)
            return "direct_bind"
        }
        if (direct.getOrDefault(false)) return null
        val bindIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, provider)
        val result = runCatching { consent.launch(bindIntent) }
        result.exceptionOrNull()?.let {
            Logger.e(TAG, "ACTION_APPWIDGET_BIND consent dialog failed, appWidgetId=$appWidgetId", it)
            return "consent_dialog"
        }
        return if (result.getOrThrow().resultCode == Activity.RESULT_OK) null else "consent_dialog"
    }

    private fun rollback(appWidgetId: Int, stage: String, activity: Activity) {
        Logger.w(TAG, "Bind rolled back appWidgetId=$appWidgetId stage=$stage", null)
        hostController.releaseAppWidgetId(appWidgetId, WidgetReleaseReason.BIND_ROLLBACK)
        analytics.track(WidgetBindFailed(stage))
        // Only a refused consent is "denied"; a bind the system cannot do is "not supported".
        val message = if (stage == "consent_dialog") R.string.custom_page_widget_bind_denied else R.string.custom_page_widget_not_supported
        Toast.makeText(activity, activity.getString(message), Toast.LENGTH_SHORT).show()
    }

    private companion object {
        const val TAG = "WidgetBind"
    }
}
