/*
 * Passes every label from the component's store to the fragment's router until the coroutine is
 * cancelled.
 */
package forgotpassword

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ObserveComponentState(fragment: ForgotPasswordFragment) {
    fragment.component
        .store
        .labels
        .collectLatest { label -> fragment.injectedDependency.handle(label) }
}
