package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** The drawable [resId] of [context] in [theme], as TelephonyProvider.loadDrawable asks for it. */
fun Context.loadDrawableCompat(context: Context, resId: Int, theme: Resources.Theme?): Drawable? =
    ResourcesCompat.getDrawable(context.resources, resId, theme)
