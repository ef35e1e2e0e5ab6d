package app.resources

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

class StringResources(
    private val appContext: Context,
) {
    /** The app context, for the colours the settings rows are tinted with. */
    val context: Context get() = appContext

    /**
     * Resolves the string resource through the app context, filling its placeholders from args in
     * order.
     */
    fun formatString(
        id: Int,
        vararg args: Any,
    ): String = appContext.getString(id, *args)

    /** A string with no placeholders, as the error-message mapper reads its fallbacks. */
    fun getString(id: Int): String = appContext.getString(id)

    /** The tint of a CAN data indicator's value icon (white, as the built indicator slots). */
    val indicatorTint: ColorStateList
        get() = ColorStateList.valueOf(ContextCompat.getColor(appContext, ru.cyleno.vaglauncher.R.color.white))
}
