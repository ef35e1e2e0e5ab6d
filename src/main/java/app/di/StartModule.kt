package app.di

import android.content.Context
import app.concurrency.AppDispatchers
import app.crashreport.AppContextHolder
import app.crashreport.ExitProcessorDependencies
import app.crashreport.MemoryTrimReporter
import app.crashreport.ProcessExitReasonProvider
import app.crashreport.ProcessExitReporter
import app.resources.StringResources
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app-wide bindings that VagComfortableApp and MainActivity reach and that have no @Inject
 * constructor, built as the binding catalogue (app/di/ProviderFactory.kt, numbers in brackets)
 * builds them: the previous-exit report, the memory-trim report, the string resources.
 */
@Module
@InstallIn(SingletonComponent::class)
object StartModule {

    /** [6] The previous process exit's sources, sink and store, read by AnrReportSender. */
    @Provides
    @Singleton
    internal fun exitProcessorDependencies(
        exitSource: Lazy<ProcessExitReasonProvider>,
        sink: Lazy<ProcessExitReporter>,
        processedExitStore: Lazy<AppContextHolder>,
        dispatchers: Lazy<AppDispatchers>,
    ): ExitProcessorDependencies = ExitProcessorDependencies(exitSource, sink, processedExitStore, dispatchers)

    /** [7] */
    @Provides
    @Singleton
    fun processExitReasonProvider(@ApplicationContext context: Context): ProcessExitReasonProvider =
        ProcessExitReasonProvider(Lazy { context })

    /** [8] */
    @Provides
    @Singleton
    fun processExitReporter(): ProcessExitReporter = ProcessExitReporter()

    /** [9] */
    @Provides
    @Singleton
    internal fun appContextHolder(@ApplicationContext context: Context): AppContextHolder =
        AppContextHolder(Lazy { context })

    /** [10] */
    @Provides
    @Singleton
    fun memoryTrimReporter(): MemoryTrimReporter = MemoryTrimReporter()

    /** [59] */
    @Provides
    @Singleton
    fun stringResources(@ApplicationContext context: Context): StringResources = StringResources(context)
}
