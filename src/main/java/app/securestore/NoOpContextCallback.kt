/*
 * Transformer whose invoke ignores its argument and returns Unit.
 */
package app.securestore

import android.content.Context
import functional.Transformer

object NoOpContextCallback : Transformer {
    override fun invoke(context: Any?): Any? {
        // no-op
        return Unit
    }
}
