package app.testing

import android.app.Application
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An application for tests that attach a Hilt fragment while the app's own Hilt component is not
 * in the build: a Hilt fragment asks the application for one flag when it attaches (the
 * getContext fix, left on), and its members are then set by the test itself.
 */
class HiltFragmentTestApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any =
        object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
}
