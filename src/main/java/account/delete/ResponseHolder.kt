/*
 * Keeps five untyped slots and an integer variant, and each constructor fills the slots with the
 * objects that one role needs. Most methods cast the slots they read without checking the variant,
 * so a method called on a holder from another constructor typically fails with a
 * ClassCastException. The roles include deserializing properties whose type id arrives in a
 * separate JSON property: a template is built, copied per bean, fed property by property and then
 * finished by one of the complete methods. Other roles cover cursor positions over bidirectional
 * Layout text, paragraph intrinsics for styled text, annotation-argument forwarding, transport
 * event scheduling, screen-recording tracking, and batching, storing and removing record entries.
 * state is the only var slot, and getBidi reassigns it; the other roles change the arrays, maps,
 * flows or Mutex held in the slots, and they move storage writes to Dispatchers.IO and main-thread
 * work to Dispatchers.Main.immediate through withContext.
 */
package account.delete

import analytics.AnalyticsManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.WindowManager
import bidi.BidiRun
import bidi.LineLookup
import binding.PairFactory
import checks.Preconditions
import config.ClientSettings
import config.DependencyBundle
import config.TaskRunner
import constants.AnnotationConstant
import constants.ClassLiteral
import databind.DeserializationScope
import databind.MappingError
import databind.ReadFeature
import databind.TypeRef
import decoding.ByteCollector
import deps.LazyDependency
import descriptors.AnnotationInfo
import deser.TypedProperty
import deser.ValueBuffer
import device.DeviceIdProvider
import dispatch.AppDispatchers
import events.OutgoingEvent
import events.PayloadEncoding
import events.PayloadTransformer
import events.ScheduleCallback
import flows.PropertyCreator
import fonts.FontResolver
import inject.CachedProvider
import inject.IndexedFactory
import inject.InstanceProvider
import inject.ValueProvider
import java.io.Closeable
import java.lang.ref.WeakReference
import java.text.Bidi
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.function.Consumer
import json.TokenKind
import json.TokenReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import launcher.api.LauncherApi
import lifecycle.LifecycleTracker
import logging.LottieLog
import metadata.ArgumentVisitor
import metadata.ArrayArgumentVisitor
import mismatch.InputMismatchError
import modules.ConfirmationModule
import names.SymbolId
import names.SymbolName
import spay.payment.Pe_2
import spay.payment.Uc_2
import spay.payment.W_2
import spay.payment.x0_2
import org.json.JSONArray
import org.json.JSONObject
import outline.StringOutline
import pairs.FontKey
import platform.PlatformIntrinsics
import resources.ResourceProvider
import ru.fp.sdk.corext.B_2
import ru.fp.sdk.corext.C9_2
import ru.fp.sdk.corext.E2_2
import ru.fp.sdk.corext.E3_2
import ru.fp.sdk.corext.F7_2
import ru.fp.sdk.corext.K1_2
import ru.fp.sdk.corext.Ka_2
import ru.fp.sdk.corext.L2_2
import ru.fp.sdk.corext.O0_2
import ru.fp.sdk.corext.Pa_2
import ru.fp.sdk.corext.Q5_2
import ru.fp.sdk.corext.R6_2
import ru.fp.sdk.corext.U0_2
import ru.fp.sdk.corext.U1_2
import ru.fp.sdk.corext.W6_2
import ru.fp.sdk.corext.X5_2
import ru.fp.sdk.corext.X7_2
import ru.fp.sdk.corext.a3_2
import ru.fp.sdk.corext.b3_2
import ru.fp.sdk.corext.e6_2
import ru.fp.sdk.corext.f2_2
import ru.fp.sdk.corext.f8_2
import ru.fp.sdk.corext.fb_2
import ru.fp.sdk.corext.h1_2
import ru.fp.sdk.corext.m5_2
import ru.fp.sdk.corext.pb_2
import ru.fp.sdk.corext.rb_2
import ru.fp.sdk.corext.ta_2
import ru.fp.sdk.corext.w8_2
import ru.fp.sdk.corext.x2_2
import ru.fp.sdk.corext.x6_2
import scheduling.EventScheduler
import scheduling.ScheduleTask
import services.CollectorService
import settings.SettingsSource
import state.SavedStateSupplier
import strings.BuilderOutline
import text.BlockStyle
import text.ParagraphInfo
import text.RangeFilters
import text.RangeOrder
import text.StyleRange
import text.StyledText
import text.TextIntrinsics
import text.TextRanges
import text.TextStyleSpec
import text.WidthComputation
import app.state2.CanEventProvider
import trackers.ConstraintTracker
import trackers.NetworkTracker
import typebase.TypeDeserBase
import typeinfo.TypeDeser
import units.DensitySpec
import visibility.AppVisibilityMonitor
import visitors.ArgumentCollector
import wiring.SberPayModule

/**
 * Shared holder whose fields are interpreted according to [variant].
 */
class ResponseHolder : TextIntrinsics, ArgumentVisitor {
    /**
     * Tells which constructor filled the slots; of the methods here only toString reads it, using
     * the font-request format for 2 and Object.toString for every other value.
     */
    @JvmField
    val variant: Int

    /**
     * Each slot is typed Any? because its meaning depends on the constructor; for example primary
     * is a Layout for variant 6, a TypeRef for variant 9 and a mutable copy of the initial values
     * for variant 11, and each method casts the slot it needs.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    @JvmField
    val auxiliary: Any?

    @JvmField
    var state: Any? = null

    /**
     * Assigns every slot exactly as given, with no checks, so the caller must pass objects whose
     * types match the methods that will later be called on this holder.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, auxiliary: Any?, state: Any?, variant: Int) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.auxiliary = auxiliary
        this.state = state
    }

    /**
     * Routes one incoming JSON property while a bean is parsed. tertiary maps a name to one index
     * or a list of indices into the TypedProperty array in secondary; state holds a buffered value
     * per index and auxiliary a type id per index. Returns false only when the name is not mapped,
     * so the caller treats it as an ordinary property. For a single index, the value is
     * deserialized into the bean at once as soon as the type id, the buffered value and a bean all
     * exist. The list case only stores the two halves and leaves them for complete.
     */
    fun handlePropertyValue(parser: TokenReader, context: DeserializationScope, bean: Any?, propertyName: String): Boolean {
        // An unmapped name is not handled here and goes back to the caller.
        val entry = (tertiary as HashMap<String, Any?>)[propertyName] ?: return false
        val isList = entry is List<*>
        val properties = secondary as Array<TypedProperty>
        val buffers = state as Array<TokenRecorderSlot>
        val typeIds = auxiliary as Array<String?>
        if (isList) {
            val iterator = (entry as List<*>).iterator()
            val first = iterator.next() as Int
            // In the list case the first listed index decides whether this name is the type id
            // property; its text then becomes the type id of every listed index, and the value
            // under the property is skipped.
            if (propertyName == properties[first].typePropertyName) {
                val typeId = parser.getText()
                parser.skipChildren()
                typeIds[first] = typeId
                while (iterator.hasNext()) {
                    typeIds[iterator.next() as Int] = typeId
                }
            } else {
                // Otherwise the whole value subtree is copied into one fresh buffer, and that same
                // buffer object is stored for every listed index.
                val buffer = context.bufferFor(parser)
                buffer.copyStructure(parser)
                buffers[first] = buffer
                while (iterator.hasNext()) {
                    buffers[iterator.next() as Int] = buffer
                }
            }
        } else {
            val index = entry as Int
            if (propertyName == properties[index].typePropertyName) {
                typeIds[index] = parser.getValueAsString()
                parser.skipChildren()
                // With the type id just read, deserialization waits unless both a bean and a
                // buffered value exist; returning true still tells the caller that the property
                // was consumed.
                if (bean == null || buffers[index] == null) {
                    return true
                }
            } else {
                val buffer = context.bufferFor(parser)
                buffer.copyStructure(parser)
                buffers[index] = buffer
                // This is the mirror case: the value is buffered, and deserialization waits for
                // its type id or for a bean.
                if (bean == null || typeIds[index] == null) {
                    return true
                }
            }
            // With both halves present, the type id slot is cleared before deserializing and the
            // buffer after it, so complete later finds both null and skips this index. Example:
            // for {"shape":{"r":2},"kind":"circle"}, where kind is the type property of shape, the
            // shape value is buffered first; kind then arrives, finds the buffer and triggers
            // deserializeAndSet.
            val typeId = typeIds[index]
            typeIds[index] = null
            deserializeAndSet(parser, context, bean, index, typeId)
            buffers[index] = null
        }
        return true
    }

    /**
     * Handles a name that the caller already knows is a type id property. The parser text is read
     * once and passed to handleTypePropertyValueAt for each mapped index, and that method's
     * boolean result is ignored; an unmapped name does nothing.
     */
    fun handleTypePropertyValue(parser: TokenReader, context: DeserializationScope, bean: Any?, propertyName: String) {
        val entry = (tertiary as HashMap<String, Any?>)[propertyName]
        if (entry != null) {
            val typeId = parser.getText()
            if (entry !is List<*>) {
                handleTypePropertyValueAt(parser, context, propertyName, bean, typeId, entry as Int)
                return
            }
            for (index in entry as List<Int>) {
                handleTypePropertyValueAt(parser, context, propertyName, bean, typeId, index)
            }
        }
    }

