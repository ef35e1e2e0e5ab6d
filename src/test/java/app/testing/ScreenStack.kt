package app.testing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.SavedStateHandle
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The router's screens for tests of Hilt screens while the Hilt MainActivity is not in the build:
 * a forward makes the screen's fragment through a FragmentFactory, as ScreenNavigator does, and
 * stacks it (a flow, so a composition follows the top); back pops it. [handle] is the
 * SavedStateHandle Hilt gives the fragment's view model: the fragment's arguments.
 */
class ScreenStack {
    val fragments = MutableStateFlow(emptyList<Fragment>())
    val router: Router = Cicerone.create(Router()).apply {
        getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                for (command in commands) when (command) {
                    is Forward -> fragments.value += (command.screen as FragmentScreen).createFragment(FragmentFactory())
                    is Back -> fragments.value = fragments.value.dropLast(1)
                    else -> throw AssertionError("unexpected $command")
                }
            }
        })
    }.router

    fun handle(fragment: Fragment): SavedStateHandle =
        SavedStateHandle(fragment.arguments?.let { args -> args.keySet().associateWith { args.get(it) } } ?: emptyMap())
}
