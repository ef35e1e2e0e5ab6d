package app.indicator

import app.launcher.ImageLoaderImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import scope.ImageLoader

/**
 * The Glide-backed image loader the car pictures (parking page, car image block) load through;
 * one instance, so its flip transformations are shared.
 */
@Module
@InstallIn(SingletonComponent::class)
object ImageLoaderModule {

    @Provides
    @Singleton
    fun imageLoader(): ImageLoader = ImageLoaderImpl()
}