    /** Moves back from [index] over trailing whitespace, stopping at [minIndex]. */
    fun findLineBreakBefore(index: Int, minIndex: Int): Int {
        var current = index
        while (current > minIndex) {
            val ch = (primary as Layout).text[current - 1]
            // A character counts as trailing whitespace when it is a space, a newline, U+1680,
            // U+205F, U+3000, or in U+2000..U+200A except U+2007. Any other character stops the
            // scan, and the position after it is returned. Example: for text ab followed by two
            // spaces and a newline, index 5 and minIndex 0, the characters at 4, 3 and 2 are
            // passed over and 2 is returned. If everything down to minIndex is whitespace,
            // minIndex itself comes back.
            if (ch != ' ' && ch != '\n' && ch != '\u1680' && (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') &&
                ch != '\u205f' && ch != '\u3000'
            ) {
                return current
            }
            current--
        }
        return current
    }

    /**
     * Annotation-visitor callbacks forward to primary. The variant 10 constructor sets primary to
     * the same delegate as secondary, so these values reach that delegate directly.
     */
    override fun visitClassLiteral(name: SymbolName?, value: ClassLiteral) {
        (primary as ArgumentCollector).visitClassLiteral(name, value)
    }

    /**
     * Turns an OutgoingEvent into a transport event and hands it to the runtime's scheduler. The
     * route context gets the event's priority, the payload is run through the transformer and
     * wrapped with the encoding, and both clocks are read at call time. The builder's metadata
     * starts as an empty HashMap and its code as null.
     */
    fun schedule(event: OutgoingEvent, callback: ScheduleCallback) {
        val routeContext = primary as RouteContextRef
        // A missing transport name or transformer fails at once with a NullPointerException whose
        // message names the field, before any event is built.
        val transportName = secondary as String? ?: throw NullPointerException("Null transportName")
        val transformer = auxiliary as PayloadTransformer? ?: throw NullPointerException("Null transformer")
        val encoding = tertiary as PayloadEncoding
        val runtime = state as transport.EventRuntime
        val prioritized = routeContext.withPriority(event.priority)
        val builder = transport.EventBuilder()
        builder.metadata = HashMap()
        builder.eventMillis = runtime.eventClock.getTime()
        builder.uptimeMillis = runtime.uptimeClock.getTime()
        builder.transportName = transportName
        // The transformer result is cast to ByteArray, so a transformer that returns anything else
        // fails here with a ClassCastException.
        builder.encodedPayload = transport.EncodedBody(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val internalEvent = builder.build()
        val scheduler = runtime.scheduler as EventScheduler
        val task = ScheduleTask(scheduler, prioritized, callback, internalEvent, 0)
        // Only submission happens on the caller's thread. ScheduleTask runs on the scheduler's
        // executor, so this returns before the event is processed, and the callback goes to the
        // task.
        scheduler.executor.execute(task)
    }

    /**
     * Writes the value under the key into the map in primary, then pushes it into the
     * MutableStateFlow registered for that key in tertiary and in auxiliary, if either map has
     * one. A key with no flow in either map only updates primary.
     */
    fun set(value: Any?, key: String) {
        (primary as LinkedHashMap<String, Any?>)[key] = value
        ((tertiary as LinkedHashMap<String, Any?>)[key] as MutableStateFlow<Any?>?)?.value = value
        ((auxiliary as LinkedHashMap<String, Any?>)[key] as MutableStateFlow<Any?>?)?.value = value
    }

    /**
     * Checks paragraphs in order and stops at the first whose intrinsics report stale fonts. The
     * variant 5 constructor always stores at least one paragraph; an empty list would give false.
     */
    override fun hasStaleFonts(): Boolean {
        val infos = state as ArrayList<*>
        val size = infos.size
        for (i in 0 until size) {
            if ((infos[i] as ParagraphInfo).intrinsics.hasStaleFonts()) {
                return true
            }
        }
        return false
    }

    /**
     * Both widths come from lazies that the variant 5 constructor builds with
     * LazyThreadSafetyMode.NONE. The WidthComputation runs on first access and its result is
     * cached, and a first access from several threads at once is not synchronized.
     */
    override fun minWidth(): Float {
        return ((tertiary as Lazy<*>).value as Number).toFloat()
    }

    /**
     * Works like minWidth but reads the lazy in auxiliary, the one built with WidthComputation
     * index 0.
     */
    override fun maxWidth(): Float {
        return ((auxiliary as Lazy<*>).value as Number).toFloat()
    }

    /**
     * Replays the buffered value for one index and hands it to that property's deserializer
     * together with its type id. A null type id is reported through reportMismatch and, if that
     * call returns, ends in a NullPointerException. The buffer slot for the index must be
     * non-null, because it is read with !!.
     */
    fun deserializeAndSet(parser: TokenReader, context: DeserializationScope, bean: Any?, index: Int, typeId: String?) {
        if (typeId == null) {
            context.reportMismatch("Internal error in external Type Id handling: `null` type id passed")
            throw NullPointerException()
        }
        val valueReader = (state as Array<TokenRecorderSlot>)[index]!!.asReader(parser)
        val properties = secondary as Array<TypedProperty>
        // An explicit JSON null needs no type id and sets the property to null directly.
        if (valueReader.nextToken() == TokenKind.VALUE_NULL) {
            properties[index].property.set(bean, null)
            return
        }
        // Rebuilds the input as a two-element array holding the type id and then the value, which
        // is the form the property's type deserializer receives. For type id circle and buffered
        // {"r":2}, the replayed tokens are ["circle",{"r":2}]. nextToken moves the reader onto the
        // opening array token before it is handed over.
        val merged = context.bufferFor(parser)
        merged.writeStartArray()
        merged.writeString(typeId)
        merged.copyStructure(valueReader)
        merged.writeEndArray()
        val mergedReader = merged.asReader(parser)
        mergedReader.nextToken()
        properties[index].property.deserializeAndSet(mergedReader, context, bean)
    }

    /**
     * Applies a type id to one index; returns false when propertyName is not that index's type id
     * property, and true otherwise.
     */
    fun handleTypePropertyValueAt(
        parser: TokenReader,
        context: DeserializationScope,
        propertyName: String,
        bean: Any?,
        typeId: String?,
        index: Int,
    ): Boolean {
        if (propertyName != (secondary as Array<TypedProperty>)[index].typePropertyName) {
            return false
        }
        // With a bean and an already buffered value, the value is deserialized at once, its buffer
        // is cleared and the type id is not stored. Otherwise the id is kept in auxiliary until
        // the value arrives.
        if (bean != null) {
            val buffers = state as Array<TokenRecorderSlot>
            if (buffers[index] != null) {
                deserializeAndSet(parser, context, bean, index, typeId)
                buffers[index] = null
                return true
            }
        }
        (auxiliary as Array<String?>)[index] = typeId
        return true
    }

    /**
     * Registers one screen-recording callback with the WindowManager on API 35 and later. The
     * Mutex in state serializes this with unregisterScreenRecordingCallback. The callback stored
     * in auxiliary marks the registration, so a second call while registered does nothing. The
     * initial recording state returned by the platform goes to onScreenRecordingStateChanged,
     * flagged as coming from registration.
     */
    suspend fun registerScreenRecordingCallback(context: Context) {
        (state as Mutex).withLock {
            // addScreenRecordingCallback exists only from API level 35, so older devices return
            // without registering.
            if (Build.VERSION.SDK_INT < 35) {
                return@withLock
            }
            if ((auxiliary as MutableStateFlow<Any?>).value != null) {
                return@withLock
            }
            // A missing window service, or one that is not a WindowManager, also ends the call
            // without registering.
            val manager = context.getSystemService("window") as? WindowManager ?: return@withLock
            val executor = context.mainExecutor
            val callback = X7_2(this)
            val result: Result<Unit> = try {
                // The callback is stored only after the platform accepts it, so a failed
                // registration leaves auxiliary null and a later call tries again.
                val recordingState = manager.addScreenRecordingCallback(executor, callback)
                (auxiliary as MutableStateFlow<Any?>).value = callback
                onScreenRecordingStateChanged(recordingState, true)
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // The tag and message are assembled from byte tables at run time. Starting at position
            // 0, one byte is taken, then the position moves one further plus the next skip count
            // while skip counts remain. After the skips run out, every following byte is taken
            // until the length limit, and the kept bytes are decoded as UTF-8.
            val tagBytes = byteArrayOf(
                78, 51, 120, 115, 56, 101, -55, -111, 119, -44, -52, -46, -33, 65, -29, -18,
                -74, -81, 112, -40, 65, 105, 84, 109, 68, -109, -124, -126, -27, 105, -74, -121,
                -72, 115, 6, -6, 37, 112, -82, 56, 108, 0, 0, 97, 7, 115, 121, 85, 19, 87, -45, 69,
                -102, 111, -94, 85, 114, 6, -91, 45, 63, 107, -10, -54, 101, 69, 5, -27, 55, 114,
                -124, 123, -112, -100,
            )
            val tagSkips = listOf(4, 2, 4, 4, 2, 2, 4, 3, 3, 2, 2, 2, 2, 3, 2, 4, 2, 4, 4)
            val tagCollected = ArrayList<Byte>()
            var tagPos = 0
            var tagStep = 0
            while (tagPos < 74) {
                tagCollected.add(tagBytes[tagPos])
                tagPos++
                if (tagStep < tagSkips.size) {
                    tagPos += tagSkips[tagStep]
                    tagStep++
                }
            }
            val logTag = String(tagCollected.toByteArray(), Charsets.UTF_8)
            val messageBytes = byteArrayOf(
                70, 119, -58, 97, 16, -121, -12, -84, 105, 0, 63, 123, 27, 108, -91, -41, 101,
                -58, 101, -108, 100, -8, -70, -16, 32, 0, -33, 10, 116, 117, 46, -122, 60, 111, 22,
                -5, 46, 32, -4, -70, -16, -64, 114, -62, -21, 116, 57, 101, 90, 126, 111, 29, 103,
                46, -28, 3, 105, 80, 43, -112, 35, 115, -121, -34, 6, 116, -91, -97, 73, 101, 27,
                -115, 114, 52, 48, 74, 96, 32, -89, -90, 115, 74, -50, 118, 99, -14, -111, 114, -27,
                -71, 66, 101, 93, 42, 44, 101, -29, -8, -77, 110, 22, 88, 32, -66, -56, 114, -127,
                -102, 46, -96, 101, -51, 15, 99, 38, 122, -126, 111, 102, -36, 114, -62, 58, -57,
                -62, 100, -87, -32, 123, -72, 105, 6, -102, 14, 110, 11, 119, -3, 121, 103, -123,
                -35, -80, 125, 32, 26, -103, 99, -2, -83, -52, 97, 89, -120, 108, 89, 59, 10, 108,
                -42, -84, -113, 98, -13, -75, -78, -74, 97, 61, 91, -88, 99, 10, 9, -6, -71, 107,
                -9, -61, 87, -35,
            )
            val messageSkips = listOf(
                2, 4, 4, 2, 3, 3, 3, 4, 3, 4, 4, 4, 3, 4, 3, 3, 2, 4, 2, 3, 2, 3,
                3, 3, 2, 2, 4, 2, 3, 2, 4, 4, 3, 4, 4, 2, 3, 2, 3, 3, 4, 3, 4, 4,
            )
            val messageCollected = ArrayList<Byte>()
            var messagePos = 0
            var messageStep = 0
            while (messagePos < 181) {
                messageCollected.add(messageBytes[messagePos])
                messagePos++
                if (messageStep < messageSkips.size) {
                    messagePos += messageSkips[messageStep]
                    messageStep++
                }
            }
            val logMessage = String(messageCollected.toByteArray(), Charsets.UTF_8)
            // The report runs only when registration failed; it passes the built tag and message,
            // the throwable and false to e6_2.c.
            val failure = result.exceptionOrNull()
            if (failure != null) {
                e6_2.c(logTag, logMessage, failure, false)
            }
        }
    }

    /**
     * Processes a map of entries in one bounded batch. Entries whose records all match the store
     * are dropped, up to ten entries with changes are sent and written, and the pending snapshot
     * in the state flow shrinks to the entries not yet looked at. Returns true when that snapshot
     * still holds entries, which means another call has work to do. Example: if twelve entries all
     * changed and the flow holds a w8_2, the first ten are sent with isLast false, two stay in the
     * snapshot, and the call returns true.
     */
    suspend fun updateEntries(entries: Map<m5_2, K1_2>): Boolean {
        // Empty input clears the pending snapshot and reports that nothing is left.
        if (entries.isEmpty()) {
            (state as MutableStateFlow<Any?>).value = null
            return false
        }
        val changed = LinkedHashMap<m5_2, K1_2>()
        val unchanged = ArrayList<m5_2>()
        for (entry in entries.entries) {
            val value = entry.value
            val key = entry.key
            // filterChanged returns null for an entry with no changed records; that entry then
            // counts as processed without being sent.
            val filtered = filterChanged(value)
            if (filtered == null) {
                unchanged.add(key)
            } else {
                changed[key] = filtered
                // The loop stops after ten changed entries. Keys after the stopping point are in
                // neither changed nor unchanged, so they stay in the remaining map.
                if (changed.size >= 10) {
                    break
                }
            }
        }
        if (changed.isEmpty()) {
            (state as MutableStateFlow<Any?>).value = null
            return false
        }
        // hasRemaining compares keys by their a value. It is true when the a of some input key is
        // in neither unchanged nor changed, and its negation becomes the isLast flag passed to
        // sendEntries.
        val hasRemaining = if (entries.isEmpty()) {
            false
        } else {
            val processed = buildSet {
                for (key in unchanged) add(key.a)
                for (key in changed.keys) add(key.a)
            }
            processed.isEmpty() || entries.keys.any { !processed.contains(it.a) }
        }
        // Sending happens before the changed records are written to the store further on.
        sendEntries(changed, !hasRemaining)
        val processedIds = buildSet {
            for (key in unchanged) add(key.a)
            for (key in changed.keys) add(key.a)
        }
        // remaining keeps every input entry whose key's a was not looked at in this pass, in input
        // order.
        var remaining: Map<m5_2, K1_2> = entries
        if (entries.isEmpty()) {
            remaining = emptyMap()
        } else if (processedIds.isNotEmpty()) {
            val filtered = LinkedHashMap<m5_2, K1_2>()
            for (entry in entries.entries) {
                if (!processedIds.contains(entry.key.a)) {
                    filtered[entry.key] = entry.value
                }
            }
            remaining = filtered
        }
        // Only the records that filterChanged kept are written, which is at most three per entry.
        val records = ArrayList<W6_2>()
        for (entry in changed.values) {
            records.addAll(entry.b)
        }
        val repository = primary as b3_2
        val store = repository.a
        val encoded = ArrayList<X5_2>(records.size)
        // Each record becomes one JSON object keyed by constants from pb_2. Fields read without a
        // null check are always written, the others only when non-null; details.g and record.l are
        // narrowed with toInt before they are stored.
        for (record in records) {
            val json = JSONObject()
            json.put(pb_2.a, record.a)
            record.b?.let { json.put(pb_2.b, it) }
            json.put(pb_2.c, record.c)
            json.put(pb_2.d, record.d)
            record.e?.let { json.put(pb_2.e, it) }
            record.f?.let { json.put(pb_2.f, it) }
            record.g?.let { json.put(pb_2.g, it) }
            record.h?.let { json.put(pb_2.h, it) }
            val details = record.i
            // The nested details object is stored as a JSON string under pb_2.i, and only when at
            // least one of its fields was non-null.
            if (details != null) {
                val detailsJson = JSONObject()
                details.a?.let { detailsJson.put(pb_2.q, it) }
                details.b?.let { detailsJson.put(pb_2.r, it) }
                details.c?.let { detailsJson.put(pb_2.s, it) }
                details.d?.let { detailsJson.put(pb_2.t, it) }
                details.e?.let { detailsJson.put(pb_2.u_3, it) }
                details.f?.let { detailsJson.put(pb_2.v, it) }
                details.g?.let { detailsJson.put(pb_2.w, it.toInt()) }
                details.h?.let { detailsJson.put(pb_2.x, it) }
                details.i?.let { detailsJson.put(pb_2.y, it) }
                if (detailsJson.length() > 0) {
                    json.put(pb_2.i, detailsJson.toString())
                }
            }
            // Tags are stored as a JSON array only when the collection is non-empty, and each tag
            // must be a String or the cast fails.
            val tags = record.j as Collection<*>
            if (!tags.isEmpty()) {
                val array = JSONArray()
                for (tag in tags as Iterable<*>) {
                    array.put(tag as String)
                }
                json.put(pb_2.j, array)
            }
            json.put(pb_2.k, record.k)
            record.l?.let { json.put(pb_2.l, it.toInt()) }
            json.put(pb_2.m, record.m)
            json.put(pb_2.n, record.n)
            json.put(pb_2.o_2, record.o)
            json.put(pb_2.p, record.p)
            val serialized = json.toString()
            val codec = repository.b
            val id = record.a
            // Each stored item holds codec.g and codec.d of the record's a, plus codec.d of the
            // serialized JSON, all computed with the codec from repository.b.
            encoded.add(X5_2(codec.g(id), codec.d(id), codec.d(serialized)))
        }
        // The batch write runs on Dispatchers.IO through U0_2 with the store from repository.a,
        // and this call suspends until it finishes.
        withContext(Dispatchers.IO, U0_2(encoded, null, store, 0) as suspend CoroutineScope.() -> Any?)
        val flow = state as MutableStateFlow<Any?>
        if (remaining.isEmpty()) {
            flow.value = null
        } else {
            // Only the pending map of the current w8_2 is replaced, and its b and c are carried
            // over. If the flow holds null it stays null, and the result is then false.
            flow.update { current -> (current as w8_2?)?.let { w8_2(remaining, it.b, it.c) } }
        }
        val snapshot = flow.value as w8_2?
        val pending = snapshot?.a
        return if (pending != null) !pending.isEmpty() else false
    }

    /**
     * Hands a batch of entries to the event pipeline under a new random UUID as request id, then
     * passes that id to tertiary's a; an empty map sends nothing. The batch counts as urgent when
     * any entry's c is true. The joined text of the encoded entries only feeds the log call built
     * here; the payload itself is the encoded list.
     */
    suspend fun sendEntries(entries: Map<m5_2, K1_2>, isLast: Boolean) {
        if (entries.isEmpty()) {
            return
        }
        val urgent = entries.values.any { it.c }
        val requestId = UUID.randomUUID().toString()
        // O0_2.b.c encodes the entry values. The result feeds both the log text and, copied by
        // toList, the payload of the Ka_2 task.
        val encoded = O0_2.b.c(entries.values.toList()) as List<*>
        val separatorBytes = byteArrayOf(10, -77, -24, -82, -55)
        val separatorSkips = listOf(4)
        val separatorCollected = ArrayList<Byte>()
        var separatorStep = 0
        var separatorPos = 0
        while (separatorPos < 5) {
            separatorPos = ByteCollector.collect(separatorBytes[separatorPos], separatorCollected, separatorPos, 1)
            if (separatorStep < separatorSkips.size) {
                separatorPos += separatorSkips[separatorStep]
                separatorStep++
            }
        }
        val joined = encoded.joinToString(
            String(separatorCollected.toByteArray(), Charsets.UTF_8),
            transform = B_2.z as (Any?) -> CharSequence,
        )
        // The tag and prefix are built with the same skip-table scheme, except that the position
        // returned by ByteCollector.collect is advanced by each skip.
        val tagBytes = byteArrayOf(
            80, -26, 118, 121, 97, -112, 101, 99, -50, 67, -61, 2, 107, -3, -48, 97, 113, -101, -57, 103, -80,
            61, 101, -96, 87, -128, 115, 73, 34, -39, 67, 20, -83, -37, 38, 111, -58, 61, 91, 110, -38, -85, 116,
            64, -58, -96, 8, 114, 22, -13, 97, -20, -84, 99, 112, 35, 116, 97, 2,
        )
        val tagSkips = listOf(3, 2, 4, 2, 3, 2, 3, 3, 4, 3, 2, 4, 2, 2, 2, 2)
        val tagCollected = ArrayList<Byte>()
        var tagPos = 0
        var tagStep = 0
        while (tagPos < 59) {
            tagPos = ByteCollector.collect(tagBytes[tagPos], tagCollected, tagPos, 1)
            if (tagStep < tagSkips.size) {
                tagPos += tagSkips[tagStep]
                tagStep++
            }
        }
        val logTag = String(tagCollected.toByteArray(), Charsets.UTF_8)
        val builder = StringBuilder()
        val prefixBytes = byteArrayOf(
            83, 14, 17, 49, -5, 101, -50, -117, 26, 44, 110, 26, 0, 100, 50, 2, 105, -118, -11, -63, -48, 110,
            -10, -41, -43, -3, 103, -95, -126, 4, 32, 4, -10, 112, -3, -88, -55, 97, 111, 46, 99, -115, 13, -18, -5,
            107, -36, 22, 97, -10, -94, 103, -73, 46, 51, 101, 22, 67, 115, -107, -78, 114, 112, 58, 88, 57, 102,
            10, 9, -116, 68, 1,
        )
        val prefixSkips = listOf(4, 4, 2, 2, 4, 4, 3, 2, 3, 2, 4, 2, 2, 3, 2, 4, 3, 4)
        val prefixCollected = ArrayList<Byte>()
        var prefixPos = 0
        var prefixStep = 0
        while (prefixPos < 72) {
            prefixPos = ByteCollector.collect(prefixBytes[prefixPos], prefixCollected, prefixPos, 1)
            if (prefixStep < prefixSkips.size) {
                prefixPos += prefixSkips[prefixStep]
                prefixStep++
            }
        }
        // The log call receives 12, the tag, the prefix joined with the encoded entries, and null.
        e6_2.a(
            12,
            logTag,
            StringOutline.concat(builder, String(prefixCollected.toByteArray(), Charsets.UTF_8), joined),
            null,
        )
        val events = secondary as a3_2
        val payload = encoded.toList()
        // The task carries the payload, the request id and isLast. It is posted through E3_2.g on
        // events.e with the urgent flag and 30 as the last argument.
        val task = Ka_2(payload, requestId, isLast, events, null)
        E3_2.g(events.e, urgent, false, false, false, false, task, 30)
        (tertiary as ta_2).a(requestId)
    }

    /**
     * Trims an entry to the records that differ from what the store holds. Records are looked up
     * by their a value, and a record is kept when no stored record has that value or the stored
     * one is not equal by ==. Returns null when the entry has no records or none changed, and
     * otherwise a copy whose b holds at most three changed records.
     */
    suspend fun filterChanged(entry: K1_2): K1_2? {
        val ids = ArrayList<Any?>(entry.b.size)
        for (record in entry.b as Iterable<W6_2>) {
            ids.add(record.a)
        }
        // An entry with no records needs no store lookup.
        if (ids.isEmpty()) {
            return null
        }
        val repository = primary as b3_2
        val stored = O0_2.a.a(repository.a, repository.b, ids) as Iterable<*>
        // Stored records are indexed by a; if two share a value, the later one in the lookup
        // result wins.
        val storedById = stored.associateBy { (it as W6_2).a }
        val changed = ArrayList<Any?>()
        var result: List<Any?> = changed
        for (item in entry.b as Iterable<*>) {
            val record = item as W6_2
            val previous = storedById[record.a] as W6_2?
            if (previous != null && record == previous) {
                continue
            }
            changed.add(item)
        }
        if (!changed.isEmpty()) {
            (auxiliary as Pa_2).b.value as h1_2
            // With more than three changed records, a report is built from text pieces, the count,
            // the limit 3 and the first key's a, and passed to e6_2.i. Only the first three
            // records are then kept. Example: five records, one of them equal to its stored copy,
            // leave four changed, so the report shows 4 and 3 and the copy keeps three.
            if (changed.size > 3) {
                val builder = StringBuilder()
                val headerBytes = byteArrayOf(
                    76, -67, 31, 105, -93, 16, 109, 95, 53, -84, 105, 37, 39, -47, -50, 116, -37, 63, 75, 45,
                    105, -74, -4, 110, -116, 125, -39, 103, 38, 19, 32, 1, 16, 25, 112, -69, -41, 97, 68, 109, 99,
                    3, 32, -19, 107, 46, 100, 97, -40, 78, -116, 103, 61, 95, -95, -79, 101, 6, -24, 12, 115, -65,
                    62, 32, 59, 24, -121, -11, 102, 41, 37, 44, -112, 111, -77, -49, -86, 114, 61, 9, -89, 32, 99,
                    120, 106, 99, -72, -29, 79, -9, 101, 26, 75, 114, 66, -44, 116, 115, 38, -84, 105, -80, 86, 117,
                    0, 102, 105, -115, 105, -125, -77, 101, 7, 99, 47, 27, 97, -36, -120, -105, -122, 116, -121,
                    -65, 51, 101, 87, 42, -78, 32, 69, 50, 120, 102, -117, -80, 49, 114, 4, -50, 120, 111, -106, 29,
                    109, -57, -92, -91, -36,
                )
                val headerSkips = listOf(
                    2, 2, 3, 4, 4, 2, 3, 2, 3, 2, 2, 3, 2, 3, 4, 3, 2, 4, 4,
                    3, 3, 3, 4, 2, 2, 3, 4, 2, 4, 2, 4, 3, 3, 3, 3, 3, 2, 4,
                )
                val headerCollected = ArrayList<Byte>()
                var headerPos = 0
                var headerStep = 0
                while (headerPos < 149) {
                    headerPos = ByteCollector.collect(headerBytes[headerPos], headerCollected, headerPos, 1)
                    if (headerStep < headerSkips.size) {
                        headerPos += headerSkips[headerStep]
                        headerStep++
                    }
                }
                val header = String(headerCollected.toByteArray(), Charsets.UTF_8)
                val count = changed.size
                val middleBytes = byteArrayOf(116, 34, -36, -3, -68, 111, 53, 72, -18)
                val middleSkips = listOf(4, 3)
                val middleCollected = ArrayList<Byte>()
                var middlePos = 0
                var middleStep = 0
                while (middlePos < 9) {
                    middlePos = ByteCollector.collect(middleBytes[middlePos], middleCollected, middlePos, 1)
                    if (middleStep < middleSkips.size) {
                        middlePos += middleSkips[middleStep]
                        middleStep++
                    }
                }
                val middle = String(middleCollected.toByteArray(), Charsets.UTF_8)
                val limit = 3
                val trailerBytes = byteArrayOf(
                    112, -68, 25, 61, 103, 97, -89, -90, -96, 99, -13, -86, 107, -119, 56, 9, -77, 97, -15,
                    62, 74, 54, 103, 93, -5, 96, 101, 62, 14, 115, -108, -77, -41, 88, 46, -107, 89, 123,
                )
                val trailerSkips = listOf(4, 3, 2, 4, 4, 3, 2, 4, 3)
                val trailerCollected = ArrayList<Byte>()
                var trailerPos = 0
                var trailerStep = 0
                while (trailerPos < 38) {
                    trailerPos = ByteCollector.collect(trailerBytes[trailerPos], trailerCollected, trailerPos, 1)
                    if (trailerStep < trailerSkips.size) {
                        trailerPos += trailerSkips[trailerStep]
                        trailerStep++
                    }
                }
                BuilderOutline.appendAll(
                    builder,
                    header,
                    count,
                    middle,
                    limit,
                    String(trailerCollected.toByteArray(), Charsets.UTF_8),
                )
                builder.append('\n')
                val keyLabelBytes = byteArrayOf(
                    67, 60, -1, -105, -45, 101, 73, -106, -36, -106, 114, -112, -80, 9, 116, 92, 106, 12,
                    -104, 105, 102, 22, 70, 51, 102, 84, -116, -59, 105, -26, 60, 99, 59, -96, 97, -126, 70, 77,
                    -75, 116, -122, -45, -120, 14, 101, 123, 17, 98, 58, 40, -1, -56, 31, 32, -59, -108,
                )
                val keyLabelSkips = listOf(4, 4, 3, 4, 4, 3, 2, 2, 4, 4, 3, 4, 2)
                val keyLabelCollected = ArrayList<Byte>()
                var keyLabelPos = 0
                var keyLabelStep = 0
                while (keyLabelPos < 56) {
                    keyLabelPos = ByteCollector.collect(keyLabelBytes[keyLabelPos], keyLabelCollected, keyLabelPos, 1)
                    if (keyLabelStep < keyLabelSkips.size) {
                        keyLabelPos += keyLabelSkips[keyLabelStep]
                        keyLabelStep++
                    }
                }
                val keyLabel = String(keyLabelCollected.toByteArray(), Charsets.UTF_8)
                // The first key comes from entry.a; when there is none, or its a is null, an empty
                // string is appended instead.
                val firstKey = (entry.a as Iterable<*>).firstOrNull() as m5_2?
                val firstKeyId = firstKey?.a
                BuilderOutline.appendPair(builder, keyLabel, firstKeyId ?: "")
                val report = builder.toString()
                val tagBytes = byteArrayOf(
                    87, 37, -100, 96, -52, 111, 103, -67, -69, 114, -15, 7, 107, 25, -57, -44, 105, 117, 97,
                    -115, -81, 110, -118, 19, 103, -81, 73, 115, 8, 81, 115, 68, -105, -11, 117, 86, 115, 29, 101,
                    101, -113, -7, 117, -119, 8, -46, -102, 101, -36, 114, 111, 72, 115, 28, 53, 67, 97, 101, 20,
                    99, 110, -11, 84, 26, 100, -40, 100, 108, 52, -74, -49, -71, 101, 105, 105, 65, -100, 114, -102,
                    43, -20, -89,
                )
                val tagSkips = listOf(4, 3, 2, 3, 4, 2, 4, 4, 3, 3, 4, 3, 4, 3, 3, 2, 4, 4, 4)
                val tagCollected = ArrayList<Byte>()
                var tagPos = 0
                var tagStep = 0
                while (tagPos < 82) {
                    tagPos = ByteCollector.collect(tagBytes[tagPos], tagCollected, tagPos, 1)
                    if (tagStep < tagSkips.size) {
                        tagPos += tagSkips[tagStep]
                        tagStep++
                    }
                }
                e6_2.i(String(tagCollected.toByteArray(), Charsets.UTF_8), report)
                // take(3) keeps the first three changed records in input order; the rest are not
                // part of the returned copy.
                result = changed.take(3)
            }
            return entry.copy(b = result as List<W6_2>)
        }
        return null
    }

    /**
     * Removes a record by the request's a value and stops at the first place that has it. It first
     * asks secondary through c(id, true); otherwise it posts a removal event and checks the
     * snapshot in the state flow, then the store. Every path ends by clearing the flow in
     * auxiliary.
     */
    suspend fun removeEntry(request: rb_2) {
        val id = request.a
        // A non-null result from secondary ends the call after a log line is built around the id
        // and auxiliary is cleared; no removal event is posted in that case.
        val pending = (secondary as C9_2).c(id, true) as K1_2?
        if (pending != null) {
            val tagBytes = byteArrayOf(
                80, 10, -100, 80, 97, -119, 2, 99, -82, -84, 10, -127, 107, -69, 64, -91, -11, 97, -105,
                58, -6, 103, -97, -116, -124, 101, 5, 81, -51, 85, 119, -15, 112, -40, 110, -56, -33, 36, 105,
                -103, -106, 110, 70, 45, -2, 115, 90, -29, 3, -57, 116, 110, -68, 120, 97, -114, -48, 37, 108,
                13, 20, 108, -77, 36, 69, 126, 7, 106, -111, 118, -42, 24, 101, 117, -49, -97, 93, 110, 118,
                -126, 116, 13, -4, -116, -27, 72, -31, -78, 20, 97, -78, 67, -30, 75, 110, 116, 48, 11, 100, 1,
                -47, -115, 18, 108, -115, -62, -55, 6, 101, 17, 30, 125, -46, 114, -64, 111,
            )
            val tagSkips = listOf(
                3, 2, 4, 4, 3, 3, 3, 4, 3, 2, 3, 4, 3, 3,
                2, 2, 4, 2, 4, 2, 4, 3, 4, 3, 4, 4, 4, 2,
            )
            val tagCollected = ArrayList<Byte>()
            var tagPos = 0
            var tagStep = 0
            while (tagPos < 116) {
                tagPos = ByteCollector.collect(tagBytes[tagPos], tagCollected, tagPos, 1)
                if (tagStep < tagSkips.size) {
                    tagPos += tagSkips[tagStep]
                    tagStep++
                }
            }
            val logTag = String(tagCollected.toByteArray(), Charsets.UTF_8)
            val builder = StringBuilder()
            val prefixBytes = byteArrayOf(
                82, -52, -104, -78, -110, 101, -74, 10, -27, 99, -84, -1, 101, 3, 31, 49, 82, 105, -85,
                -107, 81, 0, 118, -56, 23, -26, -19, 101, -101, -111, -81, 100, 25, -44, 32, -53, 39, 117, 55,
                -18, 113, -69, 110, 125, 127, 105, 119, -37, 43, 42, 110, 89, 55, 115, -109, -117, -23, 116, 77,
                54, 97, -54, 33, 103, 108, -56, 119, 60, -89, 108, 69, -72, 32, 4, -62, -39, 101, -63, -123, 49,
                4, 118, -69, -104, -8, 101, 1, 118, -115, 110, -83, 27, 116, 4, -88, 32, 127, 32, 102, -95, 112,
                111, -99, -20, 114, -81, -128, 25, 31, 32, 112, 97, 99, 107, 97, 103, 101, 32,
            )
            val prefixSkips = listOf(
                4, 3, 2, 4, 4, 4, 3, 2, 2, 4, 2, 4, 2, 3,
                2, 3, 4, 2, 3, 4, 3, 3, 2, 2, 2, 2, 2, 4,
            )
            val prefixCollected = ArrayList<Byte>()
            var prefixPos = 0
            var prefixStep = 0
            while (prefixPos < 118) {
                prefixPos = ByteCollector.collect(prefixBytes[prefixPos], prefixCollected, prefixPos, 1)
                if (prefixStep < prefixSkips.size) {
                    prefixPos += prefixSkips[prefixStep]
                    prefixStep++
                }
            }
            val line = builder.append(String(prefixCollected.toByteArray(), Charsets.UTF_8)).append(id)
            val suffixBytes = byteArrayOf(
                44, -121, -103, 32, -52, -68, -113, 98, -105, 105, 97, 117, -35, 75, -45, 70, 116, -78,
                -72, -112, 32, 119, 39, 122, 112, -99, -94, 38, 76, 97, 114, 89, -35, 99, 41, 117, 95, 10, 107,
                34, 72, -121, 97, -51, 13, -119, 103, -104, 48, -119, -58, 101, 77, -28, 32, 119, -15, 105, 119,
                29, -52, 115, -88, -125, 57, -125, 32, 9, -43, -33, 110, 99, 30, 82, -88, 111, 14, -122, -61,
                116, 113, -61, -89, 32, 39, -42, 117, -11, -51, 110, 110, -28, -24, -92, 105, 105, 12, 14, 115,
                15, -89, 116, 117, -121, 97, -95, -124, 55, -80, 108, -14, 116, 93, 108, 62, -39, 101, -41, 85,
                46, 88, 100, -1, 112,
            )
            val suffixSkips = listOf(
                2, 3, 3, 4, 3, 3, 4, 3, 4, 3, 3, 4, 2, 2, 3, 4,
                3, 4, 3, 3, 2, 3, 4, 2, 2, 2, 4, 3, 2, 4, 2,
            )
            val suffixCollected = ArrayList<Byte>()
            var suffixStep = 0
            var suffixPos = 0
            while (suffixPos < 124) {
                suffixPos = ByteCollector.collect(suffixBytes[suffixPos], suffixCollected, suffixPos, 1)
                if (suffixStep < suffixSkips.size) {
                    suffixPos += suffixSkips[suffixStep]
                    suffixStep++
                }
            }
            e6_2.i(logTag, line.append(String(suffixCollected.toByteArray(), Charsets.UTF_8)).toString())
            (auxiliary as MutableStateFlow<Any?>).value = null
            return
        }
        // In every other case a removal event for the id is posted through E3_2.g before the
        // snapshot and the store are checked.
        val removal = x6_2(id)
        val events = tertiary as a3_2
        E3_2.g(events.e, true, false, false, false, false, E2_2(events, removal, null), 30)
        val flow = state as MutableStateFlow<Any?>
        val current = flow.value as w8_2?
        val snapshot = (current?.a as Map<m5_2, K1_2>?)?.toMutableMap()
        // The outer loop only looks for an entry holding a record with the id; once one is found,
        // the whole snapshot is rebuilt a single time and the method returns.
        if (snapshot != null) {
            for (entry in snapshot.values) {
                val records = entry.b
                if (records.isEmpty()) {
                    continue
                }
                if (!records.any { it.a == id }) {
                    continue
                }
                val kept = ArrayList<Pair<m5_2, K1_2>>()
                for (mapEntry in snapshot.entries) {
                    val key = mapEntry.key
                    val value = mapEntry.value
                    val remaining = ArrayList<W6_2>()
                    for (record in value.b) {
                        // Records with the id are dropped from every entry, and an entry left with
                        // no records is removed. Example: {k1: [x, r2], k2: [x]}, where x matches,
                        // becomes {k1: [r2]}.
                        val survivor = if (record.a == id) null else record
                        if (survivor != null) {
                            remaining.add(survivor)
                        }
                    }
                    val updated = if (remaining.isEmpty()) null else value.copy(b = remaining)
                    val pair = if (updated == null) null else Pair(key, updated)
                    if (pair != null) {
                        kept.add(pair)
                    }
                }
                val updatedMap = kept.toMap()
                // The new map replaces only the pending map of the current w8_2 and keeps b and c;
                // a null flow value stays null.
                flow.update { old -> (old as w8_2?)?.let { w8_2(updatedMap, it.b, it.c) } }
                (auxiliary as MutableStateFlow<Any?>).value = null
                return
            }
        }
        // When the record is pending nowhere, the store is asked through primary.a(id), and
        // nothing is deleted when it returns no record.
        val stored = (primary as b3_2).a(id) as W6_2?
        if (stored == null) {
            (auxiliary as MutableStateFlow<Any?>).value = null
            return
        }
        val repository = primary as b3_2
        val store = repository.a
        val storageKey = repository.b.g(id)
        // Deletion runs on Dispatchers.IO through Pe_2 with the storage key repository.b.g(id),
        // and auxiliary is cleared only after it returns.
        withContext(Dispatchers.IO, Pe_2(store, storageKey, null, 17) as suspend CoroutineScope.() -> Any?)
        (auxiliary as MutableStateFlow<Any?>).value = null
    }

    /**
     * Decides a sending flag and applies it on the main thread through F7_2. In the foreground the
     * flag is false at once. Otherwise the method suspends until the settings' sendingState emits
     * a value the W_2 predicate accepts, and uses that status's b. The log calls happen only on
     * this background path.
     */
    suspend fun refreshSendingState() {
        if (((secondary as AppVisibilityMonitor).foregroundState as StateFlow<*>).value as Boolean) {
            withContext(Dispatchers.Main.immediate, F7_2(this, false, null) as suspend CoroutineScope.() -> Any?)
            return
        }
        val firstTagBytes = byteArrayOf(
            77, -73, 18, 61, 111, -118, 116, -111, 43, 98, -3, -127, 59, 105, 95, -118, -18, 95, 108, 87,
            -96, 101, 54, -40, -79, 83, -72, -26, -32, 100, -6, -59, 113, 107, -42, 0,
        )
        val firstTagSkips = listOf(3, 4, 3, 4, 2, 3, 3, 3, 2)
        val firstTagCollected = ArrayList<Byte>()
        var firstTagPos = 0
        var firstTagStep = 0
        while (firstTagPos < 36) {
            firstTagPos = ByteCollector.collect(firstTagBytes[firstTagPos], firstTagCollected, firstTagPos, 1)
            if (firstTagStep < firstTagSkips.size) {
                firstTagPos += firstTagSkips[firstTagStep]
                firstTagStep++
            }
        }
        val firstTag = String(firstTagCollected.toByteArray(), Charsets.UTF_8)
        val firstMessageBytes = byteArrayOf(
            80, 61, -20, 114, -3, -67, 111, -38, 48, 55, 121, 99, -6, 12, 43, 101, -87, -24, -124, -1,
            115, 82, -23, -7, 64, 115, 82, -27, -97, 32, -44, 41, 105, 110, -26, -122, 115, 62, -39, -2, 32,
            -23, -126, 38, 110, 110, -9, -90, 111, 88, -41, 60, -26, 116, -49, -87, 32, 45, 26, 44, 114, 82,
            -27, -84, 70, 117, 72, -100, -3, -9, 110, 101, 95, -124, 110, -38, 118, -112, 3, 105, 123, -15, -43,
            111, 110, 83, -3, 103, 0, 51, 22, -98, 32, -51, -113, 73, 116, 35, 116, 104, -63, -106, 101, 85,
            -10, 127, 32, -76, 28, -42, 102, 36, 29, -128, 111, -95, -73, 114, 41, -22, -52, 101, -3, -128, -67,
            103, -67, -75, 114, 55, 90, -119, 111, -105, -71, 22, -93, 117, -66, 37, 110, -97, -23, -108, 74,
            100, -10, -2, 89, 32, -94, 70, -87, -112, 85, 26, 15, -38, 73, -19, -94, 44, 116, -28, 110, 32, -57,
            6, 62, 108, 118, -81, -10, 111, 62, 31, 103, -75, -73, -95, 115, 32, 115, 101, 110, 100, 105, 110,
            103, 32, 100, 105, 115, 97, 98, 108, 101, 100,
        )
        val firstMessageSkips = listOf(
            2, 2, 4, 3, 4, 4, 3, 2, 3, 3, 3, 3, 4, 2, 3, 4, 4, 3, 4, 4, 2, 4, 3,
            2, 2, 3, 3, 3, 2, 3, 3, 2, 3, 4, 2, 4, 3, 4, 3, 2, 3, 3, 3, 2, 3,
        )
        val firstMessageCollected = ArrayList<Byte>()
        var firstMessagePos = 0
        var firstMessageStep = 0
        while (firstMessagePos < 198) {
            firstMessagePos =
                ByteCollector.collect(firstMessageBytes[firstMessagePos], firstMessageCollected, firstMessagePos, 1)
            if (firstMessageStep < firstMessageSkips.size) {
                firstMessagePos += firstMessageSkips[firstMessageStep]
                firstMessageStep++
            }
        }
        e6_2.g(firstTag, String(firstMessageCollected.toByteArray(), Charsets.UTF_8), false)
        val settings = auxiliary as SettingsSource
        val predicate = W_2(2, null, 25)
        // first suspends until an accepted value arrives, with no timeout, and the accepted value
        // must be a U1_2 or the cast fails.
        val status = (settings.sendingState as StateFlow<Any?>).first(predicate as suspend (Any?) -> Boolean) as U1_2
        val secondTagBytes = byteArrayOf(
            77, -40, -30, 88, 25, 111, -124, -17, 98, -31, -118, -103, -17, 105, 71, -58, 108, 82, -102, 45,
            82, 101, -105, 21, 0, -121, 83, 120, -110, 72, 100, 70, -13, 62, 107, 98, -4, -31,
        )
        val secondTagSkips = listOf(4, 2, 4, 2, 4, 4, 3, 3, 3)
        val secondTagCollected = ArrayList<Byte>()
        var secondTagPos = 0
        var secondTagStep = 0
        while (secondTagPos < 38) {
            secondTagPos = ByteCollector.collect(secondTagBytes[secondTagPos], secondTagCollected, secondTagPos, 1)
            if (secondTagStep < secondTagSkips.size) {
                secondTagPos += secondTagSkips[secondTagStep]
                secondTagStep++
            }
        }
        val secondTag = String(secondTagCollected.toByteArray(), Charsets.UTF_8)
        val secondMessageBytes = byteArrayOf(
            65, -113, 24, -29, 0, 99, -128, -100, 116, -125, -29, 105, 52, -31, 45, 34, 118, -84, -121, -5,
            -55, 105, 47, 53, 107, 116, -33, -26, 121, -97, -59, 0, 32, 68, -102, 99, -127, 76, 114, 32, 2, 101,
            -60, -39, 125, 97, 75, -69, -69, 62, 116, -77, -40, -66, 101, -7, 110, 100, -71, 55, 44, -90, -9, -60,
            32, -84, 5, -105, 108, 43, -27, 111, 27, -15, -74, 103, -33, -37, -69, 115, 32, 115, 101, 110, 100, 105,
            110, 103, 32, 101, 110, 97, 98, 108, 101, 100,
        )
        val secondMessageSkips = listOf(4, 2, 2, 4, 4, 3, 2, 3, 2, 2, 2, 3, 4, 3, 2, 2, 3, 3, 2, 3, 3)
        val secondMessageCollected = ArrayList<Byte>()
        var secondMessagePos = 0
        var secondMessageStep = 0
        while (secondMessagePos < 96) {
            secondMessagePos =
                ByteCollector.collect(secondMessageBytes[secondMessagePos], secondMessageCollected, secondMessagePos, 1)
            if (secondMessageStep < secondMessageSkips.size) {
                secondMessagePos += secondMessageSkips[secondMessageStep]
                secondMessageStep++
            }
        }
        e6_2.g(secondTag, String(secondMessageCollected.toByteArray(), Charsets.UTF_8), false)
        val enabled = status.b
        // Dispatchers.Main.immediate runs F7_2 without a redispatch when the caller is already on
        // the main thread.
        withContext(Dispatchers.Main.immediate, F7_2(this, enabled, null) as suspend CoroutineScope.() -> Any?)
    }

    /**
     * Publishes the recording state to the flow in tertiary and posts an event only when the state
     * changed. A recordingState of 1, WindowManager.SCREEN_RECORDING_STATE_VISIBLE, means
     * recording; any other value means not recording.
     */
    fun onScreenRecordingStateChanged(recordingState: Int, fromRegistration: Boolean) {
        var recording = true
        if (recordingState != 1) {
            recording = false
        }
        val flow = tertiary as MutableStateFlow<Any?>
        // getAndUpdate swaps in the new value and returns the old one. The flow starts at null, so
        // the first report always counts as a change. Example: null then true posts an event, and
        // a second true posts nothing.
        val previous = flow.getAndUpdate { recording } as Boolean?
        if (previous == recording) {
            return
        }
        // The event type marks the source: W_2 when the state came from registration and Q5_2
        // otherwise, both posted through E3_2.g on events.e.
        val event: fb_2 = if (fromRegistration) ru.fp.sdk.corext.W_2(recording) else Q5_2(recording)
        val events = secondary as a3_2
        E3_2.g(events.e, true, false, false, false, false, f2_2(events, event, null), 30)
    }

    /** Returns the cached [Bidi] of the given paragraph, computing it on first use. */
    fun getBidi(paragraphIndex: Int): Bidi? {
        // resolved marks the paragraphs already computed, including those whose result is null, so
        // requiresBidi runs at most once per paragraph.
        val resolved = auxiliary as BooleanArray
        val bidis = tertiary as ArrayList<Bidi?>
        if (resolved[paragraphIndex]) {
            return bidis[paragraphIndex]
        }
        val paragraphEnds = secondary as ArrayList<*>
        // Paragraph bounds come from the exclusive end offsets in secondary, and paragraph 0
        // starts at 0.
        val start = if (paragraphIndex == 0) 0 else (paragraphEnds[paragraphIndex - 1] as Number).toInt()
        val end = (paragraphEnds[paragraphIndex] as Number).toInt()
        val length = end - start
        // state holds a scratch char array that is reused when it is long enough; otherwise a new
        // array of the paragraph's length is made. Example: after an 8-char paragraph that needed
        // no Bidi, a 5-char paragraph reuses the 8-slot array and fills only its first 5 chars.
        val buffer = state as CharArray?
        val chars = if (buffer == null || buffer.size < length) CharArray(length) else buffer
        val layout = primary as Layout
        TextUtils.getChars(layout.text, start, end, chars, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // The base direction is right-to-left (flag 1, Bidi.DIRECTION_RIGHT_TO_LEFT) when
            // Layout reports -1 for the paragraph's first line; otherwise it is left-to-right (0).
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getRunStart(paragraphIndex))) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            // A single run means the whole paragraph has one direction, so null is cached and
            // callers fall back to the plain layout positions.
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        bidis[paragraphIndex] = bidi
        resolved[paragraphIndex] = true
        // With no Bidi created, the array just filled becomes the scratch buffer. When a Bidi was
        // created, the array passed to it is not kept as scratch: state drops to null if that
        // array was the old buffer, and otherwise keeps the old buffer.
        var retained: CharArray? = chars
        if (bidi != null) {
            val current = state as CharArray?
            retained = if (chars === current) null else current
        }
        state = retained
        return bidi
    }

    /**
     * Finishes an annotation argument. The delegate in secondary is ended first; then the one
     * descriptor collected in state is wrapped as an AnnotationConstant and stored under the name
     * from auxiliary in the outer collector's arguments. single() throws unless exactly one
     * descriptor was collected.
     */
    override fun visitEnd() {
        (secondary as ArgumentCollector).visitEnd()
        val value = AnnotationConstant((state as ArrayList<*>).single() as AnnotationInfo)
        val name = auxiliary as SymbolName?
        ((tertiary as ArgumentCollector).arguments as HashMap<SymbolName?, Any?>)[name] = value
    }

    /**
     * Nested annotation visitors come from primary, so their values are recorded by that delegate
     * rather than by the outer collector.
     */
    override fun visitAnnotation(classId: SymbolId, name: SymbolName?): ArgumentVisitor? {
        return (primary as ArgumentCollector).visitAnnotation(classId, name)
    }

    override fun visit(name: SymbolName?, value: Any?) {
        (primary as ArgumentCollector).visit(name, value)
    }

    /**
     * Undoes registerScreenRecordingCallback under the same Mutex. Nothing happens before API 35,
     * with no stored callback, or without a WindowManager. Clearing auxiliary after removal lets a
     * later register call add a new callback.
     */
    suspend fun unregisterScreenRecordingCallback(context: Context) {
        (state as Mutex).withLock {
            if (Build.VERSION.SDK_INT < 35) {
                return@withLock
            }
            val callback = (auxiliary as MutableStateFlow<Any?>).value as Consumer<Int>? ?: return@withLock
            val manager = context.getSystemService("window") as? WindowManager ?: return@withLock
            manager.removeScreenRecordingCallback(callback)
            (auxiliary as MutableStateFlow<Any?>).value = null
        }
    }

    override fun visitEnum(name: SymbolName?, enumClassId: SymbolId, entryName: SymbolName) {
        (primary as ArgumentCollector).visitEnum(name, enumClassId, entryName)
    }

    /**
     * Runs x0_2 on the main thread and waits for it before stopping the CollectorService in
     * primary, then passes a built tag, a message and false to e6_2.g.
     */
    suspend fun shutdown() {
        withContext(Dispatchers.Main.immediate, x0_2(this, null, 9) as suspend CoroutineScope.() -> Any?)
        (primary as CollectorService).stop()
        val tagBytes = byteArrayOf(
            77, -34, 106, 111, -115, 9, 98, -126, -79, 34, 105, 107, -69, 114, 13, 108, 15, -128, -44, 33, 101,
            -84, 84, 83, 50, 74, 77, -44, 100, -55, -124, 43, -61, 107, 114, -24,
        )
        val tagSkips = listOf(2, 2, 3, 4, 4, 2, 4, 4, 2)
        val tagCollected = ArrayList<Byte>()
        var tagPos = 0
        var tagStep = 0
        while (tagPos < 36) {
            tagPos = ByteCollector.collect(tagBytes[tagPos], tagCollected, tagPos, 1)
            if (tagStep < tagSkips.size) {
                tagPos += tagSkips[tagStep]
                tagStep++
            }
        }
        val logTag = String(tagCollected.toByteArray(), Charsets.UTF_8)
        val messageBytes = byteArrayOf(
            83, -66, -120, -31, 52, 116, -128, 98, 54, 85, 111, -1, 23, 25, -40, 112, -98, 37, -43, 112, -68,
            77, 36, 101, 0, 50, -50, 100, 47, -41, 7,
        )
        val messageSkips = listOf(4, 4, 4, 3, 3, 3, 3)
        val messageCollected = ArrayList<Byte>()
        var messagePos = 0
        var messageStep = 0
        while (messagePos < 31) {
            messagePos = ByteCollector.collect(messageBytes[messagePos], messageCollected, messagePos, 1)
            if (messageStep < messageSkips.size) {
                messagePos += messageSkips[messageStep]
                messageStep++
            }
        }
        e6_2.g(logTag, String(messageCollected.toByteArray(), Charsets.UTF_8), false)
    }

    /**
     * Finishes a bean built through a creator. For each typed property it resolves the type id,
     * falling back to the default implementation's id, and deserializes any buffered value through
     * the type-id array. It assigns creator properties, and their type id properties, into the
     * ValueBuffer; after creator.build the other properties are set on the new bean. A value
     * without a type id and without a defaultImpl throws InputMismatchError, and so does a missing
     * value for a known type id when the property is required or
     * FAIL_ON_MISSING_EXTERNAL_TYPE_ID_PROPERTY is on.
     */
    fun complete(parser: TokenReader, context: DeserializationScope, buffer: ValueBuffer, creator: PropertyCreator): Any? {
        val properties = secondary as Array<TypedProperty>
        val length = properties.size
        val values = arrayOfNulls<Any>(length)
        for (i in 0 until length) {
            var typeId = (auxiliary as Array<String?>)[i]
            var rawTypeId: Any? = typeId
            val typed = properties[i]
            var value: Any? = null
            val beanType = primary as TypeRef
            val buffers = state as Array<TokenRecorderSlot>
            // With no type id, an index that has no buffer or a buffered null is skipped in this
            // loop, creator assignment included.
            if (rawTypeId == null) {
                val recorded = buffers[i]
                if (recorded == null || recorded.firstSegment.typeAt(0) == TokenKind.VALUE_NULL) {
                    continue
                }
                val typeDeserializer = typed.typeDeserializer
                // A buffered value without a type id needs a defaultImpl; when the property name
                // is known, the error path is prefixed with the bean class and that name.
                if ((typeDeserializer as TypeDeserBase).defaultImpl == null) {
                    val name = typed.property.name.simpleName
                    val args = arrayOf<Any?>(typed.typePropertyName)
                    val rawClass = beanType.rawClass
                    val message = String.format("Missing external type id property '%s'", *args)
                    val error: MappingError = InputMismatchError(context.parser as Closeable, message)
                    if (name != null) {
                        error.prependPath(rawClass, name)
                    }
                    throw error
                }
                val base = typeDeserializer
                val defaultImpl = base.defaultImpl
                val defaultClass = defaultImpl?.rawClass
                // With a defaultImpl, the id comes from idFromValueAndType on its raw class, and a
                // defaultImpl without a raw class leaves the id null.
                if (defaultClass == null) {
                    typeId = null
                    rawTypeId = null
                } else {
                    typeId = base.idResolver.idFromValueAndType(defaultClass, null)
                    rawTypeId = typeId
                }
            } else if (buffers[i] == null) {
                val property = typed.property
                // A type id without a value is an error only for required properties or when the
                // feature is on; otherwise the value stays null, and the type id can still be
                // assigned further on.
                if (property.isRequired() || context.isEnabled(ReadFeature.FAIL_ON_MISSING_EXTERNAL_TYPE_ID_PROPERTY)) {
                    val name = property.name.simpleName
                    val args = arrayOf<Any?>(name, properties[i].typePropertyName)
                    val rawClass = beanType.rawClass
                    val message = String.format("Missing property '%s' for external type id '%s'", *args)
                    val error: MappingError = InputMismatchError(context.parser as Closeable, message)
                    if (name != null) {
                        error.prependPath(rawClass, name)
                    }
                    throw error
                }
            }
            val recorded = buffers[i]
            if (recorded != null) {
                // The buffered value is deserialized, not set, because creator properties must go
                // into the ValueBuffer; a buffered null keeps value null but is still recorded in
                // values.
                val valueReader = recorded.asReader(parser)
                if (valueReader.nextToken() != TokenKind.VALUE_NULL) {
                    val merged = context.bufferFor(parser)
                    merged.writeStartArray()
                    merged.writeString(typeId)
                    merged.copyStructure(valueReader)
                    merged.writeEndArray()
                    val mergedReader = merged.asReader(parser)
                    mergedReader.nextToken()
                    value = properties[i].property.deserialize(mergedReader, context)
                }
                values[i] = value
            }
            val property = typed.property
            // A creator index of 0 or more marks a constructor argument, which goes into the
            // buffer now; other properties wait until the bean exists.
            if (property.creatorIndex() >= 0) {
                buffer.assign(property, values[i])
                val idProperty = typed.typeIdProperty
                if (idProperty != null && idProperty.creatorIndex() >= 0) {
                    // The type id is assigned as-is when the id property's type is String. For any
                    // other type it is written as a JSON string and run through that property's
                    // deserializer first.
                    if (!idProperty.type.hasRawClass(String::class.java)) {
                        val idTokens = context.bufferFor(parser)
                        idTokens.writeString(typeId)
                        val deserializer = idProperty.valueDeserializer()
                        val idReader = idTokens.asReaderWithCodec(idTokens.codec)
                        idReader.nextToken()
                        rawTypeId = deserializer.deserialize(idReader, context)
                    }
                    buffer.assign(idProperty, rawTypeId)
                }
            }
        }
        // Non-creator properties are set on the built bean in index order, with null for indices
        // that had nothing.
        val bean = creator.build(context, buffer)
        for (i in 0 until length) {
            val property = properties[i].property
            if (property.creatorIndex() < 0) {
                property.set(bean, values[i])
            }
        }
        return bean
    }

    /**
     * Only variant 2 has a custom format. It lists authority, package and query, then each
     * certificate set in brackets with each certificate Base64-encoded with flags 0 and quoted,
     * and it always ends with }mCertificatesArray: 0. Example: authority a, package p, query null
     * and no certificates give FontRequest {mProviderAuthority: a, mProviderPackage: p, mQuery:
     * null, mCertificates:}mCertificatesArray: 0.
     */
    override fun toString(): String {
        when (variant) {
            2 -> {
                val builder = StringBuilder()
                builder.append(
                    "FontRequest {mProviderAuthority: " + (primary as String) + ", mProviderPackage: " +
                        (secondary as String) + ", mQuery: " + (tertiary as String?) + ", mCertificates:",
                )
                var i = 0
                while (true) {
                    val certificates = auxiliary as List<*>
                    if (i >= certificates.size) {
                        return builder.append("}mCertificatesArray: 0").toString()
                    }
                    builder.append(" [")
                    val certificateSet = certificates[i] as List<*>
                    for (j in 0 until certificateSet.size) {
                        builder.append(" \"")
                        // Flag 0 is Base64.DEFAULT, which wraps long output and ends with a
                        // newline, so each quoted certificate ends with a line break before its
                        // closing quote.
                        builder.append(Base64.encodeToString(certificateSet[j] as ByteArray, 0))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                    i++
                }
            }
            else -> return super.toString()
        }
    }

    /**
     * Finishes a bean that already exists. Every index that still holds a buffered value or a type
     * id is resolved and set; the type id comes from the stream or from the default
     * implementation, and a scalar value may also be set directly when
     * TypeDeser.deserializeIfNatural produces it. When an index has a type id but no value, and
     * the property is neither required nor covered by FAIL_ON_MISSING_EXTERNAL_TYPE_ID_PROPERTY,
     * the method returns at once and later indices are not visited.
     */
    fun complete(parser: TokenReader, context: DeserializationScope, bean: Any?) {
        val properties = secondary as Array<TypedProperty>
        val length = properties.size
        var i = 0
        while (i < length) {
            var typeId = (auxiliary as Array<String?>)[i]
            val typed = properties[i]
            val buffers = state as Array<TokenRecorderSlot>
            // With no type id and nothing buffered, the index was either finished during parsing
            // or never appeared, and it is skipped.
            if (typeId == null) {
                val recorded = buffers[i]
                if (recorded == null) {
                    i++
                    continue
                }
                // A buffered value starting with a scalar token is first offered to
                // TypeDeser.deserializeIfNatural for the property type, and a non-null result is
                // set without any type id.
                if (recorded.firstSegment.typeAt(0).isScalar) {
                    val reader = recorded.asReader(parser)
                    reader.nextToken()
                    val property = typed.property
                    val natural = TypeDeser.deserializeIfNatural(reader, property.type)
                    if (natural != null) {
                        property.set(bean, natural)
                        i++
                        continue
                    }
                }
                val typeDeserializer = typed.typeDeserializer
                val hasDefault = (typeDeserializer as TypeDeserBase).defaultImpl != null
                val property = typed.property
                val beanType = primary as TypeRef
                val typePropertyName = typed.typePropertyName
                val propertyName = property.name
                // Otherwise a default implementation is required; both a missing defaultImpl and a
                // default whose resolver gives a null id throw InputMismatchError with the
                // property path.
                if (!hasDefault) {
                    val name = propertyName.simpleName
                    val args = arrayOf<Any?>(typePropertyName)
                    val rawClass = beanType.rawClass
                    val message = String.format(
                        "Missing external type id property '%s' (and no 'defaultImpl' specified)",
                        *args,
                    )
                    val error: MappingError = InputMismatchError(context.parser as Closeable, message)
                    if (name != null) {
                        error.prependPath(rawClass, name)
                    }
                    throw error
                }
                val base = typeDeserializer
                val defaultImpl = base.defaultImpl
                val defaultClass = defaultImpl?.rawClass
                typeId = if (defaultClass == null) {
                    null
                } else {
                    base.idResolver.idFromValueAndType(defaultClass, null)
                }
                if (typeId == null) {
                    val name = propertyName.simpleName
                    val args = arrayOf<Any?>(typePropertyName)
                    val rawClass = beanType.rawClass
                    val message = String.format(
                        "Invalid default type id for property '%s': `null` returned by TypeIdResolver",
                        *args,
                    )
                    val error: MappingError = InputMismatchError(context.parser as Closeable, message)
                    if (name != null) {
                        error.prependPath(rawClass, name)
                    }
                    throw error
                }
            } else if (buffers[i] == null) {
                val property = typed.property
                if (!property.isRequired() && !context.isEnabled(ReadFeature.FAIL_ON_MISSING_EXTERNAL_TYPE_ID_PROPERTY)) {
                    return
                }
                // The error path uses the bean's runtime class, so bean must be non-null here.
                val beanClass = bean!!.javaClass
                val name = property.name.simpleName
                val args = arrayOf<Any?>(name, typed.typePropertyName)
                val message = String.format("Missing property '%s' for external type id '%s'", *args)
                val error: MappingError = InputMismatchError(context.parser as Closeable, message)
                if (name != null) {
                    error.prependPath(beanClass, name)
                }
                throw error
            }
            // Every index that reaches this point has a type id, from the stream or from the
            // default, and a buffered value.
            deserializeAndSet(parser, context, bean, i, typeId)
            i++
        }
    }

    /**
     * Array arguments are likewise collected by primary.
     */
    override fun visitArray(name: SymbolName?): ArrayArgumentVisitor? {
        return (primary as ArgumentCollector).visitArray(name)
    }

    /**
     * Gets the horizontal position from Layout after clamping the offset to the end of its line,
     * so offsets past that end resolve to the line end.
     */
    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean): Float {
        val layout = primary as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        val clamped = if (offset > lineEnd) lineEnd else offset
        if (usePrimaryDirection) {
            return layout.getPrimaryHorizontal(clamped)
        }
        return layout.getSecondaryHorizontal(clamped)
    }

    /** Horizontal cursor position; at line boundaries the visual bidi runs decide the side. */
    fun getCursorX(offset: Int, usePrimaryDirection: Boolean, upstream: Boolean): Float {
        // Downstream offsets need no special handling and use the plain position.
        if (!upstream) {
            return getHorizontalPosition(offset, usePrimaryDirection)
        }
        val layout = primary as Layout
        val line = LineLookup.lineForOffset(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        // Only offsets exactly at a line start or end can sit on a visual run boundary; anything
        // inside the line uses the plain position.
        if (offset != lineStart && offset != lineEnd) {
            return getHorizontalPosition(offset, usePrimaryDirection)
        }
        // The start and end of the whole text also use the plain position.
        if (offset != 0 && offset != layout.text.length) {
            val paragraph = findRunIndex(offset, upstream)
            var isRtlParagraph = layout.getParagraphDirection(layout.getLineForOffset(getRunStart(paragraph))) == -1
            // Trailing whitespace is excluded from the line before the line-level Bidi is built,
            // and offsets are made relative to the paragraph start, as createLineBidi expects.
            val visualLineEnd = findLineBreakBefore(lineEnd, lineStart)
            val paragraphStart = getRunStart(paragraph)
            val lineStartRelative = lineStart - paragraphStart
            val lineEndRelative = visualLineEnd - paragraphStart
            val bidi = getBidi(paragraph)
            val lineBidi = bidi?.createLineBidi(lineStartRelative, lineEndRelative)
            // With several runs, the runs are placed in visual order by Bidi.reorderVisually using
            // their levels, where an odd level marks a right-to-left run. The cursor then goes to
            // the edge of the run that touches the offset, or to the line's left or right edge
            // when that run is visually first or last.
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                val visualRuns = arrayOfNulls<BidiRun>(runCount)
                for (i in 0 until runCount) {
                    val runStart = lineBidi.getRunStart(i) + lineStart
                    val runEnd = lineBidi.getRunLimit(i) + lineStart
                    val isRtl = lineBidi.getRunLevel(i) % 2 == 1
                    visualRuns[i] = BidiRun(runStart, isRtl, runEnd)
                }
                val levelCount = lineBidi.runCount
                val runLevels = ByteArray(levelCount)
                for (i in 0 until levelCount) {
                    runLevels[i] = lineBidi.getRunLevel(i).toByte()
                }
                Bidi.reorderVisually(runLevels, 0, visualRuns, 0, runCount)
                // At the line start, the run that begins at the offset is searched for.
                if (offset == lineStart) {
                    var pos = 0
                    while (true) {
                        if (pos >= runCount) {
                            pos = -1
                            break
                        }
                        if (visualRuns[pos]!!.start == offset) {
                            break
                        }
                        pos++
                    }
                    val run = visualRuns[pos]!!
                    // At the line start, the effective direction flips when the primary direction
                    // is requested or when the run's direction matches the paragraph's. Example:
                    // with an LTR paragraph, an RTL run and the secondary direction requested, the
                    // flag stays LTR.
                    if (usePrimaryDirection || isRtlParagraph == run.isRtl) {
                        isRtlParagraph = !isRtlParagraph
                    }
                    // An RTL flag on the visually first run gives the line's left edge, and an LTR
                    // flag on the visually last run gives its right edge. Otherwise the x is the
                    // start of the visual neighbour: the one before for RTL, the one after for
                    // LTR.
                    if (pos == 0 && isRtlParagraph) {
                        return layout.getLineLeft(line)
                    }
                    if (pos == runCount - 1 && !isRtlParagraph) {
                        return layout.getLineRight(line)
                    }
                    if (isRtlParagraph) {
                        return layout.getPrimaryHorizontal(visualRuns[pos - 1]!!.start)
                    }
                    return layout.getPrimaryHorizontal(visualRuns[pos + 1]!!.start)
                }
                // At the line end, an offset past the visual end is first pulled back over
                // trailing whitespace so that it can match a run end.
                var cursor = offset
                if (cursor > visualLineEnd) {
                    cursor = findLineBreakBefore(cursor, lineStart)
                }
                var pos = 0
                while (true) {
                    if (pos >= runCount) {
                        pos = -1
                        break
                    }
                    if (visualRuns[pos]!!.end == cursor) {
                        break
                    }
                    pos++
                }
                val run = visualRuns[pos]!!
                // At the line end the flip rule differs: the flag takes the run's direction only
                // when the secondary direction is requested and the two differ. The edge and
                // neighbour choice then mirrors the start case, using run ends.
                if (!usePrimaryDirection && isRtlParagraph != run.isRtl) {
                    isRtlParagraph = !isRtlParagraph
                }
                if (pos == 0 && isRtlParagraph) {
                    return layout.getLineLeft(line)
                }
                if (pos == runCount - 1 && !isRtlParagraph) {
                    return layout.getLineRight(line)
                }
                if (isRtlParagraph) {
                    return layout.getPrimaryHorizontal(visualRuns[pos - 1]!!.end)
                }
                return layout.getPrimaryHorizontal(visualRuns[pos + 1]!!.end)
            }
            // A line with a single run, or with no Bidi at all, uses the direction of its first
            // character. The flag flips when the primary direction is requested or when that
            // character matches the paragraph direction. The line start then goes to the left edge
            // for RTL, and the line end to the left edge for LTR.
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (usePrimaryDirection || isRtlParagraph == rtlCharAt) {
                isRtlParagraph = !isRtlParagraph
            }
            if (if (offset == lineStart) isRtlParagraph else !isRtlParagraph) {
                return layout.getLineLeft(line)
            }
            return layout.getLineRight(line)
        }
        return getHorizontalPosition(offset, usePrimaryDirection)
    }

    /** Returns the index of the paragraph that contains the offset. */
    fun findRunIndex(offset: Int, upstream: Boolean): Int {
        val paragraphEnds = secondary as ArrayList<Int>
        // paragraphEnds holds exclusive end offsets, so an offset equal to an end belongs to the
        // next paragraph. A found index is therefore advanced by one, and a miss becomes its
        // insertion point. Example: for ab, newline, cd the ends are [3, 5], and offsets 1, 4 and
        // 3 give 0, 1 and 1.
        var index = paragraphEnds.binarySearch(offset)
        if (index < 0) {
            index++
            index = -index
        } else {
            index++
        }
        // Upstream, an offset exactly at a paragraph's end stays with that paragraph, so offset 3
        // in the example returns 0.
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == (paragraphEnds[previous] as Number).toInt()) {
                return previous
            }
        }
        return index
    }

