package scope

import android.widget.ImageView

// RestoredBaseline, the image's source, and its two kinds AndroidResource (first commit) and
// FileResource are Java classes of this package.

/** Asks for the cross-fade the loader applies when a request lists it in its includes. */
data object CacheEnabled

/** Mirror the image horizontally; the loader takes the flips from a request's excludes. */
data object HorizontalFlipTransform

data object VerticalFlipTransform

/**
 * One image to show: its node holds the source (parent), the fallback drawable (root) and the
 * options (includes, excludes). A node is built by ScopeNode, copying another request's node and
 * then letting a builder change it.
 */
class ImageRequest(@JvmField val node: ScopeNode) {

    /** The node under the name the loader reads. */
    val scope: ScopeNode get() = node

    val parentNode: RestoredBaseline? get() = node.parent

    /** The image to load: the source, or the fallback when the request names no source. */
    fun source(): RestoredBaseline =
        node.parent ?: node.root ?: throw IllegalStateException("Image request has neither a source nor a fallback")
}

/** Loads a request into a view (the app's implementation uses Glide). */
interface ImageLoader {
    fun load(request: ImageRequest, view: ImageView)
}
