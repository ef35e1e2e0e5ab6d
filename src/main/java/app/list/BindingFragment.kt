/*
 * Base fragment that holds a nullable view binding and helpers for collecting flows tied to the
 * view lifecycle. With the layout constructor (mode 0), it builds the binding through
 * createBinding after super.onViewCreated and clears it after super.onDestroyView. With the no-arg
 * constructor (mode 1), both callbacks only call through to Fragment.
 */
package app.list

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BindingFragment<VB : ViewBinding> : Fragment {

    private var _binding: Any? = null
    val mode: Int

    constructor(@LayoutRes layoutId: Int) : super(layoutId) {
        mode = 0
    }
    constructor() : super() {
        _binding = mutableSetOf<Any>()
        mode = 1
    }

    abstract fun createBinding(view: View): VB

    /**
     * Collects only while the view lifecycle is at least the given state, restarting each time it
     * re-enters that state, and stops when the view is destroyed. Call this only after the view
     * exists, because viewLifecycleOwner throws before then.
     */
    open fun <T> collectWhenState(
        flow: Flow<T>,
        state: Lifecycle.State,
        block: suspend (T) -> Unit
    ): Job =
        flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
            .onEach { block(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    fun <T> collectWhenResumed(flow: Flow<T>, block: suspend (T) -> Unit) =
        collectWhenState(flow, Lifecycle.State.RESUMED, block)

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Throws IllegalArgumentException with the message below whenever _binding is null, which in
     * mode 0 means before onViewCreated or after onDestroyView.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = requireNotNull(_binding as VB?) {
            "View binding is null"
        }

    /**
     * The binding is cleared after super, so subclasses must read it before they call super here.
     */
    override fun onDestroyView() {
        when (mode) {
            0 -> {
                super.onDestroyView()
                _binding = null
            }
            else -> super.onDestroyView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when (mode) {
            0 -> {
                super.onViewCreated(view, savedInstanceState)
                _binding = createBinding(view)
            }
            else -> super.onViewCreated(view, savedInstanceState)
        }
    }
}
