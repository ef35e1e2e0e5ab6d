package spay.payment

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The bank-pay SDK's binding of a one-view row (a divider), shared by several layouts and told
 * apart by [kind] (1: the checkout list item's divider, 2: the settings list's divider row).
 */
class DividerBinding(private val rootView: View, val kind: Int) : ViewBinding {
    override fun getRoot(): View = rootView
}
