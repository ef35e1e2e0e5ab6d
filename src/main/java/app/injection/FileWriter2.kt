package app.injection

import android.content.res.Resources
import android.graphics.drawable.Drawable

/**
 * The drawable side TelephonyProvider implements: the resource class it decodes to, the load of one drawable
 * and the ready callback (TelephonyProvider.kt:57-84); no other file names it.
 */
interface FileWriter2 {
    val resourceClass: Class<out Drawable?>

    fun loadDrawable(resources: Resources, resId: Int, theme: Resources.Theme?): Drawable?

    fun onResourceReady(resource: Drawable?)
}
