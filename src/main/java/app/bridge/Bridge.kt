/*
 * Each instance plays one role, fixed by the constructor that sets kind and target, and every
 * method casts target to the type that role expects, so calling a method meant for another role
 * fails with a ClassCastException. The roles include reading a Crashlytics settings file and
 * forwarding analytics events as breadcrumbs, RecyclerView layout queries and item animations,
 * copying streams to files with a pooled buffer, and parsing animations through a temporary cache
 * file. Others cache compiled regexes, reduce password-change state, track top bar insets and
 * build property references. Only the one-argument constructor, u, onDestroy and toString branch
 * on kind; every other method relies on target alone.
 */
package app.bridge

import A2.P0_2
import A2.i0_2
import A2.m0_2
import A2.n0_2
import A2.q_2
import B4.x_2
import G9.w_2
import Ga.p_2
import Ga.v_2
import Ia.s_2
import K1.L0_2
import K1.f_2
import L0.E0_2
import L8.G_2
import L8.M_2
import L8.O_2
import L8.b0_2
import L8.e0_2
import L8.h0_2
import L8.t0_2
import P6.j_2
import P6.n_2
import P6.o
import Q3.A_2
import Qa.k_2
import Qa.y_2
import R8.e_2
import R8.m_2
import R8.t_2
import U8.B_2
import U8.H_2
import U8.J_2
import U8.Q
import U8.h_2
import U8.i
import U8.z_2
import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import spay.payment.Da
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.BufferedSource
import org.json.JSONException
import org.json.JSONObject
import profile.ChangePasswordMsg
import profile.ChangePasswordState
import app.auth.NewPasswordChanged
import profile.OldPasswordChanged
import profile.OldPasswordRejected
import profile.PasswordInvalid
import profile.PasswordMismatch
import app.auth.RepeatPasswordChanged
import profile.SaveFailed
import profile.SaveFinished
import profile.SaveStarted
import resources.ResourceProvider
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.gui.widget.TopBarDefault
import u.K_2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Objects
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import java.util.zip.ZipInputStream

