package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class FragmentProvider(
    private val delegate: FragmentCreator,
) : ScreenDestination {

    /**
     * Always available; name is the delegate's class name, not the fragment's.
     */
    override fun isAvailable(): Boolean {
        return true
    }

    override fun getFragment(factory: FragmentFactory): Fragment {
        return delegate.createForKind(factory) as Fragment
    }

    override val name: String = delegate.javaClass.name

}
