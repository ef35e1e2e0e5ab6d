// Stand-in for h0.b_2, compose-runtime's ComposableLambda (the lambda rememberComposableLambda hands out).
package h0

typealias b_2 = androidx.compose.runtime.internal.ComposableLambda
