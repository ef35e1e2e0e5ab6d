package app.widget5

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.content.Context
import app.widget2.WidgetReleaseReason
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * The launcher's one app-widget host: MainActivity starts and stops its listening with the
 * activity, the widget pages allocate ids and make the views from it, and the views made for an
 * id are kept in [hostViews] so every page showing that widget shares one view.
 */
@Singleton
class WidgetHostController @Inject constructor(@ApplicationContext context: Context) {

    val appWidgetHost = AppWidgetHost(context, HOST_ID)

    val hostViews = HashMap<Int, AppWidgetHostView?>()

    fun host(): AppWidgetHost = appWidgetHost

    /** Gives an id back to the system (the widget was not bound, or it was removed). */
    fun releaseAppWidgetId(appWidgetId: Int, reason: WidgetReleaseReason) {
        Logger.i(TAG, "releaseAppWidgetId($appWidgetId): $reason")
        hostViews.remove(appWidgetId)
        appWidgetHost.deleteAppWidgetId(appWidgetId)
    }

    private companion object {
        const val TAG = "WidgetHostControllerImpl"
        const val HOST_ID = 1024
    }
}
