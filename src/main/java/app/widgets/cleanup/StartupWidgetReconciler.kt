/*
 * At startup, compares the widget ids the AppWidgetHost reports as allocated with the
 * AndroidWidget ids referenced by stored pages. It only logs the outcome and changes neither side.
 * reconcile reads the host ids first and returns early when they are unavailable. Otherwise it
 * gathers the page ids into a set and logs either a match or both set differences.
 */
package app.widgets.cleanup

import android.os.Build
import app.concurrency.AppDispatchers
import app.custompage.CustomPageRepository
import dagger.Lazy
import javax.inject.Inject
import app.model2.AndroidWidget
import app.layout.Filled
import ru.cyleno.vaglauncher.core.logger.Logger
import app.widget5.WidgetHostController

class StartupWidgetReconciler @Inject constructor(
    val repository: Lazy<CustomPageRepository>,
    val widgetHostController: Lazy<WidgetHostController>,
    val dispatchers: AppDispatchers,
) {
    suspend fun reconcile() {
        val hostController = widgetHostController.get()
        // AppWidgetHost.getAppWidgetIds() is only available from API 26
        val savedWidgetIds: Set<Int>? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            null
        } else {
            // If the host call throws, the error is logged and turned into null, so it takes the
            // same skip path as API levels below 26.
            runCatching { hostController.appWidgetHost.appWidgetIds.toSet() }
                .onFailure { Logger.e("WidgetHostControllerImpl", "getAppWidgetIds() упал", it) }
                .getOrNull()
        }
        if (savedWidgetIds == null) {
            Logger.d(tag, "boundAppWidgetIds() == null (API < 26) — startup reconciliation skipped")
            return
        }

        val pages = repository.get().loadAllPages()
        val liveWidgetIds = pages.asSequence()
            .flatMap { it.panels.asSequence() }
            .mapNotNull { panel -> (panel.content as? Filled)?.block?.feature as? AndroidWidget }
            .map { it.appWidgetId }
            .toSet()

        // Holds ids referenced by pages that the host does not report. For example, page ids {1,2}
        // and host ids {2,3} give {1} here and {3} on the next line.
        val savedButNotLive = liveWidgetIds - savedWidgetIds
        val liveButNotSaved = savedWidgetIds - liveWidgetIds
        if (savedButNotLive.isEmpty() && liveButNotSaved.isEmpty()) {
            Logger.d(tag, "Startup widget id reconciliation: ${liveWidgetIds.size} saved id(s), no mismatch")
        } else {
            Logger.w(
                tag,
                "Startup widget id mismatch: savedButNotLive=$savedButNotLive liveButNotSaved=$liveButNotSaved",
            )
        }
    }

    internal companion object {
        const val tag = "WidgetBindingReconciler"
    }
}
