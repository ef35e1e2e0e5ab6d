package ru.fp.sdk.corext

import kotlinx.coroutines.launch

/**
 * Launches one of the host's actions on the host's scope.
 */
class ActionRunnable(
    private val host: ActionHost,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        // 0 runs the primary action, 1 the secondary, any other value the default; invoke does not
        // wait for it.
        when (action) {
            0 -> host.scope.launch { host.onPrimaryAction() }
            1 -> host.scope.launch { host.onSecondaryAction() }
            else -> host.scope.launch { host.onDefaultAction() }
        }
    }
}
