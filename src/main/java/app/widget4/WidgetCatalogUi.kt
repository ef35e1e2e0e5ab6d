/*
 * Holds the Compose pieces for one catalog row. WidgetItem lays out a preview beside the widget
 * label and cell size. WidgetPreview keeps a per-component state that a PreviewLoader fills in the
 * background. It then draws the result through an ImageView hosted in AndroidView.
 */
package app.widget4

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.concurrency.AppDispatchers
import app.ui.compose.focusHighlight
import app.widget2.WidgetCatalogEntry
import ru.cyleno.vaglauncher.R

/** Общие примитивы UI каталога: элемент списка и отрисовка превью. */
internal object WidgetCatalogUi {

    /**
     * Used for the row text; the size line uses the same color at 60% alpha.
     */
    val primaryColor: Color = Color(0xFF212121)
    /**
     * Background of the preview frame, visible around the icon and while nothing is loaded.
     */
    val accentColor: Color = Color(0xFFD8D8D8)

    /**
     * Один элемент каталога: превью, название виджета и его размер в ячейках.
     */
    @Composable
    fun WidgetItem(
        entry: WidgetCatalogEntry,
        info: AppWidgetProviderInfo?,
        context: Context,
        loader: AppDispatchers,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ){
        // clickable and focusHighlight are applied before padding, so the touch area also covers
        // the 16dp inset.
        Row(
            modifier.fillMaxWidth().clickable(onClick = onClick).focusHighlight().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The width is fixed at 96dp and the height follows the aspect ratio, so a 4×2 entry
            // is 48dp tall.
            WidgetPreview(entry, info, context, loader, Modifier.width(96.dp))
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text column all width left after the preview and spacer.
            Column(Modifier.weight(1f)) {
                Text(entry.label, color = primaryColor, style = MaterialTheme.typography.bodyLarge)
                Spacer(Modifier.height(4.dp))
                Text(
                    stringResource(R.string.custom_page_widget_size_mask, entry.declaredCellWidth, entry.declaredCellHeight),
                    color = primaryColor.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * Превью виджета в рамке с пропорциями его ячеек. Drawable грузится в фоне при смене провайдера;
     * готовое превью растягивается на всю рамку, иконка рисуется значком 36dp по центру.
     */
    @Composable
    fun WidgetPreview(entry: WidgetCatalogEntry, info: AppWidgetProviderInfo?, context: Context, loader: AppDispatchers, modifier: Modifier) {
        val component = entry.provider
        // Keyed on component, so a new provider gets a fresh null state and never shows the
        // previous entry's drawable.
        val image = remember(component) { mutableStateOf<CanTraceState?>(null) }
        // Restarts only when component changes, cancelling the previous load; changes to info,
        // context or loader alone do not start a new load.
        LaunchedEffect(component) {
            PreviewLoader(info, context, loader, image).run()
        }
        Box(
            modifier
                .aspectRatio((entry.declaredCellWidth.toFloat() / entry.declaredCellHeight).coerceIn(0.45f, 2.4f))
                .clip(RoundedCornerShape(8.dp))
                .background(accentColor),
            contentAlignment = Alignment.Center,
        ) {
            when(val r = image.value) {
                is CanTraceLoadingState -> PreviewImage(r.drawable, Modifier.fillMaxSize())
                is IconPreviewState -> PreviewImage(r.drawable, Modifier.size(36.dp))
                // With no result yet, or no provider info, only the empty accent frame is drawn.
                null -> {}
            }
        }
    }

    /** Отрисовка drawable через ImageView. */
    @Composable
    internal fun PreviewImage(drawable: Drawable, modifier: Modifier) {
        // The factory creates the ImageView once, and the update block sets the drawable again on
        // each recomposition.
        AndroidView({ ImageView(it) }, modifier) { it.setImageDrawable(drawable) }
    }
}
