package app.di

import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.cyleno.vaglauncher.navigation.AppLauncher

/**
 * The router and the navigator holder are the two ends of the one Cicerone that [AppLauncher]
 * owns: view models inject the router, MainActivity the holder.
 */
@Module
@InstallIn(SingletonComponent::class)
object NavigationModule {

    @Provides
    fun router(appLauncher: AppLauncher): Router = appLauncher.router

    @Provides
    fun navigatorHolder(appLauncher: AppLauncher): NavigatorHolder = appLauncher.navigatorHolder
}
