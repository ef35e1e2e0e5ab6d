// Stand-in for P.v0_2, compose material's RippleKt: a(mask, bounded) is ripple-H2RKhps$default(bounded, radius,
// color, mask) with the radius and colour R8 dropped (its callers leave them at their defaults); mask bit 0 set
// leaves bounded at its default, true. Hands on to material's ripple().
package P

import androidx.compose.material.ripple

object v0_2 {
    @JvmStatic fun a(mask: Int, bounded: Boolean): w0_2 = ripple(bounded = if (mask and 1 != 0) true else bounded)
}
