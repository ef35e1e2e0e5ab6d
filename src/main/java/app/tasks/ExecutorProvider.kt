/*
 * Component factories that look up one of Firebase's four qualified executors and wrap it as a
 * coroutine dispatcher, with a shared preset for each kind.
 */
package app.tasks

import com.google.firebase.annotations.concurrent.Background as BackgroundQualifier
import com.google.firebase.annotations.concurrent.Blocking as BlockingQualifier
import com.google.firebase.annotations.concurrent.Lightweight as LightweightQualifier
import com.google.firebase.annotations.concurrent.UiThread as UiQualifier
import com.google.firebase.components.ComponentContainer as ComponentLookup
import com.google.firebase.components.ComponentFactory as InstanceFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorProvider(private val type: Int) : InstanceFactory<Any> {

    override fun create(lookup: ComponentLookup): Any {
        // Type 0 is blocking, 1 is lightweight and 2 is background; 3 and any other value fall
        // through to the UI-thread executor.
        return when (type) {
            0 -> {
                // The cast fails if the container returns something other than an Executor for
                // this qualifier.
                val obj = lookup.get(Qualified.qualified(BlockingQualifier::class.java, Executor::class.java))
                (obj as Executor).asCoroutineDispatcher()
            }

            1 -> {
                val obj = lookup.get(Qualified.qualified(LightweightQualifier::class.java, Executor::class.java))
                (obj as Executor).asCoroutineDispatcher()
            }

            2 -> {
                val obj = lookup.get(Qualified.qualified(BackgroundQualifier::class.java, Executor::class.java))
                (obj as Executor).asCoroutineDispatcher()
            }

            else -> {
                val obj = lookup.get(Qualified.qualified(UiQualifier::class.java, Executor::class.java))
                (obj as Executor).asCoroutineDispatcher()
            }
        }
    }

    /**
     * Presets let registrations share one factory per executor kind instead of creating new ones.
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
