/*
 * Supplies a three-argument composable body that picks its content by kind: kind 0 ignores its
 * scope and shows a material3 circular progress indicator with all defaults, while any other kind
 * hands the composer and the nickname string resource to G0_2.j and returns what that call gives
 * back.
 */
package app.consent

import androidx.compose.animation.AnimatedVisibilityScope as CapabilityContinuation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as SlotComposer
import androidx.fragment.app.G0_2
import ru.cyleno.vaglauncher.R
import kotlin.jvm.functions.Function3 as TriTransformer

class ContentLambda(
    @JvmField val kind: Int
) : TriTransformer<Any, Any, Any, Any> {
    /**
     * Every branch casts p2 to Composer and converts p3 to Int without using it, so a p3 that is
     * not a Number throws ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any = when (kind) {
        0 -> {
            p1 as CapabilityContinuation
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // Button2.render(null, 0L, 0f, 0L, 0, composer, 0, 31): material3's CircularProgressIndicator-LxG7B9w
            // (modifier, color, strokeWidth, trackColor, strokeCap), every default (mask 31).
            (@Composable { CircularProgressIndicator() } as (Composer, Int) -> Unit)(composer, 0)
            Unit
        }

        else -> {
            p1 as Boolean
            val composer = p2 as Composer
            (p3 as Number).toInt()
            val slots = composer as SlotComposer
            G0_2.j(slots, -842038916, R.string.feature_profile_ui_nickname, slots, false)
        }
    }

    companion object {
        @JvmField
        val visibilityInstance: ContentLambda = ContentLambda(0)

        @JvmField
        val nicknameInstance: ContentLambda = ContentLambda(1)
    }
}
