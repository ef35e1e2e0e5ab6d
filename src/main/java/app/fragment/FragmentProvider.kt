package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class FragmentProvider(
    private val delegate: FragmentCreator,
) : FragmentScreen {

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
