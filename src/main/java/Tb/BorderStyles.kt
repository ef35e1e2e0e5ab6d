package Tb

import J.e_2
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import gradients.GradientFactory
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
    val cornerShape: RoundedCornerShape = e_2.a(6f)

    /** A three-stop gray gradient background with a 2dp light-gray border, both shaped by [cornerShape]. */
    fun applyBorder(modifier: Modifier): Modifier {
        // Stops are used in array order, so the lighter middle stop sits between two darker ends.
        val gradient: Brush = GradientFactory.create(listOf(*arrayOf(
            q_2(G_2.d(0xFFB1B1B1)),
            q_2(G_2.d(0xFFC0C0C0)),
            q_2(G_2.d(0xFFB2B2B2)),
        )))

        // Background comes first so the border is drawn over it.
        return modifier
            // Gradient background
            .background(gradient, cornerShape)
            // Light-gray border
            .border(2.dp, M_2(G_2.d(0xFFDADADA)), cornerShape)
    }
}