    /** Returns the offset of the first character of the paragraph. */
    fun getRunStart(paragraphIndex: Int): Int {
        // The first paragraph starts at 0, and every other one starts at the previous paragraph's
        // exclusive end.
        if (paragraphIndex == 0) {
            return 0
        }
        return ((secondary as ArrayList<*>)[paragraphIndex - 1] as Number).toInt()
    }

    /**
     * Variant 16 keeps the context, the device id provider and the client settings, with a lazy
     * built from R6_2 in auxiliary and an empty string in state.
     */
    constructor(context: Context, deviceIdProvider: DeviceIdProvider, settings: ClientSettings) {
        variant = 16
        primary = context
        secondary = deviceIdProvider
        tertiary = settings
        auxiliary = lazy(R6_2(this, 4))
        state = ""
    }

    /**
     * Variant 12 sets up the screen-recording role. tertiary is the recording-state flow used by
     * onScreenRecordingStateChanged, auxiliary holds the registered callback, and state is the
     * Mutex shared by register and unregister. Both flows start at null.
     */
    constructor(owner: ru.fp.sdk.corext.i, events: a3_2) {
        variant = 12
        primary = owner
        secondary = events
        tertiary = MutableStateFlow<Any?>(null)
        auxiliary = MutableStateFlow<Any?>(null)
        state = Mutex()
    }

