package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A list row drawn as a light rounded tile, so the dark text the rows are written with reads on
 * the dark screen frame.
 */
fun Modifier.listItemStyle(): Modifier = clip(RoundedCornerShape(12.dp)).background(Color(0xFFEEEEEE))
