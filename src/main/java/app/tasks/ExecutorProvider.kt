package app.tasks

import app.components.ComponentLookup
import app.coroutines.ExecutorDispatchers
import app.qualifiers.BackgroundQualifier
import app.qualifiers.BlockingQualifier
import app.qualifiers.LightweightQualifier
import app.qualifiers.UiQualifier
import lazy.HandleContinuation
import lazy.InstanceFactory
import java.util.concurrent.Executor

/**
 * Each type maps to one Executor qualifier, and the looked-up Executor is wrapped as a dispatcher.
 */
class ExecutorProvider(private val type: Int) : InstanceFactory {

    override fun create(lookup: ComponentLookup): Any {
        return when (type) {
            0 -> {
                val obj = lookup.get(HandleContinuation(BlockingQualifier::class.java, Executor::class.java))
                ExecutorDispatchers.from(obj as Executor)
            }

            1 -> {
                val obj = lookup.get(HandleContinuation(LightweightQualifier::class.java, Executor::class.java))
                ExecutorDispatchers.from(obj as Executor)
            }

            2 -> {
                val obj = lookup.get(HandleContinuation(BackgroundQualifier::class.java, Executor::class.java))
                ExecutorDispatchers.from(obj as Executor)
            }

            else -> {
                // Throws ClassCastException if the lookup result is not an Executor.
                val obj = lookup.get(HandleContinuation(UiQualifier::class.java, Executor::class.java))
                ExecutorDispatchers.from(obj as Executor)
            }
        }
    }

    /**
     * Shared instances, one per qualifier; UI uses type 3, which is handled by the else branch.
     */
    companion object {
        @JvmField
        val BLOCKING = ExecutorProvider(0)

        @JvmField
        val LITE = ExecutorProvider(1)

        @JvmField
        val BACKGROUND = ExecutorProvider(2)

        @JvmField
        val UI = ExecutorProvider(3)
    }
}
