/*
 * Hosts the fraud-review screen. It inflates a layout whose root must be a FragmentContainerView
 * and pulls repository and dataContract from the cached app component. It collects the view
 * model's state only while the fragment is at least STARTED.
 */
package spay.payment

import Y9.Y_2
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R

internal class FraudReviewFragment : BaseHostFragment<SPayViewModel2, FraudReviewBinding>() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_fragment_fraud_review, null, false)
            ?: throw NullPointerException("rootView")
        // Throws ClassCastException if the layout's root is not a FragmentContainerView.
        return FraudReviewBinding(view as FragmentContainerView)
    }

    override fun getBindingClass(): Class<SPayViewModel2> = SPayViewModel2::class.java

    override fun injectDependencies() {
        // When cacheConfig is null, nothing is assigned and both fields keep their earlier values.
        SpayConverter.cacheConfig?.let {
            val appComponent = it.component as AppComponentImpl
            repository = appComponent.repositoryProvider.get()
            dataContract = appComponent.dataContractProvider.get()
        }
    }

    override fun subscribeToState() {
        val state = Y_2(viewModel.stateFlow, 0)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { handleState(it) }
            }
        }
    }
}
