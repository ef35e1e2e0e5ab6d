// Stand-in for Z.n0_2, compose-runtime's RecomposeScopeImpl that endRestartGroup hands back (Z.o's r), typed by the
// interface it answers as: the class is internal to the runtime.
package Z

typealias n0_2 = androidx.compose.runtime.ScopeUpdateScope
