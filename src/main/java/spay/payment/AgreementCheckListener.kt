/*
 * Keeps the apply button enabled only while the agreement box is checked, and sends each change to
 * the fragment's view model as an event.
 */
package spay.payment

import android.widget.CompoundButton

internal class AgreementCheckListener(
    private val binding: FragmentBnplOrderBinding,
    private val fragment: BnplPartsOrderFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.applyButton.isEnabled = isChecked
        fragment.viewModel.dispatch(PaymentEvent.UpdateCheckBoxAgreementStatus(isChecked))
    }
}
