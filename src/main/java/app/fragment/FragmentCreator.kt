package app.fragment

import androidx.fragment.app.FragmentFactory

/** Makes the fragment of one screen; [FragmentProvider] hands it to the router as a screen. */
fun interface FragmentCreator {
    fun createForKind(factory: FragmentFactory): Any
}
