package P

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** material's ButtonDefaults.elevation with its first three values, for the stand-in z_2.b (z_2.java). */
@Composable
fun buttonElevation(defaultElevation: Float, pressedElevation: Float, disabledElevation: Float): ButtonElevation =
    ButtonDefaults.elevation(defaultElevation.dp, pressedElevation.dp, disabledElevation.dp)
