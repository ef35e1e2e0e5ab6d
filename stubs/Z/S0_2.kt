// Stand-in for Z.S0_2, compose-runtime's State as the lowered bodies type it (its value read by name).
package Z

typealias S0_2 = androidx.compose.runtime.State<Any?>