// Shared implementation of many small callbacks; [kind] selects the role and [target] holds its state.
class Bridge : P0_2, x_2<Any?, Any?>, v4.b_2<Any?>, o4.a_2, j4.b_2, s_2, t_2<R8.u_2>, f_2, m_2<Any?, Any?>,
    N6.b_2, O6.a_2, SuccessContinuation<Any?, Void>, P9.b_2, Qa.f_2<Any?, Any?>, k_2<Any?, Any?>, X1.c_2,
    K1.x_2, Y5.b_2, Ya.a_2 {

    /**
     * Read by the one-argument constructor, u, onDestroy and toString; every other method ignores
     * it.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable because C replaces it with a breadcrumb handler after construction, so whatever a
     * constructor stored here is lost once C runs.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The flag is not stored and target stays null, so this form fits only roles whose methods
     * never read target before something assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Property-reference role: U and t both read target as this G_2 container.
     */
    constructor(container: G_2) {
        kind = 14
        target = container
    }

    /**
     * Builds the settings file as files.d joined with the fixed name; readCachedSettings later
     * reads that File from target.
     */
    constructor(files: V6.c_2) {
        kind = 27
        target = File(files.d as File, "com.crashlytics.settings.json")
    }

    /**
     * The Lazy is resolved only inside r, when a PasswordInvalid or PasswordMismatch message needs
     * a localized string.
     */
    constructor(resourceProvider: dagger.Lazy<*>) {
        kind = 7
        target = resourceProvider
    }

    /**
     * Chooses a default target from kind: 13 gets the E0_2 set used by addNode and removeNode, 22
     * the pattern cache, 26 a false AtomicBoolean, and any other kind a B4.E_2 that u reads when
     * kind is 4.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> target = E0_2(L0.f_2.b)
            22 -> {
                // The cache is two layers: compilePattern locks on this Relay and reads its target
                // as the T7.a_2 map assigned on the next line.
                val patternCache = Relay(24, false)
                patternCache.target = T7.a_2(patternCache, 134)
                target = patternCache
            }
            26 -> target = AtomicBoolean(false)
            else -> target = B4.E_2(7)
        }
    }

    /**
     * ContentInfo role: P, S, e, f and toString all read this object.
     */
    constructor(info: ContentInfo) {
        kind = 12
        target = info
    }

    private fun noOp() {}

    private fun skip() {}

    private fun idle() {}

    private fun pass() {}

    /**
     * This and the other builder overrides (B, J, M, Q, V, Y, a, c, m, n, o, v, w, x, y) ignore
     * their arguments and return this, so a chain of them changes nothing and build just returns
     * target.
     */
    override fun A(owner: e_2): t_2<R8.u_2> {
        return this
    }

    override fun B(): t_2<R8.u_2> {
        return this
    }

    /**
     * L forwards events only while target holds a non-null handler, so if target started null,
     * events that arrive before this call are skipped; level 3 is Log.DEBUG.
     */
    override fun C(handler: o?) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * E, N and i all delegate to t, so each yields an L8.I_2 for the same container.
     */
    override fun E(descriptor: U8.I_2, data: Any?): Any? {
        return t(descriptor, data)
    }

    /**
     * Result is the layout manager's n minus its H(); for example n = 1080 and H() = 40 give 1040.
     */
    override fun F(): Int {
        val layoutManager = target as m0_2
        return layoutManager.n - layoutManager.H()
    }

    // Separates the text of a finished block element from what follows it.
    override fun G(node: p_2, depth: Int) {
        // Acts only on an element whose d.d has the 4 bit set, then appends a space unless the
        // following node rules it out.
        if (node is Ga.k_2) {
            val next = node.t()
            if ((node.d.d and 4) == 0) {
                return
            }
            // A following v_2 node, or a following element without the 4 bit, leads on to the
            // space; a null next node, any other node type, or an element with the 4 bit returns
            // without appending.
            if (next !is v_2) {
                if (next !is Ga.k_2) {
                    return
                }
                if ((next.d.d and 4) != 0) {
                    return
                }
            }
            val builder = target as StringBuilder
            // A space is appended only when v_2.H reports false for the text built so far, so
            // repeated calls do not stack spaces.
            if (!v_2.H(builder)) {
                builder.append(' ')
            }
        }
    }

    /**
     * H, X, d, g, k, l, q and z ignore their input and return null.
     */
    override fun H(descriptor: h_2, data: Any?): Any? {
        return null
    }

    /**
     * Copies the whole stream into file and returns true; any IOException from opening, reading,
     * writing or closing is logged at debug level and yields false. The input stream is read to
     * its end but not closed here.
     */
    override fun I(data: Any?, file: File, options: v4.h_2?): Boolean {
        val input = data as InputStream
        val arrayPool = target as F.m_2
        // Takes a 65536-byte array from the pool instead of allocating one; the finally block
        // hands it back.
        val buffer = arrayPool.d(65536, ByteArray::class.java) as ByteArray
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = input.read(buffer)
                // Only -1 ends the loop; a read of 0 bytes just writes nothing and loops again.
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            // Covers the case where an exception skipped the close in the try block; after a
            // successful close, closing a FileOutputStream again has no effect.
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            // Runs on every path, so the buffer belongs to the pool again once this method
            // returns.
            arrayPool.i(buffer)
        }
    }

    override fun J(): t_2<R8.u_2> {
        return this
    }

    // Collects node text, adding a space before block elements and line breaks.
    override fun K(node: p_2, depth: Int) {
        // Shares this StringBuilder with G, so both visits of a node append to the same text.
        val builder = target as StringBuilder
        if (node is v_2) {
            Ga.k_2.F(builder, node)
            return
        }
        if (node is Ga.k_2) {
            // Example: with "Hello" already built, a br element adds a space to give "Hello "
            // unless v_2.H says the builder needs none; an empty builder never receives a leading
            // space.
            if (builder.length > 0 && ((node.d.d and 4) != 0 || node.r("br")) && !v_2.H(builder)) {
                builder.append(' ')
            }
        }
    }

    /**
     * Turns an analytics event into a breadcrumb; when serialization throws JSONException the
     * event is dropped with a warning.
     */
    override fun L(params: Bundle, name: String) {
        val handler = target as o?
        if (handler != null) {
            try {
                // Example: name "purchase" with one parameter value=5 gives
                // $A$:{"name":"purchase","parameters":{"value":5}}.
                val message = "\$A\$:" + serializeEvent(params, name)
                val core = handler.a
                // Measured from core.d, not from the epoch; if now is 10000 ms and d is 4000, the
                // breadcrumb gets 6000.
                val timestamp = System.currentTimeMillis() - core.d
                core.o.a.a(n_2(core, timestamp, message, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun M(): t_2<R8.u_2> {
        return this
    }

    override fun N(descriptor: J_2, data: Any?): Any? {
        return t(descriptor, data)
    }

    /**
     * P returns the ContentInfo flags; e, f and S likewise return its source, its clip and the
     * object itself.
     */
    override fun P(): Int {
        return (target as ContentInfo).flags
    }

    override fun Q(descriptor: U8.u_2?): t_2<R8.u_2> {
        return this
    }

    /**
     * Writes through Da.d; j reads back with Da.c, so both directions use the same Da from target.
     */
    override suspend fun R(value: Any?, sink: BufferedSink) {
        (target as Da).d(value, sink.outputStream())
    }

    override fun S(): ContentInfo {
        return target as ContentInfo
    }

    override fun T(index: Int): View {
        return (target as m0_2).u(index)
    }

    /**
     * receiverCount is 0, 1 or 2, counting which of u and v are set; g picks the family. Example:
     * g true, u set, v null gives M_2, while the same counts with g false give e_2's sibling e0_2.
     */
    override fun U(descriptor: H_2, data: Any?): Any? {
        val receiverCount = (if (descriptor.u != null) 1 else 0) + (if (descriptor.v != null) 1 else 0)
        val container = target as G_2
        if (descriptor.g) {
            when (receiverCount) {
                0 -> return L8.K_2(container, descriptor)
                1 -> return M_2(container, descriptor)
                2 -> return O_2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return b0_2(container, descriptor)
                1 -> return e0_2(container, descriptor)
                2 -> return h0_2(container, descriptor)
            }
        }
        throw t0_2("Unsupported property: $descriptor")
    }

    override fun V(type: w_2): t_2<R8.u_2> {
        return this
    }

    /**
     * Right edge including the margin; with B(view) = 300 and rightMargin = 16 the result is 316.
     * The view's layout params must be n0_2 or the cast throws.
     */
    override fun W(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as n0_2
        return m0_2.B(view) + layoutParams.rightMargin
    }

    override fun X(descriptor: U8.w_2, data: Any?): Any? {
        return null
    }

    override fun Y(): t_2<R8.u_2> {
        return this
    }

    /**
     * Checks node.H() and reports through I0.a_2.b when it fails; removeNode applies the same
     * check to the E0_2 set from kind 13.
     */
    fun addNode(node: L0.I_2) {
        if (!node.H()) {
            I0.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (target as E0_2).add(node)
    }

    override fun a(parameters: List<*>?): t_2<R8.u_2> {
        return this
    }

    /**
     * Returns the Qa.h_2 future rather than a result; okCall.g receives a Relay holding that
     * future with kind 20.
     */
    override fun adapt(call: Qa.d_2<Any?>): Any? {
        val okCall = call as y_2
        val future = Qa.h_2(okCall)
        okCall.g(Relay(future, 20))
        return future
    }

    // Supertypes of a class, each replaced by its mapped counterpart when there is one.
    override fun b(current: Any?): Iterable<e_2> {
        // Example: for supertypes X and Y where the map knows X as X', the result is [X', Y]; a
        // supertype whose descriptor is null or not an e_2 is dropped.
        val supertypes = (current as e_2).s().m()
        val result = ArrayList<e_2>()
        for (type in supertypes) {
            val descriptor = type.o0().l()
            var mapped: e_2? = null
            val original: R8.h_2? = descriptor?.a()
            val classDescriptor: e_2? = if (original is e_2) original else null
            if (classDescriptor != null) {
                mapped = (target as Q8.o).f(classDescriptor)
                if (mapped == null) {
                    mapped = classDescriptor
                }
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    @Throws(IOException::class)
    fun parseAnimation(context: Context?, petId: String, assetManager: InputStream, preInfo: String?, postInfo: String?): A_2 {
        // A null preInfo counts as JSON; only the zip content types or a ".lottie" path choose the
        // ZIP branch.
        val contentType = preInfo ?: "application/json"
        val contains = contentType.contains("application/zip")
        val cache = target as Relay
        val extension: CacheFileType
        val result: A_2
        // The query string is removed before the suffix test, so "anim.lottie?v=2" still counts as
        // ZIP.
        if (!contains && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed")
            && !petId.split("?")[0].endsWith(".lottie")
        ) {
            c4.b_2.a()
            extension = CacheFileType.JSON
            // postInfo is checked only for null: when set, the stream is first written to a
            // temporary cache file and parsed from there with petId as key; otherwise the stream
            // is parsed directly with a null key.
            if (postInfo != null) {
                val file = cache.writeTempCacheFile(petId, assetManager, extension)
                result = Q3.n_2.c(FileInputStream(file.absolutePath), petId)
            } else {
                result = Q3.n_2.c(assetManager, null)
            }
        } else {
            c4.b_2.a()
            extension = CacheFileType.ZIP
            if (postInfo != null) {
                val file = cache.writeTempCacheFile(petId, assetManager, extension)
                result = Q3.n_2.f(context, ZipInputStream(FileInputStream(file)), petId)
            } else {
                result = Q3.n_2.f(context, ZipInputStream(assetManager), null)
            }
        }
        // The temporary file is renamed only when parsing produced a non-null a, so a failed parse
        // leaves it under its temporary name.
        if (postInfo != null && result.a != null) {
            val fileName = Relay.cacheFileName(petId, extension, true)
            val file = File(cache.cacheDir(), fileName)
            // Dropping ".temp" from the path gives the final cache file name.
            val path = file.absolutePath.replace(".temp", "")
            val renamed = File(path)
            val success = file.renameTo(renamed)
            renamed.toString()
            c4.b_2.a()
            // A failed rename is only reported; the parsed result is returned either way.
            if (!success) {
                c4.b_2.b("Unable to rename cache file " + file.absolutePath + " to " + renamed.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * Ends the builder chain by returning target, whatever the earlier builder calls were passed.
     */
    override fun build(): R8.u_2 {
        return target as I9.c_2
    }

    override fun c(additionalAnnotations: S8.h_2): t_2<R8.u_2> {
        return this
    }

    // Compiled patterns are cached by their source text.
    fun compilePattern(regex: String): Pattern {
        val cache = target as Relay
        // Lookup and insert use separate locks, so two threads that miss at once both compile, the
        // second put replaces the first, and each caller still gets a Pattern for the same regex.
        val cached = synchronized(cache) {
            (cache.target as T7.a_2).get(regex)
        }
        val pattern = cached as Pattern?
        if (pattern == null) {
            val compiled = Pattern.compile(regex)
            val sameCache = target as Relay
            synchronized(sameCache) {
                (sameCache.target as T7.a_2).put(regex, compiled)
            }
            return compiled
        }
        return pattern
    }

    /**
     * A null result from the wrapped converter becomes Optional.empty() rather than null.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        return Optional.ofNullable((target as k_2<ResponseBody, *>).convert(body))
    }

    override fun d(descriptor: B_2, data: Any?): Any? {
        return null
    }

    override fun e(): Int {
        return (target as ContentInfo).source
    }

    override fun f(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun g(descriptor: U8.y_2, data: Any?): Any? {
        return null
    }

    override fun getDefaultValue(): Any? {
        return Ea.b_2.v()
    }

    override fun getName(): String {
        return "InvalidAppSignature"
    }

    override fun getParameters(): Map<*, *> {
        return target as Map<*, *>
    }

    override fun h(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as n0_2
        return m0_2.A(view) - layoutParams.leftMargin
    }

    /**
     * A non-null preInfo at a different position starts a move from old to new coordinates;
     * otherwise the holder is queued in the animator's i list with alpha 0, so it starts fully
     * transparent.
     */
    fun animateAppearance(holder: A2.E0_2, preInfo: i0_2?, postInfo: i0_2) {
        val recyclerView = target as RecyclerView
        holder.p(false)
        val animator = recyclerView.V as q_2
        val started: Boolean
        if (preInfo != null && (preInfo.a != postInfo.a || preInfo.b != postInfo.b)) {
            started = animator.g(holder, preInfo.a, preInfo.b, postInfo.a, postInfo.b)
        } else {
            animator.l(holder)
            holder.a_3.alpha = 0.0f
            animator.i.add(holder)
            started = true
        }
        // recyclerView.Y() runs only when g accepted the move, or always after queuing, since that
        // branch sets started to true.
        if (started) {
            recyclerView.Y()
        }
    }

    override fun i(descriptor: i, data: Any?): Any? {
        return t(descriptor, data)
    }

    /**
     * The holder is first detached through c.l and h, then the new position comes from postInfo
     * or, when that is null, from the view's current left and top.
     */
    fun animatePersistence(holder: A2.E0_2, preInfo: i0_2, postInfo: i0_2?) {
        val recyclerView = target as RecyclerView
        recyclerView.c.l(holder)
        recyclerView.h(holder)
        holder.p(false)
        val animator = recyclerView.V as q_2
        val oldLeft = preInfo.a
        val oldTop = preInfo.b
        val itemView = holder.a_3
        val newLeft = if (postInfo == null) itemView.left else postInfo.a
        val newTop = if (postInfo == null) itemView.top else postInfo.b
        val started: Boolean
        // Example: preInfo (0, 100), null postInfo and a view top of 160 lay the view out at top
        // 160 and pass g (0, 100, 0, 160); if holder.j() is true or nothing moved, the holder goes
        // to the h list instead.
        if (!holder.j() && (oldLeft != newLeft || oldTop != newTop)) {
            // Puts the view at its final bounds before g receives the old and new coordinates.
            itemView.layout(newLeft, newTop, itemView.width + newLeft, itemView.height + newTop)
            started = animator.g(holder, oldLeft, oldTop, newLeft, newTop)
        } else {
            animator.l(holder)
            animator.h.add(holder)
            started = true
        }
        if (started) {
            recyclerView.Y()
        }
    }

    override suspend fun j(source: BufferedSource): Any? {
        return (target as Da).c(source.inputStream())
    }

    /**
     * Returns null when the file is missing, at verbose level 2, or when reading or JSON parsing
     * throws; the stream passed to the closing helper is still null when the file was missing.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            val content = P6.f_2.i(stream)
            return JSONObject(content)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            P6.f_2.b(stream, "Error while closing settings cache file.")
        }
    }

    override fun k(descriptor: z_2, data: Any?): Any? {
        return null
    }

    /**
     * Returns whatever remove reports, so it is false when the set did not hold the node.
     */
    fun removeNode(node: L0.I_2): Boolean {
        if (!node.H()) {
            I0.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (target as E0_2).remove(node)
    }

    override fun l(descriptor: U8.u_2, data: Any?): Any? {
        return null
    }

    override fun m(kind: Int): t_2<R8.u_2> {
        return this
    }

    override fun n(name: p9.e_2): t_2<R8.u_2> {
        return this
    }

    override fun o(): t_2<R8.u_2> {
        return this
    }

    /**
     * Kind 8 reads target as Ed.a_2; every other kind reads it as Jd.s_2; both end by calling
     * a.d().
     */
    override fun onDestroy() {
        when (kind) {
            8 -> (target as Ed.a_2).a.d()
            else -> (target as Jd.s_2).a.d()
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    /**
     * Reads G() from the layout manager held in target.
     */
    override fun p(): Int {
        return (target as m0_2).G()
    }

    override fun q(descriptor: Q, data: Any?): Any? {
        return null
    }

    /**
     * Returns a new copy of the state for each message. Each field edit clears that field's error
     * and the general error, so a stale failure disappears as soon as the user types.
     */
    override fun r(state: Any?, message: Any?): Any? {
        val current = state as ChangePasswordState
        val msg = message as ChangePasswordMsg
        return when (msg) {
            is OldPasswordChanged -> current.copy(oldPassword = msg.password, oldPasswordError = null, error = null)
            is NewPasswordChanged -> current.copy(newPassword = msg.password, newPasswordError = null, error = null)
            is RepeatPasswordChanged -> current.copy(repeatPassword = msg.password, repeatPasswordError = null, error = null)
            // The Lazy is read on every such message; the first get() creates the ResourceProvider
            // and later calls return the same one.
            PasswordInvalid -> current.copy(
                newPasswordError = ((target as dagger.Lazy<*>).get() as ResourceProvider)
                    .getString(R.string.feature_profile_ui_password_invalid)
            )
            PasswordMismatch -> current.copy(
                repeatPasswordError = ((target as dagger.Lazy<*>).get() as ResourceProvider)
                    .getString(R.string.feature_profile_ui_password_mismatch)
            )
            is OldPasswordRejected -> current.copy(oldPasswordError = msg.error, isLoading = false)
            // SaveStarted clears the general error, while SaveFinished leaves any error as it is
            // and only stops loading.
            SaveStarted -> current.copy(isLoading = true, error = null)
            SaveFinished -> current.copy(isLoading = false)
            is SaveFailed -> current.copy(isLoading = false, error = msg.error)
        }
    }

    override fun responseType(): Type {
        return target as Type
    }

    // Keeps the top bar's inset in sync and redraws it when the inset changes.
    override fun s(view: View, insets: L0_2): L0_2 {
        val topBar = target as TopBarDefault
        val newInsets: L0_2? = if (topBar.fitsSystemWindows) insets else null
        if (!Objects.equals(topBar.g, newInsets)) {
            topBar.g = newInsets
            topBar.setWillNotDraw(!(topBar.u != null && topBar.topInset > 0))
            topBar.requestLayout()
        }
        return insets
    }

    /**
     * Each call builds a new L8.I_2 for the descriptor over the G_2 container in target.
     */
    override fun t(descriptor: R8.u_2, data: Any?): Any? {
        return L8.I_2(target as G_2, descriptor)
    }

    /**
     * Null settings give an already completed task so the chain continues; otherwise the result
     * completes when both tasks finish and fails if either one fails.
     */
    override fun then(settings: Any?): Task<Void> {
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        val controller = (target as j_2).e
        val first = P6.l_2.a(controller)
        val second = controller.m.l(controller.e.a, null)
        return Tasks.whenAll(first, second)
    }

    /**
     * Kind 12 wraps the ContentInfo text and kind 13 shows the set; all other kinds fall back to
     * Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            12 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            13 -> (target as E0_2).toString()
            else -> super.toString()
        }
    }

    /**
     * Kind 4 builds B4.c_2 over the loaders from target; any other kind needs a Resources target
     * and asks the factory for a Uri-to-InputStream loader.
     */
    override fun u(factory: B4.C_2): B4.w_2<Any?, Any?> {
        when (kind) {
            4 -> {
                val loaders = target as B4.E_2
                return B4.c_2(loaders, 1)
            }
            else -> {
                val uriLoader = factory.a(Uri::class.java, InputStream::class.java)
                val resources = target as Resources
                return B4.b_2(resources, uriLoader)
            }
        }
    }

    override fun v(visibility: R8.o): t_2<R8.u_2> {
        return this
    }

    override fun w(): t_2<R8.u_2> {
        return this
    }

    override fun x(): t_2<R8.u_2> {
        return this
    }

    override fun y(descriptor: R8.y_2?): t_2<R8.u_2> {
        return this
    }

    override fun z(descriptor: U8.f_2, data: Any?): Any? {
        return null
    }

    companion object {

        // Fails on the first element of a list that is expected to be empty.
        @JvmStatic
        fun requireEmpty(list: List<*>) {
            // Does nothing for an empty list; otherwise K_2.h gets the iterator positioned before
            // the first element to build the exception.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw K_2.h(iterator)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
