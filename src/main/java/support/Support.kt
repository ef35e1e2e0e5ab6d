package support

import android.content.Context

/**
 * The sign-in SDK's support contact as app/flow3/ComposeLambda2.kt kind 7 hands it on (declared in no file;
 * only cast there, no member called).
 */
interface SupportHelper

/**
 * The e-mail confirm support sheet's button click (kind 7; kind 6 of a merged lambda declared in no file), over
 * the dismiss callback, the context and the [SupportHelper]: no member of the helper is called in any file, so
 * the plainest working form closes the sheet.
 */
@Suppress("unused")
class SupportAction(
    private val onDismiss: Function0<*>,
    private val context: Context,
    private val helper: SupportHelper,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }
}
