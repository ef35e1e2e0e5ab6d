package app.home.mediablock

import app.descriptors.ScreenContract
import app.launcher.PermissionChecker
import app.launcher2.MediaSessionDataSource
import app.settings5.SettingsStore
import app.ui.pageblock.CarImageBlock
import com.github.terrakok.cicerone.Router
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import scope.ImageLoader

/** The drive screens' blocks of the custom pages (the catalogue's ProviderFactory 68): the car picture and the media player. */
@Module
@InstallIn(SingletonComponent::class)
object DriveBlocksModule {

    @Provides
    @IntoSet
    fun carImageBlock(settings: Lazy<SettingsStore>, imageLoader: Lazy<ImageLoader>): ScreenContract =
        CarImageBlock(settings, imageLoader)

    @Provides
    @IntoSet
    fun mediaBlock(
        session: Lazy<MediaSessionDataSource>,
        permissions: Lazy<PermissionChecker>,
        imageLoader: Lazy<ImageLoader>,
        router: Lazy<Router>,
    ): ScreenContract = MediaPageBlock(session, permissions, imageLoader, router)
}
