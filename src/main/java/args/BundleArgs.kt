package args

import androidx.fragment.app.FragmentFactory
import app.fragment.FragmentCreator

/**
 * A screen that [app.checkout2.RouterHost] opens by number. Kind 5, the only one any file names, is
 * the sign-in screen (app.inject.fragment.InjectedFragment), made by class name through the
 * activity's fragment factory so that Hilt injects it.
 */
class BundleArgs(val kind: Int) : FragmentCreator {
    override fun createForKind(factory: FragmentFactory): Any =
        factory.instantiate(BundleArgs::class.java.classLoader!!, "app.inject.fragment.InjectedFragment")
}
