// Stand-ins for compose-foundation-layout's arrangement types under their shrunk names (package C): i is
// Arrangement.Vertical, g_2 Arrangement.Horizontal.
package C

typealias i = androidx.compose.foundation.layout.Arrangement.Vertical

typealias g_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
