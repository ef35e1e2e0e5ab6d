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
}
