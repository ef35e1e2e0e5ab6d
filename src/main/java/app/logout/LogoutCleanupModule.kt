package app.logout

import app.auth.AuthScreenNavigator
import app.concurrency.AppDispatchers
import com.github.terrakok.cicerone.Router
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import session.SessionInvalidationHandler

/**
 * Fills the optional bindings app/userdata/AccountModule and app/di/BackendModule declare, as the
 * catalogue did (bindings 47 and 51): signing out, deleting the account and a session the server
 * ended all reset the launcher's per-user settings, and the last one then opens sign-in.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class LogoutCleanupModule {
    @Binds
    abstract fun onLogoutCleanup(impl: LogoutCleanupImpl): OnLogoutCleanup

    companion object {
        @Provides
        fun sessionInvalidationHandler(router: Provider<Router>, cleanup: dagger.Lazy<OnLogoutCleanup>, dispatchers: AppDispatchers) =
            SessionInvalidationHandler(dagger.Lazy { AuthScreenNavigator(router.get()) }, cleanup, dispatchers)
    }
}
