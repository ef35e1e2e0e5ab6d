package app.login

import app.coroutine3.UserDataAdapter
import app.events.LoginViewModel
import app.fragment.FragmentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** The screen is shown again: a user stored meanwhile goes straight on to the profile; otherwise the screen stays. */
class RestoreSessionJob(
    val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = withContext(viewModel.dispatchers.io) { (viewModel.mockServer.get() as UserDataAdapter).readUserData() }
        if (user != null) {
            viewModel.router().replaceScreen(FragmentProvider { factory ->
                factory.instantiate(RestoreSessionJob::class.java.classLoader!!, "app.profile.UserProfileFragment")
            })
        }
    }
}
