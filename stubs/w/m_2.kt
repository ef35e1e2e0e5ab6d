// Stand-in for w.m_2, compose-foundation's OverscrollEffect (experimental in foundation 1.7).
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package w

typealias m_2 = androidx.compose.foundation.OverscrollEffect
