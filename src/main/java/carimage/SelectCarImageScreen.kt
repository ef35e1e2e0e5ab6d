package carimage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.launcher.actions.SelectCarImageType
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The car-picture picker for one picture [type], as the pages' long press on their car opens it
 * through the router (the numbered ScreenSpec screens take no arguments).
 */
class SelectCarImageScreen(val type: SelectCarImageType) : FragmentScreen {

    override val screenKey: String
        get() = "SelectCarImage:$type"

    override fun createFragment(factory: FragmentFactory): Fragment =
        factory.instantiate(SelectCarImageScreen::class.java.classLoader!!, SelectCarImageFragment::class.java.name)
            .apply { arguments = type.toArgs() }
}
