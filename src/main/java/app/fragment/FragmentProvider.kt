package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class FragmentProvider(
    private val delegate: FragmentCreator,
) : FragmentScreen {

    /**
     * A screen by kind: kind 5 (the only one pushed so, CanDataIndicatorController.checkPaidAccess) is
     * the paywall, the purchase screen.
     */
    constructor(kind: Int) : this(FragmentCreator { app.addpurchase.AddPurchaseFragment() })

    /**
     * Always available; name is the delegate's class name, not the fragment's.
     */
    fun isAvailable(): Boolean {
        return true
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        return delegate.createForKind(factory) as Fragment
    }

    override val screenKey: String = delegate.javaClass.name

}
