// Stand-in for the colours lowered bodies read from material3's ColorScheme as packed Longs (Color's bits): the
// shrinker named its colour fields in their declaration order (javap ColorScheme: primary the 1st, error the 23rd),
// so a is primary and w error.
package U

import androidx.compose.material3.ColorScheme

val ColorScheme.a: Long get() = primary.value.toLong()
val ColorScheme.w: Long get() = error.value.toLong()
