package app.theme

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** material3's Icon with its default modifier and tint, for the stand-in IconComponent.render (IconComponent.java). */
@Composable
fun iconComponent(icon: ImageVector, contentDescription: String?) {
    Icon(imageVector = icon, contentDescription = contentDescription)
}
