package forgotpassword

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

/**
 * The router call ObserveComponentState makes for each label of the screen's store
 * (`injectedDependency.handle(label)`): a label that is a screen is opened on top of this one; the
 * store publishes no other kind.
 */
internal fun Router.handle(label: Any) {
    if (label is Screen) navigateTo(label)
}
