package screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.addpurchase.AddPurchaseFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The purchase screen opened for a payment check that answered with a token
 * (CanDataIndicatorController.checkPaidAccess, TokenRedirect); the token goes in its arguments.
 */
class PaymentTokenScreen(val token: String, val kind: Int) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment =
        AddPurchaseFragment().apply { arguments = bundleOf("token" to token) }

    override val screenKey: String = "PaymentTokenScreen"
}
