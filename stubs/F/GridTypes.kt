// Stand-ins for compose-foundation's lazy grid types under their shrunk names (package F): a_2 is GridCells,
// x_2 LazyGridState.
package F

typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells

typealias x_2 = androidx.compose.foundation.lazy.grid.LazyGridState
