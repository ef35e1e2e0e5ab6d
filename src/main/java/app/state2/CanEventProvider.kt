/*
 * Turns a serial byte stream into CAN messages and then car events, and publishes both to readers.
 * When the provider is constructed, init chains the data source's byte flow through two
 * CanFrameCollector stages, bytes to messages and then messages to events, and collects the result
 * in the provider's scope. Completed messages also go to parsedMessages, which feeds the batched
 * sniffer map. Events go to the shared events flow and to state flows kept per event class. Parser
 * failures are logged with throttling per exception class, and the collector updates the counters
 * held here.
 */
package app.state2

import app.bus.CanBus
import app.cache.LruMap
import can.CanMessage
import app.concurrency.AppDispatchers
import app.lights.FrameFlowInfo
import app.registry.CanEventParser
import app.serial.SerialDataSourceProvider
import app.sink.CanMessageSink
import app.trace.CanFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.cyleno.vaglauncher.core.logger.Logger
import usb.connection.SerialDataSource
import sniffer.CanBusEntry
import sniffer.CanDataKey
import vehicle.display.CarEvent

class CanEventProvider(
    private val serialDataSourceProvider: SerialDataSourceProvider,
    internal val canBus: CanBus,
    @JvmField internal val coroutineDispatchers: AppDispatchers,
    @JvmField internal val canMessageSink: CanMessageSink,
    private val canMessageToCanEventsParser: CanEventParser,
) {

    /**
     * Messages completed by canBus since the last statistics flush. CanFrameCollector adds each
     * chunk's count and resets it once 1000 ms have passed since lastFlushTime.
     */
    internal var eventCount: Int = 0
    /**
     * Failing bytes since the last error flush. It is reset only when a failure arrives at least
     * 1000 ms after lastErrorFlushTime, so a quiet bus keeps the old count.
     */
    internal var errorFrameCount: Int = 0
    /**
     * Both flush times start at 0, so the first chunk, and likewise the first failure, sees a huge
     * elapsed time and flushes at once.
     */
    internal var lastFlushTime: Long = 0
    internal var lastErrorFlushTime: Long = 0

    @Suppress("UNCHECKED_CAST")
    private val context: CoroutineScope by lazy(LazyProvider(this, 0) as () -> CoroutineScope)
    private val dataSource by lazy { serialDataSourceProvider.get() as SerialDataSource }
    @Suppress("UNCHECKED_CAST")
    private val eventFlowsLazy by lazy(LazyProvider(this, 1) as () -> HashMap<Class<*>, MutableStateFlow<CarEvent?>>)

    /**
     * With replay 1, no extra buffer and DROP_OLDEST, emit never suspends. A slow subscriber skips
     * intermediate events, and a new subscriber first gets the latest one.
     */
    internal val canEventsFlow: MutableSharedFlow<CarEvent> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Every decoded event in bus order, for readers that wait for the next one of a kind. */
    val events: SharedFlow<CarEvent> = canEventsFlow.asSharedFlow()

    /**
     * Up to 2048 messages wait for a slow sniffer before the oldest are dropped. With no
     * collector, tryEmit discards them, so decoding never waits on the sniffer.
     */
    internal val parsedMessages: MutableSharedFlow<CanMessage> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 2048, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    internal val statisticsFlow: MutableSharedFlow<FrameFlowInfo> = MutableSharedFlow()

    /**
     * The sniffer's feed: the ids whose frames came since the last batch, each with its latest
     * frame, once every [SNIFFER_BATCH_MILLIS] that brought any; a list redrawn for each frame
     * would not keep up with a bus of hundreds of frames a second.
     */
    val messages: Flow<Map<CanDataKey, CanBusEntry>> = channelFlow {
        // Locked because the collecting coroutine and the batching loop may run on different
        // threads. An id overwritten within a batch keeps its first-arrival position.
        val pending = LinkedHashMap<CanDataKey, CanBusEntry>()
        launch {
            parsedMessages.collect { message ->
                val frame = CanFrame(message.id, message.length, message.data, System.currentTimeMillis())
                synchronized(pending) { pending[CanDataKey(message.id)] = CanBusEntry(frame) }
            }
        }
        // Runs until the collector cancels. Example: frames for id 5 at 10 and 60 ms and for id 7
        // at 30 ms yield one batch at 100 ms with two entries, id 5 holding its 60 ms frame.
        while (true) {
            delay(SNIFFER_BATCH_MILLIS)
            val batch = synchronized(pending) {
                if (pending.isEmpty()) null else LinkedHashMap(pending).also { pending.clear() }
            }
            if (batch != null) send(batch)
        }
    }

    private val rateLimitedLogger = TracedCallback(
        { message: String, throwable: Throwable ->
            Logger.e("CanBusEventProviderV2", message, throwable)
        })

    /**
     * Each event is published on events in order. Then, if its exact runtime class is a key of
     * eventFlowsLazy, it becomes that state flow's value; a subclass of a registered class does
     * not match.
     */
    private val eventHandler: suspend (List<CarEvent>) -> Unit = { events ->
        events.forEach { event ->
            canEventsFlow.emit(event)
            eventFlowsLazy[event::class.java]?.value = event
        }
    }

    init {
        // Serial bytes -> CAN messages -> car events, collected on the provider's scope
        val byteSource: Flow<ByteArray> = dataSource.flow()
        val messageSource: Flow<Any?> = flow {
            byteSource.collect(CanFrameCollector(1, this, this@CanEventProvider))
        }
        val eventSource: Flow<Any?> = flow {
            messageSource.collect(CanFrameCollector(0, this, this@CanEventProvider))
        }
        // flowOn comes after onEach, so reading, both collector stages and eventHandler all run on
        // io. launchIn only starts the collection in context.
        eventSource
            .onEach { eventHandler(it as List<CarEvent>) }
            .flowOn(coroutineDispatchers.io)
            .launchIn(context)
    }

    fun getStateFlow(klass: Class<*>): StateFlow<CarEvent?> {
        return eventFlowsLazy[klass]
            ?: throw IllegalArgumentException("Cannot find StateFlow for event: ${klass.simpleName}")
    }

    /**
     * Each message is parsed on its own, so a failing one neither stops the rest nor loses their
     * events. The resulting sets are flattened in message order.
     */
    internal suspend fun parseMessages(list: List<CanMessage>): List<CarEvent> {
        val events = mutableListOf<Set<CarEvent>>()

        for (msg in list) {
            // Call the parse method on the injected parser instance
            runCatching { canMessageToCanEventsParser(msg) }
                .onFailure { throwable: Throwable ->
                    val threadName = Thread.currentThread().name
                    val baseMessage = "[$threadName] Failed parse can events from can message $msg"

                    // Throttled per exception class name, and the log itself is written after the
                    // lock is released. Example: with a 1000 ms timeout, failures at 0, 200, 400
                    // and 1200 ms are logged at 0 and 1200 only, and the 200 and 400 ms ones are
                    // counted as suppressed.
                    synchronized(rateLimitedLogger.backoff) {
                        val milliseconds = (rateLimitedLogger.delegate as () -> Any).invoke()
                        val nowMillis = milliseconds as Long

                        // Rate limiting logic based on the Throwable
                        val errorKey = throwable::class.java.name
                        val state = (rateLimitedLogger.backoff as LruMap<String, ErrorState>)[errorKey]

                        if (state == null) {
                            (rateLimitedLogger.backoff as LruMap<String, ErrorState>)[errorKey] = ErrorState(nowMillis)
                            PendingLog(baseMessage, throwable)
                        } else if (nowMillis - state.lastLoggedAtMillis >= rateLimitedLogger.timeoutMillis) {
                            val suppressed = state.suppressedCount
                            (rateLimitedLogger.backoff as LruMap<String, ErrorState>)[errorKey] = ErrorState(nowMillis)
                            val messageWithSuppressionInfo = if (suppressed != 0L) {
                                "$baseMessage (suppressed $suppressed similar errors in ${rateLimitedLogger.timeoutMillis}ms)"
                            } else {
                                baseMessage
                            }
                            PendingLog(messageWithSuppressionInfo, throwable)
                        } else {
                            state.suppressedCount++
                            null
                        }
                    }?.let { (message, currentThrowable) ->
                        (rateLimitedLogger.metrics as (String, Throwable) -> Unit).invoke(message, currentThrowable)
                    }
                }.onSuccess {
                    events.add(it)
                }
        }

        return events.flatten()
    }

    private companion object {
        const val SNIFFER_BATCH_MILLIS = 100L
    }

    /** The events of one class, [events] filtered to [klass] (IndicatorStateUpdater's wheel keys). */
    fun <E : CarEvent> get(klass: Class<E>): Flow<E> = flow {
        // isInstance also matches subclasses, unlike getStateFlow's exact-class lookup. Because
        // events replays its latest value, a new collector may get a matching event at once.
        events.collect { if (klass.isInstance(it)) emit(klass.cast(it)) }
    }
}
