/*
 * Exposes three suspend calls of source as c_2 results: a, b and attributeInstall each pass
 * source's call as a block to C_2.e, run on a scope that C_2.b builds from M_2.a, and convert what
 * C_2.e returns with c_2.m.
 */
package attribution.handler

import A6.c_2
import V9.C_2
import V9.M_2
import android.net.Uri
import android.view.InputEvent
import x2.a_2
import x2.d_2
import x2.e_2
import x2.f_2
import x2.g_2

/**
 * Exposes the suspend calls of [source] as futures, each started in a new scope on [M_2.a].
 * @param source the implementation whose calls are wrapped.
 */
public class AttributionHandler(
    public val source: d_2
) : ActiveState() {

    /**
     * Every call builds a fresh scope, so calls never share one scope.
     */
    override fun a(): c_2 {
        return ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.m(
            C_2.e(C_2.b(M_2.a), null, { source.c() }, 3)
        )
    }

    override fun b(trigger: Uri): c_2 {
        return ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.m(
            C_2.e(C_2.b(M_2.a), null, { source.i(trigger) }, 3)
        )
    }

    /**
     * The event may be null and reaches source.e unchanged.
     */
    public fun attributeInstall(attributionSource: Uri, event: InputEvent?): c_2 {
        return ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.m(
            C_2.e(C_2.b(M_2.a), null, { source.e(attributionSource, event) }, 3)
        )
    }

    public fun processRequest(request: e_2): c_2 {
        return null!!
    }

    public fun processUpdate(request: g_2): c_2 {
        return null!!
    }

    public fun handleDeletion(deletionRequest: a_2): c_2 {
        return null!!
    }

    public fun processSignal(request: f_2): c_2 {
        return null!!
    }
}
