package app.widget4

import android.graphics.drawable.Drawable

/**
 * A loaded widget preview: the provider's preview image, drawn over the whole frame
 * ([CanTraceLoadingState]), or only its icon, drawn small in the middle ([IconPreviewState]).
 * Null while loading.
 */
sealed interface CanTraceState {
    val drawable: Drawable
}

data class CanTraceLoadingState(override val drawable: Drawable) : CanTraceState

data class IconPreviewState(override val drawable: Drawable) : CanTraceState
