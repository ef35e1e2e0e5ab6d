package app.di

import android.content.Context
import app.bus.CanBus
import app.concurrency.AppDispatchers
import app.core.Clock
import app.registry.CanEventParser
import app.registry.DefaultItems
import app.serial.SerialDataSourceProvider
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.sink.CanMessageSink
import app.state2.CanEventProvider
import app.trace.CanTraceController
import app.trace.CanTraceRecorder
import app.trace.TraceFileCreator
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import datastore.ReadPrefCoroutine
import javax.inject.Singleton

/**
 * The CAN trace recording and the CAN event stream it records, as the binding catalogue
 * (app/di/ProviderFactory.kt, numbers in brackets) builds them. The serial source itself
 * ([SerialDataSourceProvider]) is the vehicle link's (P2) to bind.
 */
@Module
@InstallIn(SingletonComponent::class)
object CanTraceModule {

    /** [11] */
    @Provides
    @Singleton
    fun canTraceController(
        settings: Lazy<SettingsStore>,
        recorder: Lazy<CanTraceRecorder>,
        dispatchers: Lazy<AppDispatchers>,
    ): CanTraceController = CanTraceController(settings, recorder, dispatchers)

    /** [12] Recordings are stamped with the device clock. */
    @Provides
    @Singleton
    fun canTraceRecorder(
        events: Lazy<CanEventProvider>,
        dispatchers: Lazy<AppDispatchers>,
        traceFiles: Lazy<TraceFileCreator>,
    ): CanTraceRecorder = CanTraceRecorder(events, dispatchers, traceFiles, Lazy { Clock.SYSTEM })

    /** [13] One event stream for the whole app, so every reader sees the same frames. */
    @Provides
    @Singleton
    fun canEventProvider(
        serialSource: SerialDataSourceProvider,
        dispatchers: AppDispatchers,
        parser: CanEventParser,
    ): CanEventProvider = CanEventProvider(serialSource, CanBus(), dispatchers, CanMessageSink(), parser)

    /** [20] The decoders follow the vehicle platform chosen in settings. */
    @Provides
    fun canEventParser(preferences: Lazy<PagesConfig>): CanEventParser =
        CanEventParser(DefaultItems(), ReadPrefCoroutine(preferences))

    /** [22] */
    @Provides
    fun traceFileCreator(@ApplicationContext context: Lazy<Context>): TraceFileCreator =
        TraceFileCreator(context)
}
