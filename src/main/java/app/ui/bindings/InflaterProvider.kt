/*
 * Turns a ViewGroup argument into a LayoutInflater built from that parent's context; the shared
 * INSTANCE is created with arity 1.
 */
package app.ui.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import functional.Transformer
import kotlin.jvm.internal.Lambda

class InflaterProvider(arity: Int) : Lambda<Any?>(arity), Transformer {
    override fun invoke(p1: Any?): Any? {
        val parent = p1 as ViewGroup
        return LayoutInflater.from(parent.context)
    }

    companion object {
        @JvmField
        val INSTANCE = InflaterProvider(1)
    }
}
