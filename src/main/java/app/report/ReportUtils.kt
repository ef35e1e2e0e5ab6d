/*
 * Implements many unrelated callback interfaces on one class that stores nothing, so each method
 * depends only on its arguments, the clock or platform services. Static helpers convert between
 * DocumentRecord and FuelTypeModel, build 25-point paths and open connections. The larger paths
 * are the reducer in r, which copies PelroZoState per message, and the parser in l, which turns a
 * settings JSON object into X6.b_2 with defaults for absent keys. Several overrides return
 * constants, do nothing or throw.
 */
package app.report

import E4.F_2
import E4.G_2
import a1.x_2
import x4.v_2

import pelrozo.PelroZoMessage
import pelrozo.PelroZoState
import pelrozo.PasswordChanged
import pelrozo.RestoreError
import app.data.DocumentRecord
import fuel.FuelTypeModel
import effect.EffectType
import effect.EffectValue
import animation.Point2

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.L_2

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.Date

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import org.json.JSONException
import org.json.JSONObject

public class ReportUtils() : G_2, v4.k_2, o4.a_2, K4.f_2, N6.a_2, R6.d_2, S4.a_2, T3.b_2, V1.c_2, X6.c_2, Ya.a_2,
    x_2, l.u_2, l2.b_2 {

    /**
     * The two integers are ignored; the result is the same as the no-argument constructor.
     */
    public constructor(first: Int, second: Int) : this()

    public companion object {
        @JvmStatic
        public fun toModel(entity: DocumentRecord): FuelTypeModel =
            FuelTypeModel(
                entity.id,
                entity.name,
                entity.rating,
                entity.coverUrl,
                entity.createdAt,
                entity.archived
            )

        // A model id of 0 counts as new and gets the current time as createdAt, while any other id
        // keeps the model's value. The same Date is also passed as the fifth field, and the next
        // two fields are always null and false.
        @JvmStatic
        public fun toEntity(mapper: ReportUtils, model: FuelTypeModel): DocumentRecord {
            val currentDate = Date()
            val createdAt = if (model.id == 0) currentDate else model.createdAt

            return DocumentRecord(
                model.id,
                model.name,
                model.currentPrice,
                createdAt,
                currentDate,
                null,
                false,
                model.gasStation,
                model.isDefault
            )
        }


        @JvmStatic
        public fun alert(text: String): EffectValue =
            EffectValue(EffectType.ALERT, text)

        // Point i sits i/24 of the way from startX to stopX at startY; for example, startX 0 and
        // stopX 48 give x = 0, 2, 4 … 48.
        @JvmStatic
        public fun linePoints(startX: Float, startY: Float, stopX: Float): ArrayList<Point2> =
            ArrayList<Point2>(25).apply {
                for (i in 0..24) {
                    add(
                        Point2(
                            (stopX - startX) * i / 24 + startX,
                            startY
                        )
                    )
                 }
             }

        // The arc is centred on (startX, startY) with radius equal to its distance from (endX,
        // endY), so the first point is the end point itself and later points sweep away from it by
        // at most arcLength/r radians, capped at π.
        @JvmStatic
        public fun arcPoints(
            startX: Float,
            startY: Float,
            arcLength: Float,
            endX: Float,
            endY: Float,
            isGoingTop: Boolean
        ): ArrayList<Point2> {
            val dx = endX - startX
            val dy = endY - startY
            // Example: start (0,0) and end (10,0) give r = 10 and angleStart = 0; arcLength 5
            // gives theta 0.5, while arcLength 40 gives 4, which is capped to π.
            val r = sqrt(dy * dy + dx * dx)
            val angleStart: Float = atan2(dy, dx)
            val maxAngle = arcLength / r
            val theta = if (maxAngle > PI.toFloat()) PI.toFloat() else maxAngle

            // Probe a point just past the start angle to choose the sweep direction
            val direction: Float = if ((cos(0.01f + angleStart) * r + startX > endX) ==
                isGoingTop
            ) {
                +1f
            } else {
                -1f
            }

            return ArrayList<Point2>(25).apply {
                for (i in 0..24) {
                    // In that example the probe cos(0.01)·10 ≈ 9.9995 is not above 10, so
                    // isGoingTop false gives direction +1 and angles 0, 0.0208 … 0.5.
                    val ang = direction * theta * i / 24 + angleStart
                    add(Point2(cos(ang) * r + startX, sin(ang) * r + startY))
                }
            }
        }

        // Bit 0x40 is added only when bit 2 is set: 2 becomes 66 and 3 becomes 67, while 0 and 1
        // pass through unchanged.
        @JvmStatic
        public fun addFlag(features: Int): Int =
            if ((features and 2) != 0) features or 0x40 else features

        // The connection is instrumented by Firebase Performance before the GET is sent. An
        // IOException from opening or connecting reaches the caller.
        @JvmStatic
        @Throws(IOException::class)
        public fun connect(url: String): Z3.a_2 {
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return Z3.a_2(connection, 0)
        }
    }
    /**
     * Reports a fixed event name with no parameters.
     */
    public override val name: String
        get() = "custom_page_deleted"
    public override val parameters: Map<String?, Any?>?
        get() = null

    public override fun c(menu: l.j_2, allMenusAreClosing: Boolean) {}
    /**
     * Writes through a read-only view, so the drawable's own buffer position is left untouched. An
     * IOException becomes false, with a warning logged only when the GifEncoder tag allows level 5
     * (Log.WARN).
     */
    public override fun I(data: Any, file: File, options: v4.h_2): Boolean {
        val gifDrawable = (data as v_2).get() as I4.c_2
        return try {
            val buffer = (gifDrawable.a.b as I4.h_2).a.d.asReadOnlyBuffer()
            R4.a_2.d(buffer, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    public override fun O(options: v4.h_2): Int = 1
    @Throws(PackageManager.NameNotFoundException::class)
    public fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? =
        packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        ).signatures

    public fun isSupportedSequence(sequence: CharSequence): Boolean = sequence is I1.g_2

    public override fun j(activity: L_2) {}
    public override fun isEmpty(): Boolean = true

    public override fun m(): Float = 1.0f
    public override fun n(): Float = 0.0f
    public override fun i(progress: Float): Boolean = false
    public override fun h(menu: l.j_2): Boolean = false
    public override fun d(): String? = null
    /**
     * The ByteBuffer is wrapped in F_2 before it becomes the data source; any other argument type
     * fails with ClassCastException.
     */
    public override fun o(retriever: MediaMetadataRetriever, data: Any) {
        val buffer = data as ByteBuffer
        retriever.setDataSource(F_2(buffer))
    }
    @Throws(IOException::class)
    public override fun k(extractor: MediaExtractor, data: Any) {
        val buffer = data as ByteBuffer
        extractor.setDataSource(F_2(buffer))
    }


    /**
     * Each message yields a copy of the state with only the named fields changed. Starting a
     * restore clears any earlier restoreError and sets loading. Finishing or failing clears
     * loading, and a failure also stores its message.
     */
    public override fun r(
        state: Any?,
        msg: Any?
    ): Any {
        val current = state as PelroZoState
        val message = msg as PelroZoMessage
        return when (message) {
            PelroZoMessage.PasswordChangeDismissed -> current.copy(
                needPasswordChangeOnRestore = false,
                passwordChangeError = null
            )
            is PasswordChanged -> current.copy(
                newPassword = message.value,
                needPasswordChangeOnRestore = false
            )
            PelroZoMessage.RestoreStarted -> current.copy(
                restoreError = null,
                isLoadingRestore = true
            )
            PelroZoMessage.RestoreFinished -> current.copy(
                isLoadingRestore = false
            )
            is RestoreError -> current.copy(
                isLoadingRestore = false,
                restoreError = message.message
            )
        }
    }
    /**
     * Missing keys fall back to defaults: 3600 s cache duration, 10.0 uploads per minute, backoff
     * base 1.2 and 60 s steps. The features object is required, and getJSONObject throws
     * JSONException when it is absent.
     */
    @Throws(JSONException::class)
    public override fun l(reportUtils: ReportUtils, jsonObject: JSONObject): X6.b_2 {
        val expiresAt: Long
        val version = jsonObject.optInt("settings_version", 0)
        val seconds = jsonObject.optInt("cache_duration", 3600)
        val rate = jsonObject.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoff = jsonObject.optDouble("on_demand_backoff_base", 1.2)
        val sec = jsonObject.optInt("on_demand_backoff_step_duration_seconds", 60)
        var sessionSettings: E7.s_2
        if (jsonObject.has("session")) {
            val session = jsonObject.getJSONObject("session")
            val max = session.optInt("max_custom_exception_events", 8)
            sessionSettings = E7.s_2(max)
        } else {
            // Without a session object the event limit is the default of 8.
            sessionSettings = E7.s_2(JSONObject().optInt("max_custom_exception_events", 8))
        }
        val features = jsonObject.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val appSettings = X6.a_2(collectReports, collectAnrs, collectBuildIds)
        // An explicit expires_at wins; otherwise expiry is now plus the cache duration, so 3600 s
        // adds 3,600,000 ms.
        if (jsonObject.has("expires_at")) {
            expiresAt = jsonObject.optLong("expires_at")
        } else {
            expiresAt = (System.currentTimeMillis() + (seconds.toLong() * 1000))
        }
        return X6.b_2(expiresAt, sessionSettings, appSettings, rate, backoff, sec)
    }
    public override fun f(): Any = ArrayList<Any?>()
    public override fun a() {}
    public override fun e(progress: Float): Boolean =
        throw IllegalStateException("not implemented")
    public override fun g(): d4.a_2 =
        throw IllegalStateException("not implemented")
    public override fun b(exception: V1.b_2): Any {
        throw exception
    }
    public override fun p(timestamp: Long, message: String) {}
    /**
     * Logs only at debug level (3), and only when the FirebaseCrashlytics tag allows it; the
     * bundle is never read.
     */
    public override fun q(params: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }
}
