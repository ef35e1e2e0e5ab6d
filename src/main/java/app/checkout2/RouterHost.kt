package app.checkout2

import app.fragment.FragmentProvider
import args.BundleArgs
import com.github.terrakok.cicerone.Router

class RouterHost(@JvmField val router: Router) {
    /**
     * Each call builds a fresh screen with new arguments and hands it to the router.
     */
    fun open() {
        val args = BundleArgs(5)
        val screen = FragmentProvider(args)
        router.navigateTo(screen)
    }

    /** The sign-in screen as the new root, when the session has ended and nothing behind it may be reached. */
    fun toAuthRoot() = router.newRootScreen(FragmentProvider(BundleArgs(5)))
}
