// Stand-ins for compose-ui's semantics under their shrunk names (package T0): j_2 is SemanticsConfiguration,
// v_2 SemanticsPropertyKey.
package T0

typealias j_2 = androidx.compose.ui.semantics.SemanticsConfiguration

typealias v_2 = androidx.compose.ui.semantics.SemanticsPropertyKey<*>
