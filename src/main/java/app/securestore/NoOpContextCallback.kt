package app.securestore

import android.content.Context
import functional.Transformer

/**
 * Accepts any context and performs no work with it.
 */
object NoOpContextCallback : Transformer<Context, Unit> {
    override fun invoke(context: Context) {
        // no-op
    }
}
