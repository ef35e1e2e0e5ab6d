package app.error

import auth.AuthExecutor
import auth.UserData

internal class LoginStateFetch(
    private val viewModel: AuthExecutor
) {
    /**
     * Null means no stored user; LoginLauncher then skips navigation.
     */
    suspend fun fetch(): UserData? {
        val adapter = viewModel.getDataProvider.get()
        return adapter.readUserData()
    }
}
