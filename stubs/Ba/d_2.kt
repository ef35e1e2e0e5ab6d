// Stand-in for kotlin's NoWhenBranchMatchedException under its shrunk name Ba.d_2 (app/flow3/ActionReducer.kt
// throws it where a sealed state or action matches no branch).
package Ba

typealias d_2 = kotlin.NoWhenBranchMatchedException
