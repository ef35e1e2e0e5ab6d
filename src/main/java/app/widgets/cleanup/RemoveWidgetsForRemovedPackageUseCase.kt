/*
 * Sweeps every stored page for filled panels holding an AndroidWidget whose provider belongs to
 * the given package. For each match it releases that widget id with PACKAGE_REMOVED, then deletes
 * the panel by page id and panel index. Matches are counted so that one summary line can be logged
 * at the end.
 */
package app.widgets.cleanup

import android.content.ComponentName
import app.custompage.CustomPageRepository
import dagger.Lazy
import javax.inject.Inject
import app.model2.AndroidWidget
import app.layout.Filled
import ru.cyleno.vaglauncher.core.logger.Logger
import app.widget5.WidgetHostController
import app.widget2.WidgetReleaseReason

/**
 * Releases host slots and removes panels for AppWidget blocks whose provider package was uninstalled.
 */
class RemoveWidgetsForRemovedPackageUseCase @Inject constructor(
    private val repository: Lazy<CustomPageRepository>,
    private val widgetHostController: Lazy<WidgetHostController>,
) {
    suspend fun removeWidgetsForPackage(packageName: String) {
        val pages = repository.get().loadAllPages()
        var removed = 0

        for (page in pages) {
            for (panel in page.panels) {
                val content = panel.content
                if (content !is Filled) continue
                val feature = content.block.feature
                if (feature !is AndroidWidget) continue
                // The provider string is parsed as a flattened component name. A value that fails
                // to parse skips only this panel instead of stopping the whole sweep.
                val component = ComponentName.unflattenFromString(feature.provider) ?: continue
                if (component.packageName != packageName) continue

                widgetHostController.get().releaseAppWidgetId(feature.appWidgetId, WidgetReleaseReason.PACKAGE_REMOVED)
                repository.get().deletePanel(page.id, panel.index)
                removed++
            }
        }

        // Nothing is logged when no widget matched, for example when the package had no widgets
        // placed on any page.
        if (removed > 0) {
            Logger.i(tag, "Removed $removed widget block(s) for uninstalled package $packageName")
        }
    }

    internal companion object {
        const val tag = "RemoveWidgetsForRemovedPackageUseCase"
    }
}
