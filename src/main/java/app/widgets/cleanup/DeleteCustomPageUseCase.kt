/*
 * Deletes a custom page after releasing the host id of each AndroidWidget placed in its filled
 * panels. deletePage loads the page once, collects those widget ids, logs their count when there
 * are any, releases each with the PAGE_DELETED reason, and only then asks the repository to delete
 * the page.
 */
package app.widgets.cleanup

import app.custompage.CustomPageRepository
import dagger.Lazy
import javax.inject.Inject
import app.model2.AndroidWidget
import app.layout.Filled
import ru.cyleno.vaglauncher.core.logger.Logger
import app.widget5.WidgetHostController
import app.widget2.WidgetReleaseReason

class DeleteCustomPageUseCase @Inject constructor(
    private val repository: Lazy<CustomPageRepository>,
    private val widgetHostController: Lazy<WidgetHostController>,
) {
    suspend fun deletePage(id: Long) {
        val page = repository.get().loadPage(id)
        page?.panels
            ?.mapNotNull { panel ->
                (panel.content as? Filled)?.block?.feature as? AndroidWidget
            }
            ?.map { it.appWidgetId }
            ?.also { widgetIds ->
                if (widgetIds.isNotEmpty()) {
                    Logger.i(tag, "Releasing ${widgetIds.size} widget id(s) before deleting page $id")
                }
            }
            ?.forEach { widgetId ->
                widgetHostController.get().releaseAppWidgetId(widgetId, WidgetReleaseReason.PAGE_DELETED)
            }
        // This runs even when loadPage returned null, in which case no widget ids are released
        // first.
        repository.get().deletePage(id)
    }

    internal companion object {
        const val tag = "DeleteCustomPageUseCase"
    }
}
