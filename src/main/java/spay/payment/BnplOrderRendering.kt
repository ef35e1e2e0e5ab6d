package spay.payment

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import spay.sdk.view.SPayTextView

/**
 * The BNPL order screen's collectors and its agreement box (BnplOrderFragment.kt:22, :44-66), in
 * the forms the screen builds them with, declared in no first-commit file. Each collector runs while
 * the screen is started. Its three taps are the first-commit FragmentClickForwarder's kinds 0, 1, 2 (pay,
 * cancel, card choice; BnplOrderFragment.kt:19-21, the name mended from BnplOrderClickListener, which
 * BnplPartsOrderFragment.kt:117 uses for its own screen), its view-model getter [presenter].
 */
fun BnplOrderFragment.presenter(): PaymentPresenter = viewModel()

/** Where the screen hands the payer's choice (pay or not) to whoever opened it. */
const val BNPL_ORDER_RESULT = "spay.bnpl_order"

/** A block the screen launches (lifecycleScope.launch(block = ...)): [body] run while the screen is started. */
abstract class StartedBlock(private val owner: BnplOrderFragment) : suspend (CoroutineScope) -> Unit {
    abstract suspend fun body()
    override suspend fun invoke(scope: CoroutineScope) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) { body() }
}

class CardStateCollector(
    private val flow: Flow<BnplCardState>,
    private val fragment: BnplOrderFragment,
    private val binding: SpayLayoutPartsOrderBnplBinding,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : StartedBlock(fragment) {
    override suspend fun body() {
        flow.collect { state -> state.cardTitle?.let { binding.spayCardSelectionButton.text = it } }
    }
}

class NavigationEventsCollector(
    private val owner: BnplOrderFragment,
    private val flow: Flow<BnplNavigationEvent>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val fragment: BnplOrderFragment,
) : StartedBlock(owner) {
    override suspend fun body() {
        flow.collect { event ->
            when (event) {
                BnplNavigationEvent.OpenCardSelection -> {
                    val container = (fragment.requireView().parent as View).id
                    fragment.parentFragmentManager.beginTransaction()
                        .replace(container, CardSelectionFragment())
                        .addToBackStack(null)
                        .commit()
                }
            }
        }
    }
}

class DialogEventsCollector(
    private val owner: BnplOrderFragment,
    private val flow: Flow<String>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val fragment: BnplOrderFragment,
) : StartedBlock(owner) {
    override suspend fun body() {
        flow.collect { message ->
            AlertDialog.Builder(fragment.requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
        }
    }
}

class OrderInfoCollector(
    private val owner: BnplOrderFragment,
    private val flow: Flow<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val binding: SpayLayoutPartsOrderBnplBinding,
    @Suppress("UNUSED_PARAMETER") fragment: BnplOrderFragment,
) : StartedBlock(owner) {
    override suspend fun body() {
        flow.collect { info -> info?.let { binding.spayBnplOrderInfo.text = it } }
    }
}

class CommandsCollector(
    private val owner: BnplOrderFragment,
    private val flow: Flow<BnplCommand>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val fragment: BnplOrderFragment,
) : StartedBlock(owner) {
    override suspend fun body() {
        flow.collect { command ->
            when (command) {
                is BnplCommand.Finish -> {
                    fragment.setFragmentResult(BNPL_ORDER_RESULT, bundleOf("pay" to command.pay))
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
    }
}

/** The schedule's parts (BnplOrderFragment.kt:66): collected by the first-commit LifecycleStateCollector3 into the schedule's rows. */
class ScheduleCollector(
    private val owner: BnplOrderFragment,
    private val flow: SharedFlow<Pair<String, String>>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val binding: SpayLayoutPartsOrderBnplBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        LifecycleStateCollector3(owner, flow, BnplPartsOrderBinding(binding)).collect()
}

/**
 * The collector LifecycleStateCollector3 hands the BNPL order's schedule to (LifecycleStateCollector3.kt:14,
 * :22), declared in no first-commit file: each part, its date and amount, a row under the schedule.
 */
class BnplPartsOrderBinding(private val binding: SpayLayoutPartsOrderBnplBinding) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        binding.spayBnplScheduleList.addView(SPayTextView(binding.root.context).apply { text = "${value.first}: ${value.second}" })
    }
}

/** The agreement box (BnplOrderFragment.kt:22): its state goes to the view model, which allows paying once it is ticked. */
class AgreementCheckedListener(
    @Suppress("UNUSED_PARAMETER") binding: SpayLayoutPartsOrderBnplBinding,
    private val fragment: BnplOrderFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.presenter().onAgreementChecked(isChecked)
    }
}
