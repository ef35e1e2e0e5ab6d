// Gap: icons.ButtonIcons, an icon holder under R8's name that no jar holds, so this program's own.
// app/profile/ButtonComposables.kt:88 draws buttonIcon() in the loading button and no line names the art, so it
// hands back an empty 24 dp vector: the row keeps the icon's room and draws no made-up picture.
package icons

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object ButtonIcons {
    private val icon: ImageVector by lazy {
        ImageVector.Builder("ButtonIcon", 24.dp, 24.dp, 24f, 24f).build()
    }

    fun buttonIcon(): ImageVector = icon
}