    /**
     * Variant 13 provides the slots used by refreshSendingState and shutdown and starts lifecycle
     * tracking during construction.
     */
    constructor(
        owner: ru.fp.sdk.corext.i,
        collector: CollectorService,
        monitor: AppVisibilityMonitor,
        listener: L2_2,
        settings: SettingsSource,
        sender: x2_2,
    ) {
        variant = 13
        primary = collector
        secondary = monitor
        tertiary = listener
        auxiliary = settings
        state = sender
        f8_2.a()
        val tracker = LifecycleTracker(this, 9)
        f8_2.a()
        // A pending activity reference on the monitor is taken once and cleared; when it yields a
        // non-null activity, the monitor's foreground flow is set to true at once.
        val activityRef = monitor.activityRef as WeakReference<*>?
        val activity = if (activityRef != null) activityRef.get() as Activity? else null
        monitor.activityRef = null
        if (activity != null) {
            (monitor.foregroundState as MutableStateFlow<Any?>).value = true
        }
        // Tracking is registered only when the monitor's context is an Application, together with
        // the taken activity and the current resumed-or-started state.
        val visible = monitor.isResumed() || AppVisibilityMonitor.isStarted(monitor)
        val application = monitor.context as? Application
        if (application != null) {
            tracker.register(application, activity, visible)
        }
        // Finally, a q_2 built around this holder is passed to owner.a.
        owner.a(npi.spay.q_2(this, null, 24))
    }

