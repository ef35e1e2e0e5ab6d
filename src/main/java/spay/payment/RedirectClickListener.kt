/*
 * Handles clicks on the redirect-to-bank screen. Action 0 tries to open the bank app and reports
 * whether it opened; any other action sends the default redirect event to the fragment's view
 * model.
 */
package spay.payment

import android.content.Intent
import android.view.View

internal class RedirectClickListener(private val fragment: RedirectPayInBankFragment,
                                     private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.action) {
            0 -> {
                var isOpen: Boolean = false
                try {
                    val viewModel = this.fragment.getViewModel() as RedirectBankModel
                    val bankUri: SpayBankUri? = viewModel.getBankUri(this.fragment.requireContext())
                    AppLogger.log(6, "open bankUri: ${(bankUri?.uri).toString()}", "RedirectPayment")
                    if (bankUri != null) {
                        val intent: Intent = Intent(Intent.ACTION_VIEW, bankUri.uri)
                        // Limits the intent to the bank's package; if no activity there handles
                        // it, startActivity throws and the catch logs it.
                        intent.setPackage(bankUri.packageName)
                        this.fragment.requireActivity().startActivity(intent)
                        // Set only after startActivity returns, so a null URI or any thrown error
                        // leaves it false.
                        isOpen = true
                    }
                } catch (e: Throwable) {
                    // Any failure, including one from getBankUri, is only logged; the click event
                    // is still sent afterwards with isOpen false.
                    AppLogger.log(6, "open bankUri failed: $e", "RedirectPayment")
                }
                (this.fragment.getViewModel() as RedirectBankModel).redirectEvent(OnRedirectBtnClickedEvent(isOpen))
            }
            else -> {
                (this.fragment.getViewModel() as RedirectBankModel).redirectEvent(RedirectEvent.defaultEvent)
            }
        }
    }
}
