// Stand-in for C.a0_2, foundation-layout's PaddingValues (the padding a scaffold hands its content).
package C

typealias a0_2 = androidx.compose.foundation.layout.PaddingValues