    /**
     * Variant 17 builds provider chains from the component. secondary and tertiary each get a
     * provider created from a module over cached factories of component.u. auxiliary gets a cached
     * provider, and state gets a provider built from it and component.g.
     */
    constructor(component: ru.evtatia.sdk.kassa.payments.di.component.a_2) {
        variant = 17
        primary = component
        val client = component.u
        val sbpSource = CachedProvider.of(IndexedFactory(client, 12))
        val sbpRepository = CachedProvider.of(IndexedFactory(sbpSource, 13))
        val sbpModule = ConfirmationModule(sbpRepository, 26)
        secondary = InstanceProvider.create(ru.evtatia.sdk.kassa.payments.confirmation.sbp.n_2(sbpModule))
        val sberPaySource = CachedProvider.of(IndexedFactory(client, 15))
        val sberPayRepository = CachedProvider.of(IndexedFactory(sberPaySource, 14))
        val sberPayModule = SberPayModule(sberPayRepository)
        tertiary = InstanceProvider.create(ru.evtatia.sdk.kassa.payments.confirmation.sberpay.m_2(sberPayModule))
        val tokenProvider = component.t
        val sessionProvider = component.q
        val storageProvider = component.s
        val bankSource = CachedProvider.of(Uc_2(storageProvider, tokenProvider, sessionProvider, 1))
        val bankRepository = CachedProvider.of(PairFactory(bankSource, client, 8))
        auxiliary = CachedProvider.of(IndexedFactory(bankRepository, 22))
        val bankListProvider = auxiliary as ValueProvider
        val bundle = DependencyBundle(component.g, bankListProvider)
        state = InstanceProvider.create(ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.e_2(bundle))
    }

