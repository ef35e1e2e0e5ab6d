package app.widget4

import android.graphics.drawable.Drawable

/**
 * The catalogue picture WidgetPreviewLoader returns for a provider: its preview image when one
 * loads ([DrawableImage]), else its icon, which may be missing ([IconImage]).
 */
class DrawableImage(val drawable: Drawable)

class IconImage(val drawable: Drawable?)
