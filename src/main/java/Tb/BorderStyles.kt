package Tb

import J.d_2
import J.e_2
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import gradients.GradientFactory
import o8.p_2
import t0.G_2
import t0.M_2
import t0.q_2

/** Shared background and border styling. */
object BorderStyles {

    /**
     * Shared by the background and the border so the border outline follows the filled area
     * exactly.
     */
    @JvmField
    val cornerShape: d_2 = e_2.a(6)

    /** A three-stop gray gradient background with a 2dp light-gray border, both shaped by [cornerShape]. */
    fun applyBorder(modifier: Modifier): Modifier {
        // Stops are used in array order, so the lighter middle stop sits between two darker ends.
        val gradient: Brush = GradientFactory.create(p_2.E0(arrayOf(
            q_2(G_2.d(0xFFB1B1B1)),
            q_2(G_2.d(0xFFC0C0C0)),
            q_2(G_2.d(0xFFB2B2B2)),
        )))

        // Background comes first so the border is drawn over it.
        return modifier
            // Gradient background
            .background(gradient, cornerShape)
            // Light-gray border
            .then(BorderModifierNodeElement(2.dp, M_2(G_2.d(0xFFDADADA)), cornerShape))
    }
}
