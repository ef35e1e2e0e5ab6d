// Stand-in for y.l_2, compose-foundation's FlingBehavior.
package y

typealias l_2 = androidx.compose.foundation.gestures.FlingBehavior
