/*
 * Hosts the favourites screen: it builds the slot binding, shares it with the view model's binder
 * and reloads favourites whenever the screen resumes. onViewCreated attaches the binding and then
 * the click handlers. onResume attaches the binding again and launches a load in viewModelScope,
 * and onStop detaches it. As a result, the binder sees no slot views from the time the fragment
 * stops until it resumes.
 */
package favourites

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.list.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.AppSlotsBinding
import databinding.FavouriteAppsBinding
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ui.binding.BottomLineBinding

/**
 * The favourites menu (ScreenSpec 1): eight slots (navigation, music, phone, four free ones and
 * all apps). A tap opens the slot's app or its picker, a long press its options.
 */
@AndroidEntryPoint(BindingFragment::class)
class FavouriteAppsFragment : Hilt_FavouriteAppsFragment<FavouriteAppsBinding>(R.layout.fragment_favourite_apps) {

    /**
     * Resolved lazily through getViewModel and scoped to this fragment.
     */
    private val viewModelLazy: Lazy<FavouriteAppsViewModel> = viewModels()

    /**
     * Checks the required child views in layout order. key always holds the ID being looked up, so
     * a failed lookup names the missing view. Only the container and the back button go into the
     * result; the guideline, top line and title merely have to exist.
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
     * The binding is reattached here because onStop cleared it. Favourites reload on every resume,
     * in the view model's scope rather than the fragment's.
     */
    override fun onResume() {
        super.onResume()
        val binder = getViewModel().viewState
        val slots = binding.slots
        binder.binding = slots
        val viewModel = getViewModel()
        viewModel.viewModelScope.launch {
            viewModel.loadFavourites()
        }
    }

    override fun onStop() {
        super.onStop()
        getViewModel().viewState.binding = null
    }

    /**
     * The binding must be set on the binder before bindListeners, which returns without attaching
     * anything when it is null. The forwarders built with 0 and 1 become the click and long-click
     * handlers.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val back = binding.back
        back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        val binder = getViewModel().viewState
        val slots = binding.slots
        binder.binding = slots
        val listenersBinder = getViewModel().viewState
        val onClick = SessionForwarder(this, 0)
        val onLongClick = SessionForwarder(this, 1)
        listenersBinder.bindListeners(onClick, onLongClick)
    }
}
