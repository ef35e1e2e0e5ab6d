package app.testing

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A host for the launcher's Hilt fragments while MainActivity is not in the build: it makes its
 * activity component the way a Hilt activity does, from the application's real Hilt graph
 * (VagComfortableApp), so the fragment, its @HiltViewModel and their singletons (the router, the
 * installed apps) are the program's own.
 */
class HiltHostActivity : FragmentActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager.savedStateHandleHolder
        if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
