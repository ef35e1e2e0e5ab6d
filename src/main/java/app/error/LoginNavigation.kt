package app.error

import android.os.Bundle
import androidx.core.os.bundleOf
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen

/*
 * Where the sign-in steps go (LoginExecutor, LoginLauncher: `router.onSuccess()`, and the restore
 * screen for an account pending deletion). The account screens are made by class name through the
 * activity's fragment factory (as ScreenSpec does), with their arguments.
 */

/** A signed-in user goes on to the profile. */
internal fun Router.onSuccess() = replaceScreen(accountScreen("app.profile.UserProfileFragment"))

/** An account pending deletion goes to the restore screen, the credentials kept for it. */
internal fun Router.onRestore(email: String, purgeAfter: String?, canRestore: Boolean) = navigateTo(
    accountScreen("pelrozo.PelroZoFragment", bundleOf("email" to email, "purge_after" to purgeAfter, "can_restore" to canRestore)),
)

internal fun accountScreen(className: String, args: Bundle? = null) = FragmentScreen(className) { factory ->
    factory.instantiate(Router::class.java.classLoader!!, className).apply { arguments = args }
}
