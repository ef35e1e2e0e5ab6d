package spay.payment

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * Order screen for paying in parts: the agreement checkbox gates the apply button, and start and
 * stop are forwarded to the view model.
 */
internal class BnplPartsOrderFragment :
    BaseFragment<BnplPartsOrderViewModel, FragmentBnplOrderBinding>() {

    override fun getViewModelClass() = BnplPartsOrderViewModel::class.java

    /**
     * If Config2.appComponent is null, injection is skipped and the fragment is not injected at
     * all.
     */
    override fun injectDependencies() {
        val holder = Config2.appComponent
        if (holder != null) {
            (holder.b as SpayComponent).inject(fragment = this)
        }
    }

    /**
     * Inflated with no parent, so the root must itself be a NestedScrollView, or the final cast
     * throws ClassCastException.
     */
    override fun createBinding(): FragmentBnplOrderBinding {
        val view: View = layoutInflater.inflate(R.layout.spay_layout_order_bnpl, null, false)
        // Every required child view is looked up in turn; the first missing one is reported by its id.
        var id = R.id.spay_commission
        val commission = V4.V_2.S(view, R.id.spay_commission) as SPayTextView?
        if (commission != null) {
            id = R.id.spay_lob_mb_apply_payment_in_installments
            val applyButton = V4.V_2.S(view, R.id.spay_lob_mb_apply_payment_in_installments) as SPayMaterialButton?
            if (applyButton != null) {
                id = R.id.spay_lob_mb_decline_payment_in_installments
                val declineButton =
                    V4.V_2.S(view, R.id.spay_lob_mb_decline_payment_in_installments) as SPayMaterialButton?
                if (declineButton != null) {
                    id = R.id.spay_slob_actv_agreement_conditions
                    val agreementConditions = V4.V_2.S(view, R.id.spay_slob_actv_agreement_conditions) as SPayTextView?
                    if (agreementConditions != null) {
                        id = R.id.spay_slob_actv_header
                        val header = V4.V_2.S(view, R.id.spay_slob_actv_header) as SPayTextView?
                        if (header != null) {
                            id = R.id.spay_slob_actv_total
                            val total = V4.V_2.S(view, R.id.spay_slob_actv_total) as SPayTextView?
                            if (total != null) {
                                id = R.id.spay_slob_chck_agreement_conditions
                                val agreementCheckBox =
                                    V4.V_2.S(view, R.id.spay_slob_chck_agreement_conditions) as AppCompatCheckBox?
                                if (agreementCheckBox != null) {
                                    id = R.id.spay_slob_fl_total
                                    // spay_slob_fl_total and spay_slob_root must exist but are not
                                    // kept in the binding.
                                    if (V4.V_2.S(view, R.id.spay_slob_fl_total) as FrameLayout? != null) {
                                        id = R.id.spay_slob_root
                                        if (V4.V_2.S(view, R.id.spay_slob_root) as ConstraintLayout? != null) {
                                            id = R.id.spay_slob_rv_bnpl_payment_count
                                            val paymentCount =
                                                V4.V_2.S(view, R.id.spay_slob_rv_bnpl_payment_count) as RecyclerView?
                                            if (paymentCount != null) {
                                                return FragmentBnplOrderBinding(
                                                    view as NestedScrollView,
                                                    commission,
                                                    applyButton,
                                                    declineButton,
                                                    agreementConditions,
                                                    header,
                                                    total,
                                                    agreementCheckBox,
                                                    paymentCount
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Apply follows the checkbox state, and the view model hears every change. The click listeners
     * are installed here as well.
     */
    override fun setupViews() {
        binding.agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.applyButton.isEnabled = isChecked
            viewModel.dispatch(PaymentEvent.UpdateCheckBoxAgreementStatus(isChecked))
        }
        setupClickListeners()
    }

    fun setupClickListeners() {
        // The second argument tells the apply listener (0) from the decline listener (1).
        binding.applyButton.setOnClickListener(ButtonClickListener3(0, this))

        binding.declineButton.setOnClickListener(ButtonClickListener3(1, this))
    }

    /**
     * Each flow gets its own coroutine and is collected only while the fragment is at least
     * STARTED. The mode given to BnplViewBinder must match the flow it is collecting.
     */
    override fun observeViewModel() {
        val callbackAction = Y9.Y_2(viewModel.callbackAction, 0)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                callbackAction.collect(BnplViewBinder(this@BnplPartsOrderFragment, 0))
            }
        }

        val uiState = Y9.Y_2(viewModel.uiState, 0)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect(BnplViewBinder(this@BnplPartsOrderFragment, 1))
            }
        }

        val buttonState = Y9.Y_2(viewModel.buttonState, 0)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                buttonState.collect(BnplViewBinder(this@BnplPartsOrderFragment, 2))
            }
        }

        val cards = Y9.Y_2(viewModel.cards, 0)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cards.collect(BnplViewBinder(this@BnplPartsOrderFragment, 3))
            }
        }

        // These three flows are collected directly, without the Y9.Y_2 wrapping used above.
        val checkBoxState = viewModel.checkBoxState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                checkBoxState.collect(BnplViewBinder(this@BnplPartsOrderFragment, 4))
            }
        }

        val actions = viewModel.actions
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                actions.collect(BnplViewBinder(this@BnplPartsOrderFragment, 5))
            }
        }

        val screenState = viewModel.screenState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                screenState.collect(BnplViewBinder(this@BnplPartsOrderFragment, 6))
            }
        }
    }

    /**
     * The view model is told about start and stop only after the base class has handled them.
     */
    override fun onStart() {
        super.onStart()
        viewModel.dispatch(ScreenLifecycleEvent.ON_START)
    }

    override fun onStop() {
        super.onStop()
        viewModel.dispatch(ScreenLifecycleEvent.ON_STOP)
    }
}
