package app.widgets.cleanup

import app.custompage.CustomPageRepository
import app.custompage.DeletePageCoroutine
import app.custompage.LoadPageCoroutine
import di.Dependency
import app.model2.AndroidWidget
import kotlinx.coroutines.withContext
import app.layout.Filled
import ru.cyleno.vaglauncher.core.logger.Logger
import app.widget5.WidgetHostController
import app.widget2.WidgetReleaseReason

class DeleteCustomPageUseCase(
    private val repository: Dependency<CustomPageRepository>,
    private val widgetHostController: Dependency<WidgetHostController>,
) {
    /**
     * Releases the host ids of every AndroidWidget panel before the page is deleted, because the
     * panels on the stored page are where those ids come from. If no page is loaded, nothing is
     * released, but the delete still runs.
     */
    suspend fun deletePage(id: Long) {
        val repo = repository.get()
        val page = withContext(repo.dispatchers.io, LoadPageCoroutine(repo, id))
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
        // Deletion follows the release loop, so the page still exists while its ids are being
        // released.
        val deleteRepo = repository.get()
        withContext(deleteRepo.dispatchers.default, DeletePageCoroutine(deleteRepo, id))
    }

    internal companion object {
        const val tag = "DeleteCustomPageUseCase"
    }
}
