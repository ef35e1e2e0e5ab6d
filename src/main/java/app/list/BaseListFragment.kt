/*
 * Base list screen: a title, a back button, a progress bar, help text and a RecyclerView whose
 * rows come from delegates the subclass supplies. The parent class creates the binding inside
 * onViewCreated. This class then registers the delegates on an adapter that belongs to the
 * fragment, and wires up the views. Subclasses switch between the loading, error and list states
 * with showMessage, showError and showItems, and they can do so only while the view exists.
 */
package app.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.cyleno.vaglauncher.R
import screens.ClickDispatcher
import base.BindingDialogFragment
import ui.binding.BaseListBinding
import ui.binding.BottomLineBinding

abstract class BaseListFragment : BindingFragment<BaseListBinding>(R.layout.core_ui_fragment_base_list), BindingDialogFragment {

    /** The row delegates, one per row type the screen shows. */
    abstract fun getItems(): List<AdapterDelegate<out List<Any>>>

    /**
     * Called on every view creation, so each RecyclerView gets a new manager, because one manager
     * can't be shared between RecyclerViews.
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }
    abstract fun getTitle(): String
    /** The back button's action. */
    abstract fun onRetry()
    /** The back button's click, ClickDispatcher kind 5 (ClickDispatcher.kt:105). */
    override fun close() = onRetry()
    /**
     * Null turns off item change animations by default.
     */
    open fun getItemAnimator(): RecyclerView.ItemAnimator? {
        return null
    }

    /**
     * Looks up the required views in order and stops at the first one that is missing. For
     * example, if back and iv_bg exist but progress_bar does not, missingViewId is still
     * progress_bar, and the exception names that resource. The root must be a ConstraintLayout, or
     * the cast throws ClassCastException.
     */
    final override fun createBinding(view: View): BaseListBinding {
        val rootView = view
        // id of the view being looked up, reported when it is missing
        var missingViewId = R.id.back
        val back = ViewBindings.findChildViewById<ImageView>(rootView, R.id.back)
        if (back != null) {
            missingViewId = R.id.iv_bg
            if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_bg) != null) {
                missingViewId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView,
                        R.id.progress_bar)
                if (progressBar != null) {
                    val rootLayout = rootView as ConstraintLayout
                    missingViewId = R.id.rv_items
                    val rvItems = ViewBindings.findChildViewById<RecyclerView>(rootView,
                        R.id.rv_items)
                    if (rvItems != null) {
                        missingViewId = R.id.top_gradient_line
                        if (ViewBindings.findChildViewById<View>(rootView,
                                R.id.top_gradient_line) != null) {
                            missingViewId = R.id.top_line
                            val topLine = ViewBindings.findChildViewById<View>(rootView,
                                R.id.top_line)
                            if (topLine != null) {
                                BottomLineBinding.bind(topLine)
                                missingViewId = R.id.txt_help
                                val txtHelp = ViewBindings.findChildViewById<TextView>(rootView,
                                        R.id.txt_help)
                                if (txtHelp != null) {
                                    missingViewId = R.id.txt_title
                                    val txtTitle = ViewBindings.findChildViewById<TextView>(rootView,
                                        R.id.txt_title)
                                    if (txtTitle != null) {
                                        return BaseListBinding(rootLayout,
                                            back, progressBar, rvItems,
                                            txtHelp, txtTitle)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the last id assigned
        // into its resource name for the message.
        val missingId: String = rootView.getResources().getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first: the binding is created in super, and reading binding would throw before that.
        super.onViewCreated(view, savedInstanceState)
        // adapterLazy survives view recreation, so delegates are registered only for the first
        // view. A returning view reuses the adapter and its delegates instead of adding them
        // again.
        if (!adapterLazy.isInitialized()) {
            @Suppress("UNCHECKED_CAST")
            adapterLazy.value.addDelegates(*(getItems() as List<AdapterDelegate<List<Any>>>).toTypedArray())
        }
        binding.titleText.text = getTitle()
        binding.backButton.setOnClickListener(ClickDispatcher(this,5))
        with(binding.recyclerView) {
            adapter = adapterLazy.value
            itemAnimator = this@BaseListFragment.getItemAnimator()
            layoutManager = this@BaseListFragment.getLayoutManager()
        }
    }

    /**
     * Detaching the adapter unregisters the destroyed RecyclerView from an adapter that lives on
     * in the fragment. This must come before super, which clears the binding.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Hands the list to the differ, which compares it with the current list off the main thread
     * before updating the rows. An empty list shows a blank list with no help text.
     */
    fun showItems(items: List<Any>) {
        with(binding) {
            progressBar.isVisible = false
            recyclerView.isVisible = true
            helpText.isVisible = false
        }
        adapterLazy.value.listState.submitList(items) {}
    }

    /**
     * The adapter keeps its old items, so a later showItems diffs against them.
     */
    fun showError(error: String) {
        with(binding) {
            progressBar.isVisible = false
            helpText.isVisible = true
            helpText.text = error
            helpText.setTextColor(ContextCompat.getColor(requireContext(), R.color.core_ui_error_red))
            recyclerView.isVisible = false
        }
    }

    /**
     * Loading state: the progress bar and white help text show together, and the list is hidden.
     */
    fun showMessage(message: String) {
        with(binding) {
            progressBar.isVisible = true
            helpText.isVisible = true
            helpText.text = message
            helpText.setTextColor(ContextCompat.getColor(requireContext(), R.color.core_ui_white))
            recyclerView.isVisible = false
        }
    }

    /**
     * Created on first access and kept for the fragment's whole life, across views.
     */
    val adapterLazy = lazy { ItemsAdapter() }
}
