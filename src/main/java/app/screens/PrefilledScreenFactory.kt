package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import app.fragment.FragmentCreator

/** An account screen opened with the typed address: kind 4, forgot password ("email" argument). */
class PrefilledScreenFactory(val email: String?, val kind: Int) : FragmentCreator {
    override fun createForKind(factory: FragmentFactory): Any =
        factory.instantiate(PrefilledScreenFactory::class.java.classLoader!!, "forgotpassword.ForgotPasswordFragment")
            .apply { arguments = bundleOf("email" to email) }
}
