/*
 * Turns a scope ImageRequest into a Glide request and starts it into an ImageView. load picks the
 * source from the request and takes a fallback from the scope's root. It then applies a cross-fade
 * and flip transformations from the scope's modifier lists before calling into. loadUri is a fixed
 * path for a URI, with a placeholder, a cross-fade and a size override.
 */
package app.launcher

import android.net.Uri
import android.widget.ImageView
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.cyleno.vaglauncher.core.logger.Logger
import scope.AndroidResource
import scope.CacheEnabled
import scope.FileResource
import scope.HorizontalFlipTransform
import scope.ImageLoader
import scope.ImageRequest
import scope.VerticalFlipTransform

class ImageLoaderImpl : ImageLoader {

    /**
     * Each flip is created on first use and reused by every load on this loader, so all loads
     * share one transformation instance and its mutex.
     */
    private val horizontalFlip by lazy { FlipTransformation(DashboardFragment.HORIZONTAL) }
    private val verticalFlip by lazy { FlipTransformation(DashboardFragment.VERTICAL) }

    override fun load(request: ImageRequest, view: ImageView) {
        val requestManager = Glide.with(view)
        var glideRequestBuilder = when (val source = request.source()) {
            is AndroidResource -> requestManager.load(source.drawableId)
            is FileResource -> requestManager.load(source.path.toUri())
        }
        val node = request.scope
        val node2 = node.root

        // Only a drawable resource id can become Glide's fallback. A file root is logged, and the
        // request goes on without a fallback.
        if (node2 is AndroidResource) {
            glideRequestBuilder = glideRequestBuilder.fallback(node2.drawableId)
        } else if (node2 is FileResource) {
            Logger.w(TAG, "Fallback cannot be a local file")
        }

        // distinct keeps a modifier that is listed more than once from being applied twice.
        node.includes.distinct().forEach { modifier ->
            when (modifier) {
                CacheEnabled -> glideRequestBuilder.transition(DrawableTransitionOptions.withCrossFade())
            }
        }
        node.excludes.distinct().forEach { modifier ->
            when (modifier) {
                HorizontalFlipTransform -> glideRequestBuilder.transform(horizontalFlip)
                VerticalFlipTransform -> glideRequestBuilder.transform(verticalFlip)
            }
        }
        glideRequestBuilder.into(view)
    }

    fun loadUri(imageView: ImageView, uri: Uri, placeholder: Int) {
        // The request is sized to the view's measured width and height at the moment of the call.
        Glide.with(imageView)
            .load(uri)
            .placeholder(placeholder)
            .override(imageView.measuredWidth, imageView.measuredHeight)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    private companion object {
        const val TAG = "ImageLoaderImpl"
    }
}