    /**
     * Variant 1 only stores its five dependencies, one per slot.
     */
    constructor(
        bundle: DependencyBundle,
        resourceProvider: ResourceProvider,
        launcherApi: LauncherApi,
        analyticsManager: AnalyticsManager,
        canEventProvider: CanEventProvider,
    ) {
        variant = 1
        primary = bundle
        secondary = resourceProvider
        tertiary = launcherApi
        auxiliary = analyticsManager
        state = canEventProvider
    }

    /**
     * Variant 0 stores its five dependencies, one per slot, and does not resolve the
     * LazyDependency arguments here.
     */
    constructor(
        glide: com.bumptech.glide.c_2,
        dispatchers: AppDispatchers,
        deleteUserUseCase: LazyDependency,
        onLogoutCleanup: LazyDependency,
        messageMapper: LazyDependency,
    ) {
        variant = 0
        primary = glide
        secondary = dispatchers
        tertiary = deleteUserUseCase
        auxiliary = onLogoutCleanup
        state = messageMapper
    }

    /**
     * Variant 11 copies the initial values, so later set calls never write into the caller's map.
     * The two flow maps start empty, so set only updates primary until flows are added, and state
     * holds a SavedStateSupplier over this holder.
     */
    constructor(initialState: Map<String, Any?>) {
        variant = 11
        primary = initialState.toMutableMap()
        secondary = LinkedHashMap<String, Any?>()
        tertiary = LinkedHashMap<String, Any?>()
        auxiliary = LinkedHashMap<String, Any?>()
        state = SavedStateSupplier(this, 2)
    }

