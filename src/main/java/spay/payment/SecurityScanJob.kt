/*
 * Runs one of nineteen coroutine bodies chosen by kind, each working on the single captured
 * object. They cover a device-security scan that dispatches a pass or fail result, building and
 * storing a device report, queueing collector jobs, and reading sensors, displays, window
 * position, environment and certificate data. Others restore hooked activity windows, register a
 * broadcast receiver, tear down collector scopes and hash a file. create and invoke each build a
 * fresh instance with the same captured object and kind, and invoke runs its body at once, so kind
 * and the type of captured must always agree. decodeBytes rebuilds string constants from byte
 * arrays before they are used as names, messages or algorithm names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package spay.payment

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import app.device.ReleasableCollector
import app.device.ScanTask
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.net.URL
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Calendar
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import lambdas.BoundCallback
import lifecycle.LifecycleBinder
import receivers.SdkBroadcastReceiver
import scan.ScanSession
import spay.sdk.data.dto.StartDeviceInfoModel
import spay.sdk.domain.model.BnplMethod
import sysprops.SystemPropertyReader
import zone.bi.mobile.fingerprint.api.b_2

// Coroutine body shared by several SDK components; [kind] selects the work done on [captured].
class SecurityScanJob(
    val captured: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Maps each kind to a new instance that casts captured to the type its branch needs. Any kind
     * outside 0 to 17 falls to else, which builds kind 18 with captured as a File, so an unknown
     * kind ends up as a file digest.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> SecurityScanJob(captured as BizoneSecurityCheck, completion, 0)
        1 -> SecurityScanJob(captured as SessionDataProvider, completion, 1)
        2 -> SecurityScanJob(captured as DeviceReportCollector, completion, 2)
        3 -> SecurityScanJob(captured as ItemListHolder, completion, 3)
        4 -> SecurityScanJob(captured as TouchCancelHandler, completion, 4)
        5 -> SecurityScanJob(captured as Activity, completion, 5)
        6 -> SecurityScanJob(captured as ru.fp.sdk.corext.BackgroundCollector, completion, 6)
        7 -> SecurityScanJob(captured as ru.fp.sdk.corext.PeriodicCollector, completion, 7)
        8 -> SecurityScanJob(captured as SensorManager, completion, 8)
        9 -> SecurityScanJob(captured as LifecycleBinder, completion, 9)
        10 -> SecurityScanJob(captured as ru.fp.sdk.corext.EnvironmentCollector, completion, 10)
        11 -> SecurityScanJob(captured as ru.fp.sdk.corext.ScreenObserver, completion, 11)
        12 -> SecurityScanJob(captured as ru.fp.sdk.corext.InteractionCollector, completion, 12)
        13 -> SecurityScanJob(captured as DisplayManager, completion, 13)
        14 -> SecurityScanJob(captured as ru.fp.sdk.corext.BroadcastCollector, completion, 14)
        15 -> SecurityScanJob(captured as ru.fp.sdk.corext.SystemCollector, completion, 15)
        16 -> SecurityScanJob(captured as PackageInfo, completion, 16)
        17 -> SecurityScanJob(captured as ru.fp.sdk.corext.CollectorRegistry, completion, 17)
        else -> SecurityScanJob(captured as File, completion, 18)
    } as Continuation<Unit>

    /**
     * Each call builds a fresh instance rather than reusing this one and runs its body straight
     * away with Result.success(Unit); p1 is ignored. Braced branches discard the body's value and
     * return Unit, while kinds 1, 2, 5, 8, 13, 16 and else return what the body produced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> { SecurityScanJob(captured as BizoneSecurityCheck, p2 as Continuation<*>, 0).invokeSuspend(Result.success(Unit)); Unit }
        1 -> SecurityScanJob(captured as SessionDataProvider, p2 as Continuation<*>, 1).invokeSuspend(Result.success(Unit))
        2 -> SecurityScanJob(captured as DeviceReportCollector, p2 as Continuation<*>, 2).invokeSuspend(Result.success(Unit))
        3 -> { SecurityScanJob(captured as ItemListHolder, p2 as Continuation<*>, 3).invokeSuspend(Result.success(Unit)); Unit }
        4 -> { SecurityScanJob(captured as TouchCancelHandler, p2 as Continuation<*>, 4).invokeSuspend(Result.success(Unit)); Unit }
        5 -> SecurityScanJob(captured as Activity, p2 as Continuation<*>, 5).invokeSuspend(Result.success(Unit))
        6 -> { SecurityScanJob(captured as ru.fp.sdk.corext.BackgroundCollector, p2 as Continuation<*>, 6).invokeSuspend(Result.success(Unit)); Unit }
        7 -> { SecurityScanJob(captured as ru.fp.sdk.corext.PeriodicCollector, p2 as Continuation<*>, 7).invokeSuspend(Result.success(Unit)); Unit }
        8 -> SecurityScanJob(captured as SensorManager, p2 as Continuation<*>, 8).invokeSuspend(Result.success(Unit))
        9 -> { SecurityScanJob(captured as LifecycleBinder, p2 as Continuation<*>, 9).invokeSuspend(Result.success(Unit)); Unit }
        10 -> { SecurityScanJob(captured as ru.fp.sdk.corext.EnvironmentCollector, p2 as Continuation<*>, 10).invokeSuspend(Result.success(Unit)); Unit }
        11 -> { SecurityScanJob(captured as ru.fp.sdk.corext.ScreenObserver, p2 as Continuation<*>, 11).invokeSuspend(Result.success(Unit)); Unit }
        12 -> { SecurityScanJob(captured as ru.fp.sdk.corext.InteractionCollector, p2 as Continuation<*>, 12).invokeSuspend(Result.success(Unit)); Unit }
        13 -> SecurityScanJob(captured as DisplayManager, p2 as Continuation<*>, 13).invokeSuspend(Result.success(Unit))
        14 -> { SecurityScanJob(captured as ru.fp.sdk.corext.BroadcastCollector, p2 as Continuation<*>, 14).invokeSuspend(Result.success(Unit)); Unit }
        15 -> { SecurityScanJob(captured as ru.fp.sdk.corext.SystemCollector, p2 as Continuation<*>, 15).invokeSuspend(Result.success(Unit)); Unit }
        16 -> SecurityScanJob(captured as PackageInfo, p2 as Continuation<*>, 16).invokeSuspend(Result.success(Unit))
        17 -> { SecurityScanJob(captured as ru.fp.sdk.corext.CollectorRegistry, p2 as Continuation<*>, 17).invokeSuspend(Result.success(Unit)); Unit }
        else -> SecurityScanJob(captured as File, p2 as Continuation<*>, 18).invokeSuspend(Result.success(Unit))
    }

    /**
     * The incoming result is never read and no branch suspends, so every branch returns its value
     * directly, with Unit for kinds that only have side effects.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val req = captured as BizoneSecurityCheck
                // Reports that the scan is starting before any check runs; the pass and fail
                // events below carry the same two numeric arguments.
                req.metrics.report(AnalyticsEvent(SecurityCheckEvent.SC_BIZONE, 2, 18))
                val client = req.fingerprintClient as BizoneFingerprintClient
                // Five checks are requested, and the details map below uses the same five names as
                // keys.
                val checks = arrayListOf(
                    b_2.Compromised,
                    b_2.Emulator,
                    b_2.RdpConnection,
                    b_2.RdpConnectionDuration,
                    b_2.Debugger,
                )
                val request = ScanRequest(checks)
                ScanRequest(ScanPresets.allChecks)
                // Every task of the session is turned into a Runnable and handed to the shared
                // ScanTask executor before the report is built.
                val session = client.scanner.scan(request)
                for (task in session.tasks as ArrayList<ScanTask>) {
                    ScanTask.executor.execute(task.toRunnable())
                }
                val report = session.buildReport()
                // Once the report exists, collectors implementing ReleasableCollector are
                // released; any other collector is left as it is.
                for (collector in (session.collectors as TreeMap<*, *>).values) {
                    if (collector is ReleasableCollector) {
                        collector.release()
                    }
                }
                // The report is turned into a StartDeviceInfoModel, whose numeric fields decide
                // which entries go into details.
                val info = com.google.gson.j_2().d(StartDeviceInfoModel::class.java, report) as StartDeviceInfoModel
                // Insertion order is kept, so the fail event and result list findings in checking
                // order: Compromised, Emulator, RdpConnection, RdpConnectionDuration, Debugger.
                val details = LinkedHashMap<String, String>()
                // Compromised counts only from 16 upward; for example 15 is ignored, while 16 is
                // recorded as the text "16".
                if (info.compromised >= 16) { details["Compromised"] = info.compromised.toString() }
                // Emulator is recorded only when this local test of Build fields, or
                // ro.kernel.qemu equal to "1", marks the device; the value written is still the
                // report's emulator field. Because && binds tighter than ||, the manufacturer and
                // brand match applies only to the two sdk_gphone patterns, and each later test
                // stands on its own.
                val isEmulator = Build.MANUFACTURER == "Google" &&
                    Build.BRAND == "google" &&
                    ((Build.FINGERPRINT.startsWith("google/sdk_gphone_") &&
                        Build.FINGERPRINT.endsWith(":user/release-keys") &&
                        Build.PRODUCT.startsWith("sdk_gphone_") &&
                        Build.MODEL.startsWith("sdk_gphone_")) ||
                        (Build.FINGERPRINT.startsWith("google/sdk_gphone64_") &&
                            (Build.FINGERPRINT.endsWith(":userdebug/dev-keys") || Build.FINGERPRINT.endsWith(":user/release-keys")) &&
                            Build.PRODUCT.startsWith("sdk_gphone64_") &&
                            Build.MODEL.startsWith("sdk_gphone64_"))) ||
                    Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.startsWith("unknown") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    (Build.BOARD == "QC_Reference_Phone" && !Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    Build.HOST.startsWith("Build") ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    Build.PRODUCT == "google_sdk" ||
                    readQemuProperty(client.systemProperties) == "1"
                if (isEmulator) { details["Emulator"] = info.emulator.toString() }
                // RdpConnection and RdpConnectionDuration are recorded for any nonzero value,
                // negatives included.
                if (info.rdpConnection != 0) { details["RdpConnection"] = info.rdpConnection.toString() }
                if (info.rdpConnectionDuration != 0) { details["RdpConnectionDuration"] = info.rdpConnectionDuration.toString() }
                // Debugger is skipped entirely when the build mode is 6 or 7; otherwise it is
                // recorded only above 1, so a value of 1 is not recorded.
                val mode = CheckResult.buildMode
                if (mode != 6 && mode != 7 && info.debugger > 1) { details["Debugger"] = info.debugger.toString() }

                // An empty map means every check passed. A single entry turns the result into a
                // failure carrying the whole map, and the fail analytics event carries the same
                // map.
                val detector: CheckResult = if (details.isEmpty()) {
                    req.metrics.report(AnalyticsEvent(SecurityCheckEvent.SC_GOOD_BIZONE, 2, 18))
                    SecurityCheckPassed
                } else {
                    req.metrics.report(AnalyticsEvent(SecurityCheckEvent.SC_FAIL_BIZONE, 2, 18, details))
                    SecurityCheckFailed(details)
                }
                (req.dispatcher as ActionDispatcher).dispatch(SecurityCheckFinished(detector))
                return Unit
            }
            1 -> {
                val r = captured as SessionDataProvider
                // Returns the current session counter as a String; no state is changed.
                return (r.sessionState as SdkSessionState).sessionCounter.toString()
            }
            2 -> {
                val req = captured as DeviceReportCollector
                val client = req.fingerprintClient as BizoneFingerprintClient
                // Same scan, execute and release sequence as kind 0, but with the full preset, no
                // emulator or analytics processing, and the raw report kept.
                val threats = client.scanner.scan(ScanRequest(ScanPresets.allChecks))
                for (task in threats.tasks as ArrayList<ScanTask>) {
                    ScanTask.executor.execute(task.toRunnable())
                }
                val data = threats.buildReport()
                for (collector in (threats.collectors as TreeMap<*, *>).values) {
                    if (collector is ReleasableCollector) {
                        collector.release()
                    }
                }
                // Newlines are stripped so the report becomes one line; the same string is stored
                // in deviceReport and returned to the caller.
                val json = data.replace("\n", "")
                (req.sessionState as SdkSessionState).deviceReport = json
                return json
            }
            3 -> {
                val r = captured as ItemListHolder
                r.items.value = o8.o.u1(r.items.value as Iterable<*>, o8.o.g1(r.items.value as List<*>))
                return Unit
            }
            4 -> {
                // Records the touch-cancel analytics event first, then dispatches DismissAction.
                val ui = AnalyticsEvent(UserActionEvent.TOUCH_CANCEL, 8, 2)
                val handler = captured as TouchCancelHandler
                handler.metrics.report(ui)
                val isBnpl = ((handler.sessionState as SdkSessionState).selectedMethod.state as MutableStateFlow<*>).value is BnplMethod
                (handler.dispatcher as ActionDispatcher).dispatch(DismissAction)
                return Unit
            }
            5 -> {
                // getLocationOnScreen fills x at index 0 and y at index 1. Only x is kept, paired
                // with the decor view's height, so WindowGeometry gets the height and the
                // horizontal screen offset.
                val pos = IntArray(2)
                val decor = (captured as Activity).window.decorView
                decor.getLocationOnScreen(pos)
                return ru.fp.sdk.corext.WindowGeometry(decor.height, pos[0].toFloat())
            }
            6 -> {
                val r = captured as ru.fp.sdk.corext.BackgroundCollector
                // Three BackgroundCollectorJob instances for the same collector are queued with
                // variants 2, 1, 0 in that order; the queue decides when they run.
                r.queue.enqueue(ru.fp.sdk.corext.BackgroundCollectorJob(r, null, 2))
                r.queue.enqueue(ru.fp.sdk.corext.BackgroundCollectorJob(r, null, 1))
                r.queue.enqueue(ru.fp.sdk.corext.BackgroundCollectorJob(r, null, 0))
                return Unit
            }
            7 -> {
                // Queues a single PeriodicCollectorJob for this collector and returns without
                // waiting for it.
                val r = captured as ru.fp.sdk.corext.PeriodicCollector
                (r.queue as ru.fp.sdk.corext.TaskQueue).enqueue(ru.fp.sdk.corext.PeriodicCollectorJob(r, null))
                return Unit
            }
            8 -> return scanSensors()
            9 -> {
                val r = captured as LifecycleBinder
                val t = r.session as ScanSession
                val extension = BoundCallback(r, 24)
                // The main-thread check comes before the session context is touched. The callback
                // runs only when that context is the Application itself, so an Activity or any
                // other Context leaves it uninvoked.
                ru.fp.sdk.corext.ThreadChecks.requireMainThread()
                val context = t.context as Context
                val ctx = context as? Application
                if (ctx != null) { extension.invoke(ctx) }
                return Unit
            }
            10 -> return collectDeviceInfo()
            11 -> {
                // Delegates entirely to ScreenObserver.attach with the captured observer.
                ru.fp.sdk.corext.ScreenObserver.attach(captured as ru.fp.sdk.corext.ScreenObserver)
                return Unit
            }
            12 -> return restoreActivityCallbacks()
            13 -> {
                // Returns the array of current displays straight from DisplayManager.
                return (captured as DisplayManager).getDisplays()
            }
            14 -> return registerActionReceiver()
            15 -> {
                val r = captured as ru.fp.sdk.corext.SystemCollector
                // The queue holder is read once and its value is cast at each call, queuing
                // SystemCollectorJob variants 2, 0, 1 in that order.
                val summary = r.queue
                (summary.value as ru.fp.sdk.corext.TaskQueue).enqueue(ru.fp.sdk.corext.SystemCollectorJob(r, null, 2))
                (summary.value as ru.fp.sdk.corext.TaskQueue).enqueue(ru.fp.sdk.corext.SystemCollectorJob(r, null, 0))
                (summary.value as ru.fp.sdk.corext.TaskQueue).enqueue(ru.fp.sdk.corext.SystemCollectorJob(r, null, 1))
                return Unit
            }
            16 -> return readSignatures()
            17 -> return resetState()
            else -> {
                // Any kind not matched above, 18 included, hashes the captured File.
                return fileDigest(captured as File)
            }
        }
    }

    // Reflection on SystemProperties first, then the getprop command once reflection has failed.
    private fun readQemuProperty(reader: SystemPropertyReader): String {
        // reflectionFailed is sticky: once set, every later call on this reader goes straight to
        // the getprop process.
        if (!reader.reflectionFailed) {
            try {
                // The Method is looked up once and cached on the reader, so later calls reuse it
                // without another lookup.
                if (reader.getMethod as Method? == null) {
                    reader.getMethod = Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java, String::class.java)
                }
                // A null result from get becomes an empty string.
                val method = reader.getMethod as Method?
                return (method!!.invoke(null, "ro.kernel.qemu", "") as String?) ?: ""
            } catch (e: Exception) {
                SdkLogger.log(e.toString(), priority = 3, tag = "GET PROPERTIES EXCEPTION")
                // Clearing the cached Method and setting the flag make any reflection failure
                // permanent for this reader.
                reader.getMethod = null
                reader.reflectionFailed = true
            }
        }
        var process: Process? = null
        try {
            // Runs getprop as a child process and uses only the first line of its output.
            process = Runtime.getRuntime().exec(arrayOf("getprop", "ro.kernel.qemu", ""))
            val streamReader = InputStreamReader(process.inputStream)
            val line: String = BufferedReader(streamReader).readLine()
            return line
        } catch (e: IOException) {
            // An IOException is logged and yields an empty string, which the emulator test treats
            // as not "1".
            SdkLogger.log(e.toString(), priority = 3, tag = "GET PROPERTIES EXCEPTION")
            return ""
        } finally {
            // The child process is destroyed on every path, including after a successful read.
            process?.destroy()
        }
    }

    /**
     * Keeps only sensors of type 4, 9 or 10 and logs each kept sensor's name; other types map to
     * null and are dropped. A null or empty sensor list gives an empty list rather than null.
     */
    private fun scanSensors(): Any? {
        // -1 is the value of Sensor.TYPE_ALL, so every sensor on the device is listed.
        val sensors = (captured as SensorManager).getSensorList(-1)
        if (sensors != null && sensors.isNotEmpty()) {
            val out = ArrayList<Sensor>()
            for (sensor in sensors) {
                val type = sensor.type
                val s: Sensor? = if (type != 4 && type != 9 && type != 10) {
                    null
                } else {
                    // Debug message rebuilt by decodeBytes, with the sensor name appended at the
                    // end.
                    ru.fp.sdk.corext.SdkLog.debug(
                        String(decodeBytes(byteArrayOf(83, 67, 27, 101, 107, -25, -58, 110, -103, -113, 95, -5, 115, -50, -81, 40, -71, 111, 123, -127, 114, 87, -54, 61, 80, -116, -53, 117, -66, 114, 27, 65, 44, 65, 111, 108, -87, 118, 13, 26, 36, 105, -87, 79, -111, 98, 100, 29, 121, 101, 104, -31, 27, 70, 114, 40, 93), 57, listOf(2, 3, 4, 4, 2, 3, 4, 4, 2, 3, 4, 2, 4, 2)), Charsets.UTF_8),
                        String(decodeBytes(byteArrayOf(83, 28, -11, -57, 41, 101, -112, -44, 110, 104, -80, 115, -15, 105, 92, -102, 111, -125, -22, 114, 69, -8, 32, 44, -71, -4, 101, 97, 71, -49, -33, 100, -33, 19, 100, -109, -111, 94, -79, 101, 70, -73, -50, 100, 1, 74, 58, -85, 108, 32, -91, 102, -12, -17), 54, listOf(4, 2, 2, 4, 2, 2, 4, 3, 2, 4, 3, 2, 2, 4)), Charsets.UTF_8) + sensor.name,
                        false,
                    )
                    sensor
                }
                if (s != null) out.add(s)
            }
            return out
        }
        return emptyList<Any>()
    }

    /**
     * Gathers five environment values, each in its own try, so a failure leaves only that value
     * null; then all five are stored together. CancellationException is rethrown at each step so
     * coroutine cancellation is not swallowed.
     */
    private fun collectDeviceInfo(): Any? {
        val r = captured as ru.fp.sdk.corext.EnvironmentCollector
        val ctx = r.contextProvider.context as Context
        // The endpoint URL is read outside any try, so a failure here propagates instead of
        // becoming null.
        val url = ((r.config.value as ru.fp.sdk.corext.ConfigProvider).endpoint.value as ru.fp.sdk.corext.EndpointConfig).url
        val endpoint = try {
            // The base URL and the host both come from the same string; if either call throws, the
            // whole endpoint becomes null.
            val base = ru.fp.sdk.corext.UrlParser.baseUrl(url)
            val host = URL(url).host
            ru.fp.sdk.corext.EndpointInfo(base, host ?: "")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        val metrics = try {
            // A null display gives a null screen size rather than an error.
            val d = ru.fp.sdk.corext.SdkUtils.getDisplay(ctx)
            if (d == null) {
                null
            } else {
                val pt = Point()
                // Real size in pixels is divided by density and rounded up; for example 1080 by
                // 2400 pixels at density 2.75 gives 392.7 and 872.7, stored as 393 by 873.
                d.getRealSize(pt)
                val dm = ctx.resources.displayMetrics.density
                val w = Math.ceil((pt.x / dm).toDouble()).toFloat()
                val h = Math.ceil((pt.y / dm).toDouble()).toFloat()
                ru.fp.sdk.corext.ScreenSize(w, h)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        val tz = try {
            // Offset in minutes with the sign flipped, so zones east of UTC give negative numbers;
            // for example UTC+3 is 10800000 ms, or 180 minutes, stored as -180.
            val zone = TimeZone.getDefault()
            (zone.getOffset(Calendar.getInstance(zone).timeInMillis) / 60000.0f).roundToInt() * -1
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        val property = try {
            // Reads a system property whose key decodeBytes rebuilds; a missing property leaves
            // null.
            System.getProperty(String(decodeBytes(byteArrayOf(104, 28, 115, 116, -77, -125, 14, -64, 116, -120, -116, 112, -8, -98, -103, 81, 46, -32, 105, -72, 97, 39, -125, 82, -17, 103, -113, 29, 101, -2, 114, 10, 84, 110, -69, -128, -8, 116, 86, 40), 40, listOf(2, 4, 2, 4, 3, 4, 2, 4, 3, 2)), Charsets.UTF_8))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        val hardware = try {
            Build.HARDWARE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // Missing pieces stay null in the snapshot; assigning snapshot.value replaces any earlier
        // snapshot as a whole.
        val raw = ru.fp.sdk.corext.EnvironmentSnapshot(endpoint, metrics, tz, property, hardware)
        r.snapshot.value = raw
        return Unit
    }

    /**
     * Undoes the window hooks on every recorded activity. The map is swapped for an empty one in a
     * single atomic step, so each entry taken is restored by only one call.
     */
    private fun restoreActivityCallbacks(): Any? {
        val registry = (captured as ru.fp.sdk.corext.InteractionCollector).windowHooks
        val message = String(decodeBytes(byteArrayOf(101, 32, -83, 114, 125, -2, -50, 114, -36, 74, -35, 81, 111, 75, -115, 114, -4, 124, 32, -57, -32, 27, 119, 40, 53, -54, 104, 49, 40, 101, 100, -17, 29, 110, -24, -45, 32, -32, -96, -91, 99, -21, 33, 56, 108, -128, -58, 101, -122, 54, 97, -96, 52, -113, 45, 114, -65, 23, -24, 105, 75, -54, -36, 110, -7, -66, 103, -15, 115, 72, 32, 110, -22, -19, 97, 36, 10, 108, -24, -29, 108, 119, 65, 117, 32, -89, -30, 15, 119, 51, -74, 21, 105, -52, 49, 110, 82, -30, 33, 4, 100, -27, 40, 66, 74, 111, 32, 124, -13, 82, 119, 127, 14, -70, 32, -57, -61, 99, 105, -41, 97, -20, 123, -128, -35, 108, -126, -105, 108, -27, -106, 98, -68, -128, 97, -64, -106, -119, 104, 99, 76, -127, 53, 107, 60, 26, 115, 12, 115, -12, -32), 151, listOf(2, 3, 4, 2, 2, 3, 3, 2, 3, 2, 3, 3, 2, 2, 4, 3, 3, 2, 3, 3, 2, 2, 3, 3, 3, 2, 4, 4, 4, 3, 2, 2, 4, 2, 2, 2, 4, 3, 4, 2)), Charsets.UTF_8)
        val err = try {
            val map = registry.hookedActivities.getAndUpdate { emptyMap() }
            for (entry in (map as Map<*, *>).entries) {
                val hooks = entry.value as ru.fp.sdk.corext.ActivityHooks
                // Errors for one activity are swallowed so the remaining activities still get
                // their original delegate, callback and fragment callbacks back.
                try {
                    val a = hooks.activity
                    // The accessibility delegate and window callback saved in hooks are put back
                    // on the activity's window.
                    a.window.decorView.setAccessibilityDelegate(hooks.originalDelegate)
                    a.window.callback = hooks.originalCallback
                    val cb = registry.fragmentCallbacks
                    val owner = hooks.activity
                    // Fragment callbacks are handled only when the activity is a FragmentActivity.
                    if (owner is FragmentActivity) {
                        owner.supportFragmentManager.f0(cb)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                }
            }
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e
        }
        // Only a failure outside the per-activity loop, such as reading the map, reaches this log;
        // per-activity errors were already dropped.
        if (err != null) {
            ru.fp.sdk.corext.SdkLog.error(ru.fp.sdk.corext.WindowHookRegistry.TAG, message, err, false)
        }
        return Unit
    }

    /**
     * Registers a SdkBroadcastReceiver for one action whose name decodeBytes rebuilds. The null
     * permission lets any sender deliver, and delivery runs on the shared background Handler
     * rather than the main thread.
     */
    private fun registerActionReceiver(): Any? {
        val r = captured as ru.fp.sdk.corext.BroadcastCollector
        val ctx = r.contextProvider.context as Context
        val filter = IntentFilter()
        filter.addAction(String(decodeBytes(byteArrayOf(97, -1, -85, 86, 13, 110, -117, 30, 116, 52, 100, 8, 109, 77, 104, 114, -122, -33, 111, -119, -4, 105, -50, -60, 100, -86, 23, 46, -21, 65, 104, -33, -65, -124, 97, 56, -37, 38, -124, 114, -67, -10, -107, 78, 100, 74, 9, 119, -114, 35, 97, -86, -127, 21, 114, 42, 72, 11, -45, 101, -88, 114, -63, 75, 46, -54, -41, 40, 117, -80, -17, 97, -55, 115, 45, -124, -104, 98, 54, 96, 46, 58, -69, 97, -128, 86, 38, 99, 127, 101, 116, 73, -114, 105, -72, -61, 43, 111, 87, 83, 110, -78, 89, 37, 46, 14, 76, 0, 38, 85, -44, 118, 83, 19, -79, 95, -19, 66, 117, -22, 57, 54, 95, 101, 104, -26, -75, 83, 53, 0, -38, 84, 119, 20, -31, 65, 84, 69), 138, listOf(4, 4, 4, 2, 2, 2, 2, 2, 3, 4, 4, 2, 2, 3, 4, 4, 3, 4, 3, 2, 2, 3, 2, 2, 3, 2, 3, 4, 2, 4, 4, 4, 3, 3)), Charsets.UTF_8))
        ctx.registerReceiver(SdkBroadcastReceiver(r, 7, false), filter, null, ru.fp.sdk.corext.BackgroundHandlers.handler.value as Handler)
        return Unit
    }

    /**
     * Builds one SignatureInfo per signing certificate from a Base64 digest of its DER bytes plus
     * the issuer, subject and serial of the parsed certificate. Null signatures give an empty
     * list.
     */
    private fun readSignatures(): Any? {
        val pkg = captured as PackageInfo
        val signatures = pkg.signatures ?: return emptyList<Any>()
        val res = ArrayList<ru.fp.sdk.corext.SignatureInfo>(signatures.size)
        for (sig in signatures) {
            // The factory type name is rebuilt by decodeBytes, and the factory is fetched again
            // for each signature.
            val factory = CertificateFactory.getInstance(String(decodeBytes(byteArrayOf(88, -106, -121, 66, 53, -119, -46, 48, -18, 20, -109, 57, -121, 93, 120, -52), 16, listOf(3, 2, 3, 4)), Charsets.UTF_8))
            val der = sig.toByteArray()
            // The fingerprint is taken from the raw bytes before parsing, and NO_WRAP keeps line
            // breaks out of it.
            val fingerprint = Base64.encodeToString(ru.fp.sdk.corext.SdkUtils.digest(der), Base64.NO_WRAP)
            val stream = ByteArrayInputStream(der)
            val cert = stream.use {
                factory.generateCertificate(stream)
            } as X509Certificate
            val issuer = cert.issuerDN.name
            val subject = cert.subjectDN.name
            val serial = cert.serialNumber?.toString()
            // True when the issuer, subject or serial contains the decoded marker text, ignoring
            // case.
            val matchesMarker = listOf(issuer, subject, serial).any { value ->
                value != null && value.contains(String(decodeBytes(byteArrayOf(100, -43, 104, 101, 17, 77, 98, 10, 78, -43, 27, 117, -73, 37, 17, 21, 103, -127, 106, -58), 20, listOf(2, 2, 4, 4, 3)), Charsets.UTF_8), true)
            }
            // Subject is kept only when it differs from the issuer, so a certificate whose two
            // names are equal stores an empty subject; a missing issuer or serial becomes an empty
            // string.
            res.add(ru.fp.sdk.corext.SignatureInfo(fingerprint, issuer ?: "", subject.takeIf { it != issuer } ?: "", serial ?: "", matchesMarker))
        }
        return res
    }

    /**
     * Tears down collector state: clears the sensor slots and cancels their scopes, cancels each
     * initialised scope, stops an active session and drops the display watcher. Lazy slots are
     * checked with isInitialized before use, while defaultScope is cancelled unconditionally.
     */
    private fun resetState(): Any? {
        val state = (captured as ru.fp.sdk.corext.CollectorRegistry).components.value as ru.fp.sdk.corext.CollectorComponents
        if (state.sensors.isInitialized()) {
            val sensors = state.sensors
            val pending = (sensors.value as ru.fp.sdk.corext.SensorHub).pendingSlot.state
            // The loop completes only when the slot already holds null; a non-null value throws
            // ClassCastException before anything else is torn down.
            do {
                val current = pending.value
                if (current != null) {
                    throw ClassCastException()
                }
            } while (!pending.compareAndSet(current, null))
            // getAndUpdate to null takes each handle and empties its slot in one atomic step, so a
            // handle is cancelled at most once.
            val listener = (sensors.value as ru.fp.sdk.corext.SensorHub).listenerSlot.state.getAndUpdate { null } as ru.fp.sdk.corext.SensorListenerHandle?
            if (listener != null) {
                listener.scope.cancel(null)
            }
            val sampler = (sensors.value as ru.fp.sdk.corext.SensorHub).samplerSlot.state.getAndUpdate { null } as ru.fp.sdk.corext.SamplerHandle?
            if (sampler != null) {
                sampler.scope.cancel(null)
            }
        }
        if (state.mainScope.isInitialized()) {
            (state.mainScope.value as CoroutineScope).cancel(null)
        }
        if (state.ioScope.isInitialized()) {
            (state.ioScope.value as CoroutineScope).cancel(null)
        }
        (state.defaultScope.value as CoroutineScope).cancel(null)
        if (state.sensorScope.isInitialized()) {
            (state.sensorScope.value as CoroutineScope).cancel(null)
        }
        if (state.displayScope.isInitialized()) {
            (state.displayScope.value as CoroutineScope).cancel(null)
        }
        // An active session is first marked stopped: a SessionStopped event with its id is
        // published and the owner's isStopped flag is set on the main thread, and then its scope
        // is cancelled.
        val session = state.sessionSlot.state.getAndUpdate { null } as ru.fp.sdk.corext.CollectionSession?
        if (session != null) {
            ru.fp.sdk.corext.ThreadChecks.requireMainThread()
            session.events.state.value = ru.fp.sdk.corext.SessionStopped(session.id)
            session.owner.isStopped.value = true
            session.scope.cancel(null)
        }
        // The display watcher is taken out of its slot the same way and its scope cancelled.
        val watcher = state.displaySlot.state.getAndUpdate { null } as ru.fp.sdk.corext.DisplayWatcher?
        if (watcher != null) {
            watcher.scope.cancel(null)
        }
        return Unit
    }

    /**
     * Streams the file once through three MessageDigest instances in 8 KiB chunks and returns
     * their hex digests together as FileHashes; the algorithm names come from decodeBytes. A read
     * or digest failure is logged with the file path and yields null, and use closes the stream in
     * both cases.
     */
    private fun fileDigest(file: File): Any? {
        // Opening the file and creating the digests happen outside the try, so a missing file
        // throws instead of returning null.
        val stream = FileInputStream(file)
        val firstDigest = MessageDigest.getInstance(String(decodeBytes(byteArrayOf(109, -22, 1, 126, 100, 42, -114, 53, -121, 75), 10, listOf(3, 2, 2)), Charsets.UTF_8))
        val secondDigest = MessageDigest.getInstance(String(decodeBytes(byteArrayOf(115, -113, -117, 61, -63, 104, -31, 73, 97, 96, -53, -7, -108, 49, -69, -44, 116), 17, listOf(4, 2, 4, 3)), Charsets.UTF_8))
        val thirdDigest = MessageDigest.getInstance(String(decodeBytes(byteArrayOf(83, 54, -105, 72, -73, -102, 53, -23, 65, 121, 87, 43, 50, 45, -37, 37, 50, 125, 100, 123, 53, 47, -48, 72, 54, -68, -89, -71), 28, listOf(2, 4, 4, 2, 3, 3, 3)), Charsets.UTF_8))
        val buf = ByteArray(8192)
        return stream.use {
            var failure: Throwable? = null
            val res = try {
                while (true) {
                    val read = stream.read(buf)
                    // read returns -1 at the end of the stream; a read of 0 also ends the loop
                    // here.
                    if (read <= 0) break
                    firstDigest.update(buf, 0, read)
                    secondDigest.update(buf, 0, read)
                    thirdDigest.update(buf, 0, read)
                }
                // digest() is called only after the last chunk, and it completes each digest.
                ru.fp.sdk.corext.FileHashes(
                    ru.fp.sdk.corext.HexEncoder.encode(firstDigest.digest()),
                    ru.fp.sdk.corext.HexEncoder.encode(secondDigest.digest()),
                    ru.fp.sdk.corext.HexEncoder.encode(thirdDigest.digest()),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                failure = e
                null
            }
            // Tag and message are built even on success; the message ends with the file's absolute
            // path.
            val tag = String(decodeBytes(byteArrayOf(80, 18, 123, 99, 77, 97, -128, 123, 85, 99, 78, 104, -111, 107, -28, -3, 25, -63, 97, -17, -74, 103, -89, 7, 7, 101, -31, 54, 11), 29, listOf(4, 3, 3, 4, 2, 3, 3)), Charsets.UTF_8)
            val message = String(decodeBytes(byteArrayOf(69, 5, -84, -105, 120, -64, -5, -74, 88, 99, -7, -92, -89, -94, 101, 50, 66, -112, 112, -23, 122, 108, 116, -19, 110, -63, 105, 86, 60, 111, -57, 62, -122, -27, 110, -45, 18, 115, 32, 15, 38, 105, 78, 120, 78, 17, 110, 8, -66, -110, 32, 80, 52, -107, 21, 104, -60, -46, 97, 39, 82, 115, 7, 28, 26, -122, 104, -122, 80, 84, 9, 105, 81, -127, -64, 110, -32, 43, 103, 53, -91, 99, 32, 125, 106, 47, -70, 111, -96, 127, 102, 94, 28, 31, -87, 32, 39, 124, 97, 10, -67, -22, 112, -110, 82, 107, -8, 16, 83, 32, 54, -7, -5, 50, 102, 102, 37, 105, -81, 56, 6, 108, 101, 32), 124, listOf(3, 4, 4, 3, 3, 3, 2, 4, 3, 2, 4, 3, 4, 2, 2, 4, 4, 3, 2, 3, 4, 2, 4, 2, 3, 2, 3, 4, 2, 3)), Charsets.UTF_8) + file.absolutePath
            if (failure != null) {
                ru.fp.sdk.corext.SdkLog.error(tag, message, failure, false)
            }
            res
        }
    }

    // Keeps one byte, then skips the next counts[n] bytes, until count is reached.
    private fun decodeBytes(bs: ByteArray, count: Int, counts: List<Int>): ByteArray {
        // count bounds the source index, not the output size, so the output is shorter whenever
        // counts has a positive entry.
        return buildList<Byte> {
            var index = 0
            var skip = 0
            // For example, bs of length 5 with count 5 and counts [2] keeps bs[0], moves the index
            // to 3 and keeps bs[3]. With counts used up it then keeps bs[4] and stops at 5, giving
            // three bytes; past the end of counts, every remaining byte below count is kept.
            while (index < count) {
                // The index is checked only against count, so count must not exceed bs.size.
                add(bs[index])
                index++
                if (skip < counts.size) { index += counts[skip]; skip++ }
            }
        }.toByteArray()
    }
}
