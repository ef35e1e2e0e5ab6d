package app.di

import app.descriptors.DescriptorRegistry
import app.descriptors.ScreenContract
import app.evverio.clockpage.ClockPageBlock
import clock.TimeTicker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import javax.inject.Provider

/**
 * The blocks a custom page can hold, as the app graph's catalogue (ProviderFactory 68) registers
 * them in one registry. Each block comes into the set as its file comes into the build; the set may
 * be empty, so the registry is there for the page editor either way.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PageBlocksModule {

    @Multibinds
    abstract fun pageBlocks(): Set<ScreenContract>

    companion object {
        @Provides
        fun descriptorRegistry(blocks: Set<@JvmSuppressWildcards ScreenContract>): DescriptorRegistry =
            DescriptorRegistry(blocks)

        @Provides
        @IntoSet
        fun clockPageBlock(ticker: Provider<TimeTicker>): ScreenContract = ClockPageBlock(ticker)
    }
}
