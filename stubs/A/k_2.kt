// Stand-in for A.k_2, foundation's MutableInteractionSource (package androidx.compose.foundation.interaction), as
// the lowered clickable rows cast their remembered interaction source to it.
package A

typealias k_2 = androidx.compose.foundation.interaction.MutableInteractionSource
