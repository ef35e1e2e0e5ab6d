// Stand-in for P.w0_2, compose material's RippleNodeFactory (private to material's Ripple.kt): the type of the
// ripple P.v0_2.a returns, held as the foundation IndicationNodeFactory that material's public ripple() returns.
package P

typealias w0_2 = androidx.compose.foundation.IndicationNodeFactory
