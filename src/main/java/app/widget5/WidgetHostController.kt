package app.widget5

import android.app.Activity
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.content.Context
import android.util.SparseArray
import app.widget2.WidgetReleaseReason
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * The launcher's single [AppWidgetHost] (log tag "WidgetHostControllerImpl"). One host for the
 * whole app: widget ids allocated by it are stored in custom-page blocks, so every page, the bind
 * flow and the cleanup use cases must ask the same host. MainActivity starts and stops listening
 * with its own start/stop.
 */
@Singleton
class WidgetHostController @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    val appWidgetHost: AppWidgetHost by lazy { AppWidgetHost(context, HOST_ID) }

    /**
     * Views made for an id are kept, so a page that is composed again shows the same view instead
     * of asking the host for a new one (which would drop the widget's current RemoteViews).
     */
    val hostViews = SparseArray<AppWidgetHostView>()

    fun host(): AppWidgetHost = appWidgetHost

    /**
     * Gives the id back to the system and forgets its view. An id that cannot be deleted is only
     * logged: the startup reconciliation reports what is left over.
     */
    fun releaseAppWidgetId(appWidgetId: Int, reason: WidgetReleaseReason) {
        Logger.i(TAG, "releaseAppWidgetId appWidgetId=$appWidgetId reason=$reason")
        hostViews.remove(appWidgetId)
        runCatching { appWidgetHost.deleteAppWidgetId(appWidgetId) }
            .onFailure { Logger.e(TAG, "deleteAppWidgetId($appWidgetId) failed", it) }
    }

    /**
     * Starts the provider's configure activity for [appWidgetId]; false when the system refuses
     * (the provider has no configure activity or it is not exported).
     */
    fun startConfigureActivity(activity: Activity, appWidgetId: Int, requestCode: Int): Boolean =
        runCatching {
            appWidgetHost.startAppWidgetConfigureActivityForResult(activity, appWidgetId, 0, requestCode, null)
        }.onFailure {
            Logger.e(TAG, "startAppWidgetConfigureActivityForResult failed, appWidgetId=$appWidgetId", it)
        }.isSuccess

    private companion object {
        const val TAG = "WidgetHostControllerImpl"

        /** The host id the launcher's widget ids are registered under. */
        const val HOST_ID = 1024
    }
}