    /**
     * Variant 8 creates four trackers on the application context with the same TaskRunner; the
     * three ConstraintTracker instances differ only by their index 0, 1 or 2.
     */
    constructor(context: Context, taskRunner: TaskRunner) {
        variant = 8
        val chargingTracker = ConstraintTracker(context.applicationContext, taskRunner, 0)
        val batteryTracker = ConstraintTracker(context.applicationContext, taskRunner, 1)
        val networkTracker = NetworkTracker(context.applicationContext, taskRunner)
        val storageTracker = ConstraintTracker(context.applicationContext, taskRunner, 2)
        primary = context
        secondary = chargingTracker
        tertiary = batteryTracker
        auxiliary = networkTracker
        state = storageTracker
    }

    /**
     * Variant 4 starts with a FontKey, two empty maps and the suffix .ttf in state.
     */
    constructor(callback: Drawable.Callback?) {
        variant = 4
        primary = FontKey()
        secondary = HashMap<Any?, Any?>()
        tertiary = HashMap<Any?, Any?>()
        state = ".ttf"
        // Asset access needs a View's context; for any other callback, null included, a warning
        // goes to LottieLog.warning and auxiliary stays null.
        if (callback !is View) {
            LottieLog.warning("LottieDrawable must be inside of a view for images to work.")
            auxiliary = null
        } else {
            auxiliary = callback.context.assets
        }
    }

