package app.auth

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Opens the sign-in screen on the app's router: on top of the current screen when the user asks
 * for it, or as the new root when the session has ended and nothing behind it may be reached.
 */
class AuthScreenNavigator(val router: Router) {

    fun open() = router.navigateTo(authScreen)

    fun toAuthRoot() = router.newRootScreen(authScreen)

    private companion object {
        /** The sign-in fragment, made by class name through the activity's fragment factory. */
        val authScreen = FragmentScreen("auth") { factory ->
            factory.instantiate(AuthScreenNavigator::class.java.classLoader!!, "app.inject.fragment.InjectedFragment")
        }
    }
}
