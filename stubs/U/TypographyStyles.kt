// Stand-in for material3's Typography as lowered bodies read its fields (R8 named them in declaration order:
// a displayLarge ... e headlineMedium, g titleLarge, h titleMedium, j bodyLarge, k bodyMedium); each hands on to
// that property.
package U

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

val Typography.e: TextStyle get() = headlineMedium
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
