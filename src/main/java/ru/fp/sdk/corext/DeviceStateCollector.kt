/*
 * Gathers device signals (nearby access points, account data, call and audio state, and device
 * security) and sends them to a session engine as `SessionKey` messages. `start` launches `init`,
 * which builds startup options, queues a session-start message, then runs one full collection. The
 * refresh methods repeat that collection under a shared throttle in `cacheState`. All of them hold
 * `mutex`, so collection and publishing never interleave. Each source writes into its own
 * `MutableStateFlow`. `publishChanges` merges those flows into `combinedState` and sends only the
 * fields that changed.
 */
package ru.fp.sdk.corext

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.telephony.TelephonyManager
import appconfig.AppSettings
import app.core.AppController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import spay.payment.DeviceInfoCollector
import ru.fp.sdk.corext.global.CallCapability

class DeviceStateCollector(
    private val scope: SdkScope,
    private val settings: AppSettings,
    private val repository: AppController,
    private val store: StateStore,
    private val config: EventChannels,
    private val session: SyncManager,
    private val capabilities: ClientConfig,
) : CallAction {

    /**
     * Last access-point result; a failed or skipped collection leaves the previous value in place,
     * so it can stay null until the first success.
     */
    private val userInfo: MutableStateFlow<AccessPointsInfo?> = MutableStateFlow(null)

    private val accountInfo: MutableStateFlow<BooleanToken?> = MutableStateFlow(null)

    private val audioState: MutableStateFlow<BoolIntKey?> = MutableStateFlow(null)

    private val networkInfo: MutableStateFlow<NetworkState?> = MutableStateFlow(null)

    /**
     * Full snapshot from the previous `publishChanges` call; later calls diff against it, and null
     * means nothing has been published yet.
     */
    private val combinedState: MutableStateFlow<SessionKey?> = MutableStateFlow(null)

    /**
     * Throttle state, built by `CacheStateFactory` on first access; its `enabled` flag, last-run
     * `counter` and minimum interval `timestamp` are shared by all three refresh methods.
     */
    private val cacheState: Lazy<CounterState> = lazy(CacheStateFactory)

    /**
     * Serializes `init` and the refresh bodies, so the flows are never written by two collections
     * at once.
     */
    private val mutex = Mutex()

    override fun start() {
        // `init` suspends on network and IO work, so it runs in the SDK scope instead of blocking
        // the caller.
        scope.launch {
            init()
        }
    }

    private suspend fun refreshWithAccessPoints() {
        val lazyState = cacheState.value

        // Only one caller can take the flag; a concurrent caller returns at once rather than
        // waiting or queuing.
        if (lazyState.enabled.compareAndSet(false, true)) {
            try {
                val currentTime = System.currentTimeMillis()

                // Runs the work only when more than `timestamp` ms have passed since the last
                // stamp; for example, with `timestamp` 5000 and a stamp 3000 ms ago, the call does
                // nothing.
                if ((currentTime - lazyState.counter.value) > lazyState.timestamp) {

                    mutex.withLock {
                        loadAccessPoints()
                        collectState()
                        publishChanges()
                    }
                }
            } finally {
                // Clears the flag and restamps `counter` on every entry that took the flag,
                // whether or not the body ran or threw; the next window therefore starts from this
                // call.
                lazyState.enabled.value = false
                lazyState.counter.value = System.currentTimeMillis()
            }
        }
    }

    private suspend fun setCacheState(force: Boolean) {
        val lazyState = cacheState.value

        if (lazyState.enabled.compareAndSet(false, true)) {
            try {
                val currentTime = System.currentTimeMillis()
                if ((currentTime - lazyState.counter.value) > lazyState.timestamp) {

                    mutex.withLock {
                            // Waits 100 ms while holding the lock before reading device state, so
                            // the other refreshes and `init` wait as well.
                            delay(100)
                            collectState()
                            // Access points are collected only when `force` is set, after the
                            // cheaper state; without it, the last `userInfo` is published again.
                            if (force) {
                                loadAccessPoints()
                            }
                            publishChanges()
                    }
                }

            } finally {
                lazyState.enabled.value = false
                lazyState.counter.value = System.currentTimeMillis()
            }

        }
    }

    /**
     * Same throttle as the other refreshes, but collects only local state and never access points.
     */
    private suspend fun refreshCache() {
        val lazyState = cacheState.value

        if (lazyState.enabled.compareAndSet(false, true)) {
            try {
                val currentTime = System.currentTimeMillis()

                if ((currentTime - lazyState.counter.value) > lazyState.timestamp) {

                    mutex.withLock {
                            collectState()
                            publishChanges()
                     }
                 }
            } finally {
                lazyState.enabled.value = false
                lazyState.counter.value = System.currentTimeMillis()
            }
        }
    }

    private suspend fun init() {

        // The whole startup holds the lock, so a refresh started meanwhile waits until the first
        // publish is done.
        mutex.withLock {
            val options = fetchData()
            // The session-start message is queued before any device-state message, so the engine
            // receives the options first.
            session.engine.launchProcessing(true, message = SessionStartLambda(session, options, null))

            loadAccessPoints()

            collectState()
            publishChanges()
        }
    }

    private suspend fun fetchData(): Options {
        val context = settings.context
        val deviceId = settings.deviceId
        val userId = settings.loadUserId()

        // Runs `SdkInitializer` as the block of a child coroutine scope, so this call returns only
        // after that block and any children it starts have finished.
        val result = coroutineScope(
            SdkInitializer(deviceId, context, userId, ConfirmationCodeBridge.confirmCode, null)
        )

        return result
    }

    private suspend fun loadAccessPoints() {
        val permission = CallCapability.AccessPointsCollectionCapability
        val state = capabilities.state.value

        // Without the access-points capability in the current client config, nothing is collected
        // and `userInfo` keeps its old value.
        if (!state.enabled.contains(permission)) {
            return
        }

        val context = settings.context

        val collector = DeviceInfoCollector(
            context,
            null,
            6
        )

        // The collector runs on the IO dispatcher, and a null result is ignored rather than
        // clearing the flow.
        val userInfoValue = withContext(Dispatchers.IO, collector)

        if (userInfoValue != null) {
            userInfo.value = userInfoValue
        }
    }

    private fun collectState() {
        // Account data is replaced only when the builder returns a value; the device-security
        // result below overwrites `networkInfo` on every call.
        RequestJsonBuilder2.build()?.let { accountInfo.value = it }

        checkAudioMode()

        val deviceSecurity = AccessibilityJsonCodec.collectDeviceSecurity(
            settings.context
        )

        networkInfo.value = deviceSecurity
    }

    private fun publishChanges() {
        val newUserInfo = userInfo.value
        val newAudioState = audioState.value
        val newAccountInfo = accountInfo.value
        val newNetworkInfo = networkInfo.value

        // The loop swaps in the new full snapshot atomically and keeps the snapshot it replaced,
        // so the diff below compares against exactly the previous value.
        var combined: SessionKey?

        do {
            combined = combinedState.value

            val result = SessionKey(
                newUserInfo,
                newAudioState,
                newAccountInfo,
                newNetworkInfo
            )

        } while (!combinedState.compareAndSet(combined, result))

        // Only the parts that differ from the previous snapshot are sent on
        combined = if (combined == null) SessionKey(
            newUserInfo,
            newAudioState,
            newAccountInfo,
            newNetworkInfo
        ) else {
            // A field is kept only if it is non-null and differs from the previous snapshot; for
            // example, if only the audio state changed, the result is `SessionKey(null,
            // newAudioState, null, null)`, and if nothing changed, nothing is sent.
            val changes = combined

            if ((newUserInfo == null && newAudioState == null && newAccountInfo == null && newNetworkInfo == null).not()) {
                val changedUserInfo = if (newUserInfo == null || newUserInfo == changes.userInfo) null else newUserInfo
                val changedAudioState = if (newAudioState == null || newAudioState == changes.audioState) null else newAudioState
                val changedAccountInfo = if (newAccountInfo == null || newAccountInfo == changes.accountInfo) null else newAccountInfo
                val changedNetworkInfo = if (newNetworkInfo == null || newNetworkInfo == changes.networkInfo) null else newNetworkInfo

                val r = SessionKey(
                    changedUserInfo,
                    changedAudioState,
                    changedAccountInfo,
                    changedNetworkInfo
                )

                if (changedUserInfo == null && changedAudioState == null && changedAccountInfo == null && changedNetworkInfo == null) null
                else r
            } else null
        }

        if (null != combined) {
            // While the resolver is in its no-op state, only a changed audio state is forwarded,
            // and only when the engine connection is paused; otherwise the method returns without
            // sending.
            if (session.resolver.state.value is NoOpCallback) {
                val emittedValue = if (session.engine.connectionState.value.isPaused() && combined.audioState != null) SessionKey(
                    null,
                    combined.audioState,
                    null,
                    null
                ) else null

                combined = emittedValue ?: return
            }

            session.engine.launchProcessing(true, message = ErrorMappingContinuation(session, combined, null))
        }
    }

    private fun checkAudioMode() {
        val context = settings.context
        val previousState = audioState.value
        // Null on the first run, so the call-state log below is skipped until a previous reading
        // exists.
        val previousValue = previousState?.inCall

        // Each system-service lookup falls back to null on failure, but cancellation is rethrown
        // so coroutine cancellation still propagates.
        val audioManager = try {
            context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            null
        }

        val audioMode = if (audioManager != null) {
            val telephonyManager = try {
                context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                null
            }

            val isInCall = try {
                when {
                    // On Android R and later, or without a `TelephonyManager`, a call is detected
                    // only from the audio mode: `MODE_IN_COMMUNICATION` (3) or `MODE_IN_CALL` (2).
                    // Older versions instead use off-hook call state or `MODE_IN_COMMUNICATION`.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || telephonyManager == null -> {
                        val modes = intArrayOf(3, 2)
                        modes.any { it == audioManager.mode }
                    }

                    else -> {
                        val isCallActive = telephonyManager.callState == TelephonyManager.CALL_STATE_OFFHOOK
                        isCallActive || audioManager.mode == 3
                    }
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                null
            }

            val audioModeValue = try {
                audioManager.mode
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                null
            }

            // Logs only an actual transition between two known readings; an unreadable result
            // (null) on either side logs nothing.
            if (isInCall != null && previousValue != null && previousValue != isInCall) {
                val message = if (isInCall) decodeString(
                    byteArrayOf(
                        115, 63, -69, 90, 0, 116, 8, -68, 97, 5, -17, -33, 32, 114, 86, 108, 114, 115, 116, 62,
                        -102, 101, 34, 90, -1, 73, 100, 123, -75, -35
                    ),
                    listOf(4, 2, 4, 4, 2, 4, 3)
                ) else decodeString(
                    byteArrayOf(
                        102, 105, 104, -53, -104, 105, 118, -111, 110, -71, -35, 105, 47, 15, -88, 115, -114,
                        -14, 75, 104, 115, 108, 101, 52, 54, 98, 100, -100, 2
                    ),
                    listOf(4, 2, 2, 3, 3, 2, 3, 2)
                )
                val tag = decodeString(
                    byteArrayOf(
                        80, 84, 7, 92, -61, 97, -103, 122, -122, -9, 114, 28, -77, 53, 22, 97, -21, 53, 109, 10,
                        -66, 115, 67, -122, -23, 65, 120, 81, -77, 99, 91, 112, -68, 21, 116, -19, -93, -123, 105, 52,
                        83, 57, 118, 22, 14, 54, 18, 101, -87, -100, 79, 67, 0, -98, 30, 71, 97, 84, 44, -80, 65, 108,
                        48, 20, 108, -28, -57, 67, -6
                    ),
                    listOf(4, 4, 4, 2, 2, 3, 3, 4, 3, 3, 4, 3, 4, 4, 2, 4)
                )
                val prefix = decodeString(
                    byteArrayOf(
                        67, 18, -83, 97, 43, 119, 127, 108, 124, -112, -119, 108, -123, -103, -5, 66, 32, -120,
                        108, 115, -101
                    ),
                    listOf(2, 3, 3, 4, 4)
                )
                logger.logVerbose(tag, prefix + message, false)
            }

            // Stored even when `isInCall` or the mode is null, so a failed reading replaces the
            // previous state with nulls.
            BoolIntKey(
                isInCall,
                audioModeValue
            )
        } else null

        // Null only when `AudioManager` was unavailable; the old audio state is then kept.
        if (audioMode != null) {
            audioState.value = audioMode
        }
    }

    // Keeps one byte, then skips the next listed number of filler bytes, and reads the kept bytes as UTF-8
    private fun decodeString(bytes: ByteArray, skips: List<Int>): String {
        // For example, with 7 bytes and skips [2, 1], it keeps indexes 0, 3 and 5. Once the skips
        // run out, it keeps every byte, so index 6 is kept too.
        val kept = ArrayList<Byte>()
        var skipIndex = 0
        var index = 0
        while (index < bytes.size) {
            kept.add(bytes[index])
            index++
            if (skipIndex < skips.size) {
                index += skips[skipIndex]
                skipIndex++
            }
        }
        return String(kept.toByteArray(), Charsets.UTF_8)
    }
}
