package favourites

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.list.BindingFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di2.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import databinding.AppSlotsBinding
import databinding.FavouriteAppsBinding
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ui.binding.BottomLineBinding

class FavouriteAppsFragment : BindingFragment<FavouriteAppsBinding>(R.layout.fragment_favourite_apps), GeneratedComponentManager<Any> {

    private var _componentContext: ContextWrapper? = null
    private var _injected = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var fragmentInjected = false
    private val viewModelLazy: Lazy<FavouriteAppsViewModel> = viewModels()

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // The double-checked lock on the @Volatile field creates the manager only once, even
            // with concurrent callers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        val component = componentManager!!.generatedComponent()
        return component
    }

    override fun getContext(): Context? {
        // Returns the component-wrapped context once a host context exists or _injected is set,
        // and null otherwise.
        if (super.getContext() != null || _injected) {
            ensureComponent()
            return _componentContext
        }
        return null
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Each required child is looked up in turn. Because key keeps the last ID tried, the exception
     * names the first view that is missing.
     */
    override fun createBinding(view: View): FavouriteAppsBinding {
        var key = R.id.apps_container
        val container = ViewBindings.findChildViewById<View>(view, key)
        if (container != null) {
            val slots = AppSlotsBinding.bind(container)
            key = R.id.back
            val back = ViewBindings.findChildViewById<ImageView>(view, key)
            if (back != null) {
                key = R.id.center_guideline
                val guideline = ViewBindings.findChildViewById<Guideline>(view, key)
                if (guideline != null) {
                    key = R.id.top_line
                    val topLine = ViewBindings.findChildViewById<View>(view, key)
                    if (topLine != null) {
                        // Binding top_line throws if its own children are missing. The result is
                        // not kept.
                        BottomLineBinding.bind(topLine)
                        key = R.id.txt_title
                        val title = ViewBindings.findChildViewById<TextView>(view, key)
                        if (title != null) {
                            return FavouriteAppsBinding((view as ConstraintLayout), slots, back)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(key)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    fun getViewModel(): FavouriteAppsViewModel {
        return viewModelLazy.value
    }

    /**
     * The wrapper is created only once, and later calls keep the first context.
     */
    private fun ensureComponent() {
        if (_componentContext == null) {
            val context = super.getContext()
            _componentContext = FragmentComponentManager.createContextWrapper(context, this)
            _injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponent()
        if (!this.fragmentInjected) {
            this.fragmentInjected = true
            // The cast checks the component type. fragmentInjected limits this to one run per
            // instance, whichever onAttach comes first.
            this.generatedComponent() as FavouriteAppsFragmentInjector
        }
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Views inflated by this fragment receive a context that carries the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        val binder = getViewModel().viewState
        val slots = binding.slots
        // onStop cleared the binding, so every resume attaches it again before favourites are
        // reloaded.
        binder.binding = slots
        val viewModel = getViewModel()
        // The load runs in viewModelScope and so is not tied to the fragment's lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.loadFavourites()
        }
    }

    override fun onStop() {
        super.onStop()
        // The view model outlives the view, so its binder must not keep views after stop.
        getViewModel().viewState.binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val back = binding.back
        back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        val binder = getViewModel().viewState
        val slots = binding.slots
        // Listeners are attached only when a binding is present, so the binding is set first.
        binder.binding = slots
        val listenersBinder = getViewModel().viewState
        val onClick = SessionForwarder(this, 0)
        val onLongClick = SessionForwarder(this, 1)
        listenersBinder.bindListeners(onClick, onLongClick)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = _componentContext
        // A second attach must come from the same activity, because Hilt fragments cannot be
        // retained.
        check(context == null || FragmentComponentManager.findActivity(context) === activity) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        ensureComponent()
        if (!this.fragmentInjected) {
            this.fragmentInjected = true
            this.generatedComponent() as FavouriteAppsFragmentInjector
        }
    }
}
