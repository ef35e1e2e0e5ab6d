package ru.cyleno.vaglauncher.navigation

import app.launcher.actions.ScreenSpec
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's one navigation: the Cicerone router that view models and fragments push screens on,
 * the holder MainActivity attaches its navigator to, and the launcher's start screen that the
 * root is reset to (first start, HOME pressed again, the demo escape of the phone screen).
 */
@Singleton
class AppLauncher @Inject constructor() {

    private val cicerone: Cicerone<Router> = Cicerone.create()

    val router: Router get() = cicerone.router

    val navigatorHolder: NavigatorHolder get() = cicerone.getNavigatorHolder()

    private val _screen = MutableStateFlow<Screen>(ScreenSpec(ScreenSpec.HOME))

    /** The start screen. */
    val screen: StateFlow<Screen> get() = _screen

    /** The same start screen, under the name the phone-not-supported screen reads. */
    val startScreen: StateFlow<Screen> get() = _screen

    /** Run when the user leaves the launcher (Home or the recents key). */
    var onExit: (() -> Unit)? = null
}
