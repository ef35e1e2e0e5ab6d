package app.di

import android.content.Context
import anr.AnrRuntimeSnapshotReporter
import app.canbus2.CanServiceStateReporter
import app.resources.StringResources
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The app-wide bindings on the start path that have no @Inject constructor, built as the binding
 * catalogue (app/di/ProviderFactory.kt, numbers in brackets) builds them.
 */
@Module
@InstallIn(SingletonComponent::class)
object StartModule {

    /** [24] The CAN service state for the crash reports. */
    @Provides
    @Singleton
    fun canServiceStateReporter(reporter: Provider<AnrRuntimeSnapshotReporter>): CanServiceStateReporter =
        CanServiceStateReporter(reporter)

    /** [59] Strings for the payment effects and other non-UI callers. */
    @Provides
    @Singleton
    fun stringResources(@ApplicationContext context: Context): StringResources = StringResources(context)
}
