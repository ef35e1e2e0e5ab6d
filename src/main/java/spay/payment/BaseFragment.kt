package spay.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * The base of the bank-pay SDK's screens. A screen builds its own binding (the SDK inflates its
 * layouts without a parent and checks every required view itself), takes what it needs from the
 * SDK's component before that, and only then wires its views and starts watching its view model,
 * so no collector ever sees a screen without views. The binding is dropped with the view: the
 * screens throw [ViewBindingErrors.missingBinding] when they touch it outside that span.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewBinding> : Fragment() {

    @Suppress("PropertyName")
    var _binding: B? = null

    /** Set by a screen's [injectDependencies] when the SDK's component makes its view models. */
    var viewModelFactory: ViewModelProvider.Factory? = null

    /** Set by a screen's [injectDependencies] with the rest of what the SDK's component hands it (NoInternetFragment.kt:58). */
    var screenDependencies: ScreenDependencies? = null

    /**
     * What else the SDK's component hands a screen, under the names the screens assign them
     * (SdkVersionDeprecatedErrorFragment.kt:52-53, PayBonusesErrorFragment.kt:58-59); no screen reads them.
     */
    var repository: Any? = null
    var dataContract: Any? = null
    var sPayRepository: Any? = null
    var sPayDataContract: Any? = null

    /** The data contract under the name CardSelectionFragment.kt:20 and BnplOrderFragment.kt:36 assign it. */
    var contract: Any? = null

    /** The SDK's state repository, as NoMatchingCardsFragment.kt:74 assigns it; no screen reads it. */
    var stateRepository: Any? = null

    /** The screen's binding while it has views (SdkVersionDeprecatedErrorFragment.kt:60, PayBonusesErrorFragment.kt:65). */
    val binding: B
        get() = _binding ?: throw ViewBindingErrors.missingBinding

    abstract fun createBinding(): B

    abstract fun getViewModelClass(): Class<VM>

    open fun injectDependencies() {}

    /** Fills the screen's views from its arguments before they are wired (PayBindingErrorFragment.kt:89). */
    open fun bindContent() {}

    open fun setupViews() {}

    open fun observeViewModel() {}

    fun getViewModel(): VM {
        val factory = viewModelFactory
        val provider = if (factory != null) ViewModelProvider(this, factory) else ViewModelProvider(this)
        return provider[getViewModelClass()]
    }

    /** The name the SDK's first-commit screens and listeners call it by (SPayNoCardFragment.kt:63, ClickHandler.kt:19). */
    fun viewModel(): VM = getViewModel()

    /** The same, as a property, the name other screens read it by (PayBonusesErrorFragment.kt:66). */
    val viewModel: VM
        @JvmName("viewModelProperty") get() = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        injectDependencies()
        return createBinding().also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
