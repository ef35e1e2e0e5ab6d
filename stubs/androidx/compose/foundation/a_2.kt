// Stand-in for androidx.compose.foundation.a_2, foundation's BackgroundKt: b(modifier, color, shape) is
// Modifier.background(color, shape), the colour packed as the lowered callers pass it; e(modifier, enabled,
// onClickLabel, role, onClick, mask) is ClickableKt's clickable\$default (label and role left at their defaults);
// d(modifier, interactionSource, indication, enabled, onClickLabel, onClick, mask) its clickable-O2vRcR0\$default with
// an indication (the role R8 dropped; the lowered rows' mask 24 leaves label and role at their defaults).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(enabled = enabled, onClick = { onClick() })

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: Function0<*>?, mask: Int,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel = onClickLabel) { onClick?.invoke() }

    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
