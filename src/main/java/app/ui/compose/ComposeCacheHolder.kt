/*
 * Supplies a C.z_2 built from an arrangement and an alignment. The default pair always gets the
 * single defaultValue. Any other pair is read back through H, and a new C.z_2 is built and passed
 * to e0 only when the flag bits or g report a change, or when H returns Z.k_2.a.
 */
package app.ui.compose

import androidx.compose.runtime.Composer

object ComposeCacheHolder {

    @JvmField
    val defaultValue
            = C.z_2(C.k_2.c, m0.c_2.m)

    // Returns the shared policy for the default arguments, else a remembered one
    @JvmStatic
    fun remember(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changedFlags: Int): C.z_2 {
        if (arrangement == C.k_2.c && alignment == m0.c_2.m) {
            val impl = composer as Z.o
            impl.T(346089448)
            impl.p(false)
            return defaultValue
        }
        val impl = composer as Z.o
        impl.T(346143295)
        // The 0xe bits decide arrangement: changedFlags 4 forces a rebuild, 2 rules one out, and 0
        // leaves it to g(arrangement). The 0x70 bits do the same for alignment with 32, 16 and 0.
        val flagsChanged = ((changedFlags and 0xe xor 6) > 4 && impl.g(arrangement) || (changedFlags and 6) == 4)
        val flagsChanged2 = ((changedFlags and 0x70 xor 0x30) <= 32 || !impl.g(alignment)) && (changedFlags and 0x30) != 32
        val changed = flagsChanged || !flagsChanged2
        var r = impl.H()
        if (changed || r === Z.k_2.a) {
            r = C.z_2(arrangement, alignment)
            impl.e0(r)
        }
        val measurePolicy = r as C.z_2
        impl.p(false)
        return measurePolicy
    }
}
