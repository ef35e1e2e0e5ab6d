/*
 * Supplies the content of a Coil SubcomposeAsyncImage for a contact avatar and chooses between two
 * drawings based on the painter's state. A successful load draws the fetched painter directly.
 * Every other state builds a container node with a background color, then draws the ic_contact_l
 * drawable inside it, tinted. Both the colors and the dimensions come from composition locals on
 * composerImpl.
 */
package ru.evtatia.sdk.auth.passport.presentation

import C.r_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.ContentScale
import L0.B_2
import S6.u0_2
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import Z.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.SubcomposeAsyncImageScope

import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.router.account.ImageComposable
import t0.G_2

object ContactIconSubcomposeContent : (SubcomposeAsyncImageScope, Composer, Int) -> Unit {
    override fun invoke(scope: SubcomposeAsyncImageScope, composer: Composer, changed: Int) {
        val composerImpl = composer as Z.o
        // When the bits under mask 6 of changed are clear, dirty gains 4 if composerImpl.g(scope)
        // returns true and 2 otherwise. For example, changed 16 with g false gives dirty 18. Since
        // 18 and 0x13 is 18, the skip test below can then pass if x() also returns true.
        val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.g(scope)) 4 else 2) else changed
        // Nothing changed since the last composition: skip the content
        if ((dirty and 0x13) == 18 && composerImpl.x()) {
            composerImpl.N()
            return
        }
        val loadedPainter = scope.painter
        val result = loadedPainter.state
        val contentScale: ContentScale = J0.j_2.a
        val baseModifier: Modifier = Modifier
        // Only AsyncImagePainter.State.Success draws the loaded painter, so the Empty, Loading and
        // Error states all fall through to the placeholder branch.
        if (result is coil.compose.AsyncImagePainter.State.Success) {
            composerImpl.T(1782803747)
            composerImpl.T(-943981937)
            val dimens = composerImpl.k(xf.g_2.b) as xf.b_2
            composerImpl.p(false)
            // Both branches build the image modifier the same way, from dimens.Q and J.e_2.a. Both
            // also pass contentScale and a null second argument, so the loaded picture and the
            // placeholder are laid out alike.
            ImageComposable.image(
                loadedPainter,
                null,
                u0_2.Q(androidx.compose.foundation.layout.d_2.m(baseModifier, dimens.Q), J.e_2.a),
                null,
                contentScale,
                0.0f,
                null,
                composerImpl,
                24624,
                104
            )
            composerImpl.p(false)
        } else {
            composerImpl.T(1783125031)
            composerImpl.T(688974506)
            val colorsLocal: ProvidableCompositionLocal<*> = xf.g_2.a
            val colors = composerImpl.k(colorsLocal) as xf.k_2
            composerImpl.p(false)
            // The container's background comes from colors.c.i.c. The icon inside it is tinted
            // with colors.c.i.f, which is read later through the same colorsLocal.
            val backgroundModifier: Modifier = androidx.compose.foundation.a_2.b(baseModifier, colors.c.i.c, G_2.a)
            val measurePolicy: MeasurePolicy = r_2.d(m0.c_2.a, false)
            val compoundKey = composerImpl.P
            val localMap: CompositionLocalMap = composerImpl.m()
            val materializedModifier: Modifier = m0.a_2.c(composerImpl, backgroundModifier)
            val nodeCompanion = L0.j_2.M
            val constructor: B_2 = L0.i.b
            // Container node holding the placeholder icon
            composerImpl.X()
            // The same composerImpl.O flag is checked again below, so whenever this branch takes
            // the constructor path, the compoundKey write also runs.
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            val setKeyHash: L0.h_2 = z5.a_2.n(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
            // The key is written either under that flag or when composerImpl.H() no longer equals
            // the compoundKey captured before the node was entered.
            if (composerImpl.O || composerImpl.H() != compoundKey) {
                zb.a_2.d(compoundKey, composerImpl, compoundKey, setKeyHash)
            }
            Z.b_2.x(L0.i.c, composerImpl, materializedModifier)
            composerImpl.T(-943981937)
            val dimens = composerImpl.k(xf.g_2.b) as xf.b_2
            composerImpl.p(false)
            val iconModifier: Modifier = u0_2.Q(androidx.compose.foundation.layout.d_2.m(baseModifier, dimens.Q), J.e_2.a)
            val painter: Painter = a.a_2.J(R.drawable.ic_contact_l, composerImpl, 0)
            composerImpl.T(688974506)
            val tintColors = composerImpl.k(colorsLocal) as xf.k_2
            composerImpl.p(false)
            val tint = tintColors.c.i.f
            ImageComposable.image(
                painter,
                null,
                iconModifier,
                null,
                contentScale,
                0.0f,
                t0.k_2(tint, 5),
                composerImpl,
                24624,
                40
            )
            // Unlike the success branch, this branch issues p(true) before its final p(false).
            composerImpl.p(true)
            composerImpl.p(false)
        }
    }
}
