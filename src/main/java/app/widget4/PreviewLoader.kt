/*
 * Loads one provider's preview drawable on the io dispatcher and publishes it to a Compose state
 * that WidgetPreview reads to choose how to draw it.
 */
package app.widget4

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import app.concurrency.AppDispatchers
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

class PreviewLoader(
    private val info: AppWidgetProviderInfo?,
    private val context: Context,
    private val loader: AppDispatchers,
    private val state: MutableState<CanTraceState?>
) {
    /** Грузит превью провайдера в фоне и кладёт результат в [state]; без провайдера — null. */
    suspend fun run() {
        state.value = info?.let {
            withContext(loader.io) {
                // A non-null preview image becomes CanTraceLoadingState; otherwise the provider
                // icon is wrapped in IconPreviewState.
                it.loadPreviewImage(context, 0)?.let { preview -> CanTraceLoadingState(preview) }
                    ?: IconPreviewState(it.loadIcon(context, 0))
            }
        }
    }
}
