/*
 * Collects the change-password component's store labels while the calling scope lives, handing
 * each label to EmitContinuation with the fragment.
 */
package app.auth

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ComponentStartLambda(
    private val owner: ChangePasswordFragment,
) {
    suspend fun CoroutineScope.start() {
        val component = owner.component
        component.store.labels.collectLatest(EmitContinuation(owner, null))
    }
}
