// Gap: icons.ButtonIcons, an icon holder under R8's name that no jar holds, so this program's own.
// app/profile/ButtonComposables.kt:88 draws buttonIcon() in the loading button and no line names the art, so it
// hands back a plain placeholder: one solid circle in a 24 dp vector, tinted by the button like any icon.
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object ButtonIcons {
    private val icon: ImageVector by lazy {
        ImageVector.Builder("ButtonIcon", 24.dp, 24.dp, 24f, 24f)
            .addPath(
                PathBuilder().moveTo(12f, 4f).arcTo(8f, 8f, 0f, true, true, 11.99f, 4f).close().nodes,
                fill = SolidColor(Color.Black),
            )
            .build()
    }

    fun buttonIcon(): ImageVector = icon
}
