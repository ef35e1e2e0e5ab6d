// Stand-ins for compose-foundation-layout's arrangement types under their shrunk names (package C): i is
// Arrangement.Vertical, g_2 Arrangement.Horizontal.
package C

typealias i = androidx.compose.foundation.layout.Arrangement.Vertical

typealias g_2 = androidx.compose.foundation.layout.Arrangement.Horizontal

// f_2 is Arrangement.HorizontalOrVertical, the type of C.k_2.d (Arrangement.Center) as a column's
// arrangement names it (qrAuth/navigation/AuthNavigationUtils.kt:53).
typealias f_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical

// z_2 and h0_2 are the column's and the row's MeasurePolicy (C.y_2.a, C.f0_2.a).
typealias z_2 = androidx.compose.ui.layout.MeasurePolicy
typealias h0_2 = androidx.compose.ui.layout.MeasurePolicy
