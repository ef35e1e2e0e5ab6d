package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Шорткат для подписки на поток (который будет производить события) только на STARTED этап жизненного цикла
 * на время жизни владельца жизненного цикла
 */
suspend inline fun <T> LifecycleOwner.repeatOnStartedCollector(
    flow: StateFlow<T>,
    crossinline collectAction: suspend (T) -> Unit
) {
    // Returns at once without suspending. Collection restarts each time the owner reaches STARTED,
    // is cancelled below it, and ends with lifecycleScope.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { collectAction(it) }
        }
    }
}
