// Stand-ins for compose-runtime names as R8 shrank them: T0_2 ProvidableCompositionLocal, h0_2 CompositionLocalMap.
package Z

typealias T0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
typealias h0_2 = androidx.compose.runtime.CompositionLocalMap

// n0_2 is the RecomposeScopeImpl that endRestartGroup hands back (Z.o's r), typed by the interface it answers as.
typealias n0_2 = androidx.compose.runtime.ScopeUpdateScope
