// Stand-in for U.M_2, material3's ColorScheme under its shrunk name, and the colours lowered bodies read from it as
// packed Longs (Color's bits): the shrinker named its colour fields in their declaration order (javap ColorScheme:
// primary the 1st, error the 23rd), so a is primary and w error.
package U

import androidx.compose.material3.ColorScheme

typealias M_2 = ColorScheme

val ColorScheme.a: Long get() = primary.value.toLong()
val ColorScheme.w: Long get() = error.value.toLong()
