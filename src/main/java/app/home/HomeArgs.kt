package app.home

import androidx.fragment.app.FragmentFactory
import app.fragment.FragmentCreator
import app.launcher.actions.ScreenSpec

/**
 * The home screen as a [FragmentCreator], the form in which the paywall sends the user home. It is
 * made by class name from the same table as [ScreenSpec.HOME], so both ways lead to one fragment.
 */
class HomeArgs : FragmentCreator {
    override fun createForKind(factory: FragmentFactory): Any = ScreenSpec(ScreenSpec.HOME).createFragment(factory)
}
