package app.ui.badge

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.model.LoadedSettings
import app.settings5.SettingsStore
import scope.AndroidResource
import scope.CacheEnabled
import scope.FileResource
import scope.ImageLoader
import scope.ImageRequest
import scope.ScopeNode

/** The car picture of a custom page's car-image block (CarImageBlock). */
object Badge {

    /**
     * The user's own car picture when one is set, otherwise the chosen style's car; the settings are
     * read once when the block enters composition, so a new choice shows on the page's next visit.
     */
    @Composable
    fun Content(settings: SettingsStore, imageLoader: ImageLoader, modifier: Modifier) {
        val loaded = produceState<LoadedSettings?>(null, settings) { value = settings.loadSettings() }.value
        AndroidView(
            factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER } },
            modifier = modifier,
            update = { view ->
                if (loaded != null) {
                    val node = ScopeNode(null, { node: ScopeNode ->
                        node.parent = loaded.customCarImagePath?.takeIf { it.isNotBlank() }?.let(::FileResource)
                        node.root = AndroidResource(loaded.carImageRes)
                        node.includes.add(CacheEnabled)
                    }, 1)
                    imageLoader.load(ImageRequest(node), view)
                }
            },
        )
    }
}
