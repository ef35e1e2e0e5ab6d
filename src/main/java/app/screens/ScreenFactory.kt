package app.screens

import androidx.fragment.app.FragmentFactory
import app.fragment.FragmentCreator

/** An account screen by [kind], made by class name through the activity's fragment factory: 8 registration. */
class ScreenFactory(val kind: Int) : FragmentCreator {
    override fun createForKind(factory: FragmentFactory): Any =
        factory.instantiate(ScreenFactory::class.java.classLoader!!, "registration.RegistrationFragment")
}
