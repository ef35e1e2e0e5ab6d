package clock

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app-wide time source of the clock and indicator screens ([69] in the binding catalogue,
 * app/di/ProviderFactory.kt): one ticker, so every screen shows the same minute.
 */
@Module
@InstallIn(SingletonComponent::class)
object ClockModule {

    @Provides
    @Singleton
    fun timeTicker(@ApplicationContext context: Context): TimeTicker = TimeTicker(context)
}
