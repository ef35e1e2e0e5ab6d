package entrypoints

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import scope.ImageLoader

/**
 * What plain views (not Hilt entry points themselves) take from the app graph, such as the car
 * view's image loader.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ViewDependencies {
    val imageLoader: dagger.Lazy<ImageLoader>
}
