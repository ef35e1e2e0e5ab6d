package app.descriptors

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import javax.inject.Singleton

/**
 * The custom pages' block kinds: each part's [ScreenContract] joins the set with @IntoSet, so the
 * picker offers the blocks whose files are in the build.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DescriptorModule {

    @Multibinds
    abstract fun descriptors(): Set<ScreenContract>

    companion object {
        @Provides
        @Singleton
        fun descriptorRegistry(descriptors: Set<@JvmSuppressWildcards ScreenContract>): DescriptorRegistry =
            DescriptorRegistry(descriptors)
    }
}
