// Stand-ins for compose-foundation-layout's measure policies under their shrunk names (package C): z_2 and h0_2 are
// the column's and the row's MeasurePolicy (C.y_2.a, C.f0_2.a).
package C

typealias z_2 = androidx.compose.ui.layout.MeasurePolicy
typealias h0_2 = androidx.compose.ui.layout.MeasurePolicy