    /**
     * Variant 6 splits the Layout text at each newline and stores exclusive paragraph end offsets
     * that include the newline; state stays null until getBidi creates a scratch array.
     */
    constructor(layout: Layout) {
        variant = 6
        primary = layout
        val paragraphEnds = ArrayList<Int>()
        var i = 0
        var end = 0
        // Example: ab, newline, cd gives [3, 5]; a text ending in a newline adds no empty
        // paragraph, so ab, newline gives [3]; an empty text gives [0].
        do {
            end = (primary as Layout).text.indexOf('\n', end)
            if (end < 0) {
                end = (primary as Layout).text.length
            } else {
                end++
            }
            paragraphEnds.add(end)
        } while (end < (primary as Layout).text.length)
        secondary = paragraphEnds
        val size = paragraphEnds.size
        val bidis = ArrayList<Bidi?>(size)
        while (i < size) {
            bidis.add(null)
            i++
        }
        tertiary = bidis
        // tertiary and auxiliary get one null Bidi and one false flag per paragraph, the cache
        // that getBidi fills on demand.
        auxiliary = BooleanArray((secondary as ArrayList<*>).size)
        (secondary as ArrayList<*>).size
    }

    /**
     * Variant 9 is a template holding the bean type, the typed properties and the name-to-index
     * map, with no per-parse arrays; the copy constructor makes the working holder from it.
     */
    constructor(beanType: TypeRef, properties: Array<TypedProperty>, nameToIndex: HashMap<*, *>) {
        variant = 9
        primary = beanType
        secondary = properties
        tertiary = nameToIndex
        auxiliary = null
        state = null
    }

    /**
     * Variant 5 divides styled text into pieces that each carry one merged block style, then
     * stores one ParagraphInfo with its own PlatformIntrinsics per piece in state. Placeholders
     * stay in secondary, and the min and max widths are lazies over this holder.
     */
    constructor(
        styledText: StyledText,
        style: TextStyleSpec,
        placeholders: List<*>,
        density: DensitySpec,
        fontResolver: FontResolver,
    ) {
        variant = 5
        primary = styledText
        secondary = placeholders
        tertiary = lazy(LazyThreadSafetyMode.NONE, WidthComputation(this, 1))
        auxiliary = lazy(LazyThreadSafetyMode.NONE, WidthComputation(this, 0))
        // Paragraph styles are sorted with RangeOrder(1) before the sweep, and a missing list
        // counts as empty.
        val paragraphStyles = styledText.paragraphStyles
        val sortedStyles: List<StyleRange> =
            if (paragraphStyles != null) paragraphStyles.sortedWith(RangeOrder(1)) else emptyList()
        val pieces = ArrayList<StyleRange>()
        val stack = ArrayDeque<StyleRange>()
        val size = sortedStyles.size
        var index = 0
        var cursor = 0
        val defaultStyle = style.blockStyle
        // Split the text into non-overlapping ranges, each carrying the merged block style.
        while (index < size) {
            // The stack holds the open ranges, innermost last; each style range is merged onto the
            // default block style before it is handled.
            val range = sortedStyles[index]
            val merged = range.copy(item = defaultStyle.merge(range.item as BlockStyle))
            var start: Int
            while (true) {
                start = merged.start
                // Before a new range opens, pieces are emitted up to its start. If the stack top
                // reaches that far, it covers the text up to the new start; otherwise it covers up
                // to its own end, after which the ranges ending there are popped.
                if (cursor >= start || stack.isEmpty()) {
                    break
                }
                val top = stack.last()
                val topEnd = top.end
                val topItem = top.item
                if (start < topEnd) {
                    pieces.add(StyleRange(cursor, start, topItem))
                    cursor = start
                    continue
                }
                pieces.add(StyleRange(cursor, topEnd, topItem))
                // Pops the top and every range below it that ends at the same offset, leaving
                // cursor at that end.
                while (true) {
                    val empty = stack.isEmpty()
                    cursor = top.end
                    if (empty || cursor != stack.last().end) {
                        break
                    }
                    stack.removeLast()
                }
            }
            // Text not covered by any open range gets the default style.
            if (cursor < start) {
                pieces.add(StyleRange(cursor, start, defaultStyle))
                cursor = start
            }
            val previous = stack.lastOrNull()
            val item = merged.item
            val end = merged.end
            if (previous != null) {
                val previousEnd = previous.end
                val previousItem = previous.item
                val previousStart = previous.start
                // A range with the same bounds as the top replaces it, with both styles merged. A
                // zero-length top is emitted as its own piece and replaced. Otherwise the new
                // range must lie inside the top, and it inherits the top's style.
                if (previousStart == start && previousEnd == end) {
                    stack.removeLast()
                    val combined = (previousItem as BlockStyle).merge(item as BlockStyle)
                    stack.addLast(StyleRange(start, end, combined))
                } else if (previousStart == previousEnd) {
                    pieces.add(StyleRange(previousStart, previousEnd, previousItem))
                    stack.removeLast()
                    stack.addLast(StyleRange(start, end, item))
                } else {
                    // A range that starts inside the top but ends after it is a partial overlap
                    // and throws IllegalArgumentException.
                    if (previousEnd < end) {
                        throw IllegalArgumentException()
                    }
                    val combined = (previousItem as BlockStyle).merge(item as BlockStyle)
                    stack.addLast(StyleRange(start, end, combined))
                }
            } else {
                stack.addLast(StyleRange(start, end, item))
            }
            index++
        }
        val text = styledText.text
        // After the last range, the open ranges are closed in stack order, each emitting the piece
        // from cursor to its end.
        while (true) {
            if (cursor > text.length || stack.isEmpty()) {
                break
            }
            val top = stack.last()
            val item = top.item
            val end = top.end
            pieces.add(StyleRange(cursor, end, item))
            while (!stack.isEmpty() && end == stack.last().end) {
                stack.removeLast()
            }
            cursor = end
        }
        // Example: a text of length 10 with one style on [2, 5] yields [0, 2) with the default
        // style, [2, 5) merged and [5, 10) with the default style.
        if (cursor < text.length) {
            val length = text.length
            pieces.add(StyleRange(cursor, length, defaultStyle))
        }
        // When nothing was emitted, as for an empty text with no styles, one empty piece with the
        // default style is added, so the paragraph list is never empty.
        if (pieces.isEmpty()) {
            pieces.add(StyleRange(0, 0, defaultStyle))
        }
        val infos = ArrayList<ParagraphInfo>(pieces.size)
        val pieceCount = pieces.size
        for (i in 0 until pieceCount) {
            val piece = pieces[i]
            val pieceStart = piece.start
            val pieceEnd = piece.end
            // Each piece gets its own text slice and span styles local to its range.
            val paragraphText = if (pieceStart != pieceEnd) text.substring(pieceStart, pieceEnd) else ""
            val spanStyles = TextRanges.localSpanStyles(styledText, pieceStart, pieceEnd, RangeFilters.SPAN_STYLES)
                ?: emptyList()
            val paragraphSource = StyledText(paragraphText, spanStyles)
            var blockStyle = piece.item as BlockStyle
            // Int.MIN_VALUE marks an unset text direction; such a piece takes the default style's
            // direction and keeps every other block field.
            if (blockStyle.textDirection == Int.MIN_VALUE) {
                blockStyle = BlockStyle(
                    blockStyle.textAlign,
                    defaultStyle.textDirection,
                    blockStyle.lineHeight,
                    blockStyle.textIndent,
                    blockStyle.platformStyle,
                    blockStyle.lineHeightStyle,
                    blockStyle.lineBreak,
                    blockStyle.hyphens,
                    blockStyle.textMotion,
                )
            }
            // The piece's block style is merged over the default block style again and paired with
            // the overall span style.
            val paragraphStyle = TextStyleSpec(style.spanStyle, defaultStyle.merge(blockStyle))
            val localSpans = paragraphSource.spanStyles ?: emptyList()
            val allPlaceholders = secondary as List<*>
            val localPlaceholders = ArrayList<StyleRange>(allPlaceholders.size)
            val placeholderCount = allPlaceholders.size
            var j = 0
            while (j < placeholderCount) {
                val placeholder = allPlaceholders[j] as StyleRange
                val placeholderStart = placeholder.start
                val placeholderEnd = placeholder.end
                if (TextRanges.intersect(pieceStart, pieceEnd, placeholderStart, placeholderEnd)) {
                    // Placeholders that intersect a piece must lie fully inside it, otherwise
                    // Preconditions.fail is called. Kept ones are shifted to piece-relative
                    // offsets, so [6, 7] in the piece [5, 10] becomes [1, 2].
                    if (pieceStart > placeholderStart || placeholderEnd > pieceEnd) {
                        Preconditions.fail("placeholder can not overlap with paragraph.")
                    }
                    localPlaceholders.add(
                        StyleRange(placeholderStart - pieceStart, placeholderEnd - pieceStart, placeholder.item),
                    )
                }
                j++
            }
            val intrinsics = PlatformIntrinsics(
                paragraphText,
                paragraphStyle,
                localSpans,
                localPlaceholders,
                fontResolver,
                density,
            )
            infos.add(ParagraphInfo(intrinsics, pieceStart, pieceEnd))
        }
        state = infos
    }

    /**
     * Makes the working holder for one parse from a variant 9 template. The bean type, the
     * properties and the name map are shared, while fresh type-id and token-buffer arrays, with
     * one null slot per property, hold this parse's state.
     */
    constructor(other: ResponseHolder) {
        variant = 9
        primary = other.primary as TypeRef
        val properties = other.secondary as Array<TypedProperty>
        secondary = properties
        tertiary = other.tertiary as HashMap<*, *>
        val length = properties.size
        auxiliary = arrayOfNulls<String>(length)
        state = arrayOfNulls<tokens.TokenRecorder>(length)
    }

    /**
     * Variant 2 stores a font request; state gets the authority, package and query joined by
     * hyphens, for example a-p-null when the query is null.
     */
    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<*>) {
        variant = 2
        primary = providerAuthority
        secondary = providerPackage
        tertiary = query
        auxiliary = certificates
        state = "$providerAuthority-$providerPackage-$query"
    }

    /**
     * Variant 10 sets primary and secondary to the same delegate, so forwarded visits and the
     * closing visitEnd reach one collector, while the outer collector receives the finished
     * AnnotationConstant.
     */
    constructor(delegate: ArgumentCollector, outer: ArgumentCollector, name: SymbolName?, descriptors: ArrayList<*>) {
        variant = 10
        secondary = delegate
        tertiary = outer
        auxiliary = name
        state = descriptors
        primary = delegate
    }
}

/**
 * Slots in the token-buffer arrays are nullable because null marks a value that has not been
 * buffered yet or was already consumed.
 */
private typealias TokenRecorderSlot = tokens.TokenRecorder?

private typealias RouteContextRef = transport.RouteContext
