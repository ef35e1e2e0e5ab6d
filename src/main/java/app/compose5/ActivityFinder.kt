/*
 * Reads the context provided through LocalContext for a composition and unwraps ContextWrapper
 * layers until it reaches an Activity, returning null when the chain ends first; FINDER is one
 * shared, stateless instance.
 */
package app.compose5

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.platform.LocalContext
import functional.Transformer
import runtime.CompositionContext
import runtime.CompositionLocalAccess

class ActivityFinder : Transformer<CompositionContext, Activity?> {
    override fun invoke(compositionContext: CompositionContext): Activity? {
        var context: Context? = CompositionLocalAccess.valueOf(compositionContext, LocalContext) as Context?
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    companion object {
        @JvmField
        val FINDER: ActivityFinder = ActivityFinder()
    }
}
