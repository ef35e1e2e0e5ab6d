package app.auth

import kotlin.coroutines.Continuation

/**
 * The change-password screen's label action, as ComponentStartLambda hands it to the store's labels
 * (`EmitContinuation(owner, null)`: the screen and no completion yet): the store's one label,
 * ShowToast (ChangePasswordStore), is shown as a toast on the screen.
 */
internal class EmitContinuation(
    private val owner: ChangePasswordFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (Any) -> Unit {
    override suspend fun invoke(label: Any) {
        if (label is ShowToast) owner.showToast(label.message)
    }
}
