/*
 * Shows the no-card layout: it inflates and checks the layout into a binding, takes a view-model
 * factory and data contract from the held component, wires the cancel button, and collects the
 * view model's events and state on its lifecycle scope. setupViews and observeViewModel both need
 * the binding to be set and throw otherwise.
 */
package spay.payment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import handlers.ViewClickListener
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class SPayNoCardFragment : BaseFragment<SPayNoCardViewModel, SPayNoCardBinding>() {

  override fun createBinding(): SPayNoCardBinding {
    val view: View = layoutInflater.inflate(R.layout.spay_layout_no_card, null, false)
    val layout = view as ConstraintLayout
    // Id of the required child checked last, reported when it is missing
    var id = R.id.spay_lnc_aciv_image
    // Each required child is checked in order; the image and content views are only checked, not
    // kept, while the header and cancel button go into the binding.
    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.spay_lnc_aciv_image) != null) {
      id = R.id.spay_lnc_actv_content
      if (ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_lnc_actv_content) != null) {
        id = R.id.spay_lnc_actv_header
        val header = ViewBindings.findChildViewById<SPayTextView>(view, R.id.spay_lnc_actv_header)
        if (header != null) {
          id = R.id.spay_lnc_mb_cancel
          val cancel = ViewBindings.findChildViewById<SPayMaterialButton>(view, R.id.spay_lnc_mb_cancel)
          if (cancel != null) {
            return SPayNoCardBinding(layout, header, cancel)
          }
        }
      }
    }
    // The exception names the first missing view, so a missing header reports the full resource
    // name of spay_lnc_actv_header.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun getViewModelClass(): Class<SPayNoCardViewModel> = SPayNoCardViewModel::class.java

  override fun setupViews() {
    val binding = this.binding ?: throw BindingErrors.notInitialized
    binding.cancel.setOnClickListener(ViewClickListener(this, 14))
  }

  override fun injectDependencies() {
    // With no component held, nothing is injected, and the factory and contract keep their prior
    // values.
    ComponentHolder.component?.let {
      val appComponent = it.b as SPayComponent
      viewModelFactory = appComponent.viewModelFactoryProvider.get()
      dataContract = appComponent.dataContractProvider.get()
    }
  }

  override fun observeViewModel() {
    val binding = this.binding ?: throw BindingErrors.notInitialized
    val viewModel = viewModel()
    lifecycleScope.launch {
      NoCardEventCollector(this@SPayNoCardFragment, viewModel.eventFlow, null, this@SPayNoCardFragment).run()
    }
    // Events and state run in separate coroutines, so one collection waiting does not hold up the
    // other.
    val stateFlow = Y9.Y_2(viewModel().stateFlow, 0)
    lifecycleScope.launch {
      NoCardStateViewCollector(this@SPayNoCardFragment, stateFlow, null, binding).run()
    }
  }
}
