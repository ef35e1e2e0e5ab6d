/*
 * Gathers many unrelated callback interfaces into one class. Each instance holds one object in
 * target and a kind code, and each method casts target to the type it needs, so a method works
 * only on an instance built around a matching object. The constructors either take a target as
 * given or build one from the kind code or from a buffer, a config or a state object. The
 * RecyclerView helpers walk the attached children and then the recycler cache, changing holder
 * positions or flags before flagging the view for a new pass. The byte-buffer methods read
 * unsigned bytes from the buffer's current position, and the three task listeners all count down
 * the same latch.
 */
package app.recycler.bridge

import A2.E0_2
import A2.d0_2
import A2.n0_2
import A2.u0_2
import B4.G_2
import B4.H_2
import B4.w_2
import B4.x_2
import E4.k_2
import H3.h_2
import K.W_2
import K1.C_2
import L1.u_2
import M3.i
import M3.n_2
import O.U_2
import Qa.P_2
import Qa.f_2
import Qa.g_2
import Qa.y_2
import Qc.g0_2
import V4.V_2
import W0.S
import X9.j_2
import Y9.A0_2
import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import b1.z_2
import com.bumptech.glide.e_2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.regex.Matcher
import o8.B_2
import t0.K_2
import x4.v_2
import y3.m_2
import y3.t_2

// Multi-purpose adapter; what it does depends on [kind] and on the object held in [target].
class ViewBridge : x_2, B4.a_2, G_2, k_2, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, h_2,
    J4.a_2, K_2, j4.b_2, P4.d_2, f_2, g_2, u_2 {
    /**
     * Fixed at construction. onDestroy, onPause and u branch on it, and the kind-only constructor
     * uses it to choose the target object.
     */
    val kind: Int
    /**
     * Read by nearly every method through an unchecked cast, so calling a method on an instance
     * holding some other object throws ClassCastException. l() may replace it after construction.
     */
    var target: Any? = null

    private fun onStartInternal() {}

    private fun onReleaseInternal() {}

    private fun onDetachInternal() {}

    private fun onInitInternal() {}

    fun notifyRangeChanged(start: Int, count: Int) {
        (target as d0_2).a_3.e(start, count)
    }

    fun notifyRangeRemoved(start: Int, count: Int) {
        (target as d0_2).a_3.f(start, count)
    }

    /**
     * Builds a new n_2 from an image request. Scale is request.p only when both size.a and size.b
     * differ from N3.b_2.a; otherwise it is FIT. Precision comes from request.s.i when set.
     * Without it, precision is INEXACT when s.g is null and the resolver is N3.h_2.a, and EXACT
     * otherwise.
     */
    fun buildRequestConfig(request: M3.g_2, sizeResolver: N3.h_2, size: N3.g_2): n_2 {
        val context = request.a
        val original = N3.b_2.a
        val scale = if (size.a != original && size.b != original) request.p else N3.f_2.FIT
        val defined = request.s
        var precision = defined.i
        if (precision == null) {
            precision = if (defined.g == null && sizeResolver == N3.h_2.a) {
                N3.d_2.INEXACT
            } else {
                N3.d_2.EXACT
            }
        }
        val configKey = i.c
        var config = m_2.d(request, configKey) as Bitmap.Config?
        val rgb565Key = i.i
        val allowRgb565 = m_2.d(request, rgb565Key) as Boolean
        val transformationsKey = i.a
        val noTransformations = (m_2.d(request, transformationsKey) as List<*>).isEmpty()
        var preferRgb565 = false
        // The requested config is kept only without transformations or when it is a supported one.
        val validConfig = noTransformations ||
            o8.m_2.a0(P3.m_2.a, m_2.d(request, configKey) as Bitmap.Config?)
        // Evaluates to false only when the requested config passes e_2.K and either option i.h is
        // false or the target's c(size) rejects the size. When e_2.K fails, this is true.
        val hardwareAllowed = !(e_2.K(m_2.d(request, configKey) as Bitmap.Config?) &&
            (e_2.K(m_2.d(request, configKey) as Bitmap.Config?) && !(m_2.d(request, i.h) as Boolean) ||
                !(target as P3.d_2).c(size)))
        if (!validConfig || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }
        // For example, allowRgb565 true, an empty transformation list and an ARGB_8888 config set
        // preferRgb565. An ALPHA_8 config or any transformation leaves it false.
        if (allowRgb565 && (m_2.d(request, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        ) {
            preferRgb565 = true
        }

        // Merge the extras and store the values that changed.
        val extras = B_2.N0(B_2.H0(request.t.n.a, request.r.a))
        // Only values that differ from the request's own are written, and a null config removes
        // the key rather than storing null.
        if (config != m_2.d(request, configKey) as Bitmap.Config?) {
            if (config != null) {
                extras[configKey] = config
            } else {
                extras.remove(configKey)
            }
        }
        if (preferRgb565 != m_2.d(request, rgb565Key) as Boolean) {
            extras[rgb565Key] = preferRgb565
        }
        val options = y3.i(e5.d_2.f0(extras))
        val bitmapPooling = request.j
        val hardwareBitmaps = request.k
        val fileSystem = request.e
        val decoderContext = request.i
        // The disk cache key slot is passed as null, unlike applyConfigFallback, which copies the
        // existing one.
        return n_2(context, size, scale, precision, null, fileSystem, decoderContext, bitmapPooling, hardwareBitmaps, options)
    }

    fun onActivityResultBridge(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Failure path of the call callback. It resumes the continuation held in target with the value
     * z5.a_2.t builds from the throwable, like the unsuccessful branch of X.
     */
    override fun H(call: Qa.d_2, t: Throwable) {
        val failure = z5.a_2.t(t)
        (target as V9.l_2).resumeWith(failure)
    }

    /**
     * A view that is neither in edit mode nor a text editor is not focused itself; the root's
     * current focus is used instead. The content view is the last fallback. Nothing is posted when
     * target is null or the chosen view lacks window focus.
     */
    fun showSoftInput() {
        val view = target as View?
        if (view != null) {
            var focused: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focused = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focused = view
            }
            if (focused == null) {
                focused = view.rootView.findViewById(android.R.id.content)
            }
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(C_2(focused, 0))
            }
        }
    }

    fun deliver(value: Any?) {
        (target as j_2).z(value)
    }

    fun updateHandleMode(coordinates: z_2, position: Long, isStartHandle: Boolean, adjustment: B6.i) {
        // S.b decides the mode from U_2.a's result for the given position and handle: Cursor when
        // it holds, Selection otherwise.
        val mode = if (S.b(U_2.a(target as U_2, coordinates, position, isStartHandle, false, adjustment, false))) {
            W_2.Cursor
        } else {
            W_2.Selection
        }
        (target as U_2).o(mode)
    }

    /**
     * Returns the same request object unless its config passes e_2.K and the target's a() returns
     * false. In that case it returns a copy with every field kept and only the config extra
     * replaced by ARGB_8888.
     */
    fun applyConfigFallback(request: n_2): n_2 {
        var extras = request.j
        val configKey = i.c
        val changed: Boolean
        // Hardware bitmaps that cannot be used fall back to ARGB_8888.
        if (e_2.K(m_2.e(request, configKey) as Bitmap.Config?) && !(target as P3.d_2).a()) {
            val map = B_2.N0(extras.a)
            map[configKey] = Bitmap.Config.ARGB_8888
            extras = y3.i(e5.d_2.f0(map))
            changed = true
        } else {
            changed = false
        }
        if (changed) {
            val bitmapPooling = request.h
            val hardwareBitmaps = request.i
            val context = request.a
            val size = request.b
            val scale = request.c
            val precision = request.d
            val diskCacheKey = request.e
            val fileSystem = request.f
            val decoderContext = request.g
            return n_2(context, size, scale, precision, diskCacheKey, fileSystem, decoderContext, bitmapPooling, hardwareBitmaps, extras)
        }
        return request
    }

    /**
     * A successful raw response resumes the continuation with the body in response.b. Otherwise it
     * resumes with the value z5.a_2.t builds from a Qa.n_2 wrapping the response. The early return
     * keeps the continuation from being resumed twice.
     */
    override fun X(call: Qa.d_2, response: P_2) {
        val successful = response.a.isSuccessful
        val continuation = target as V9.l_2
        if (successful) {
            continuation.resumeWith(response.b)
            return
        }
        continuation.resumeWith(z5.a_2.t(Qa.n_2(response)))
    }

    override fun a(view: View): Boolean {
        // The next index is read from the view passed in, but the page change is applied to the
        // pager held by target, and only while that pager's r flag is set. The method returns true
        // in both cases.
        val nextItem = (view as ViewPager2).currentItem + 1
        val pager = (target as f3.i).e as ViewPager2
        if (pager.r) {
            pager.c(nextItem, true)
        }
        return true
    }

    /**
     * Returns the future at once. Completion arrives later through the callback registered on the
     * call with g.
     */
    override fun adapt(call: Qa.d_2): Any {
        val okCall = call as y_2
        val future = Qa.h_2(okCall)
        okCall.g(ru.evtatia.sdk.auth.location.di.a_2(future, 20))
        return future
    }

    /**
     * Reads two unsigned bytes and puts the first one in the high position: bytes 0x12 then 0x34
     * give 0x1234, which is 4660. Either read throws E4.j_2 if the buffer runs out.
     */
    override fun b(): Int = j().toInt() shl 8 or j().toInt()

    override fun c(): Long = 0L

    override fun clear(): Unit = Unit

    /**
     * Ignores size, layout direction and density and wraps whatever target holds.
     */
    override fun d(size: Long, layoutDirection: j1.m_2, density: j1.c_2): t0.G_2 = t0.B_2(target as t0.g_2?)

    /**
     * Writes go to the H3.g_2 in target, but f returns null for every key and h returns false, so
     * lookups through this object never hit.
     */
    override fun e(key: H3.a_2, value: y3.j_2, extras: Map<*, *>, size: Long) {
        (target as H3.g_2).c(key, value, extras, size)
    }

    override fun f(key: H3.a_2): H3.b_2? = null

    /**
     * A null resource gives null. Any other resource is wrapped together with the Resources in
     * target.
     */
    override fun g(resource: v_2?, options: v4.h_2): v_2? = if (resource == null) {
        null
    } else {
        E4.d_2(target as Resources?, resource)
    }

    override fun h(key: H3.a_2): Boolean = false

    override fun i(uri: Uri): com.bumptech.glide.load.data.DataFetcher<*> {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver?, uri, 1)
    }

    /**
     * Masking with 0xFF turns a stored byte of -1 into 255 instead of -1. An empty buffer throws
     * E4.j_2 rather than returning a marker value.
     */
    override fun j(): Short {
        val byteBuffer = target as ByteBuffer
        if (byteBuffer.remaining() < 1) {
            throw E4.j_2()
        }
        return (byteBuffer.get().toInt() and 0xFF).toShort()
    }

    override fun k(size: Long) {}

    /**
     * Index 5 returns the shared P4.b_2.a and leaves target alone. Every other index creates a
     * P4.a_2 in target on first use and returns that same instance on later calls.
     */
    override fun l(index: Int): P4.c_2 {
        if (index == 5) {
            return P4.b_2.a
        }
        if ((target as P4.a_2?) == null) {
            target = P4.a_2()
        }
        return target as P4.a_2
    }

    override fun m(assetManager: AssetManager, path: String): com.bumptech.glide.load.data.DataFetcher<*> {
        return com.bumptech.glide.load.data.j_2(assetManager, path, 0)
    }

    fun addExtraNodeData(virtualViewId: Int, info: L1.k_2?, key: String?, arguments: Bundle?) {}

    fun getHolderForPosition(virtualViewId: Int): L1.k_2? {
        return null
    }

    /**
     * Success, failure and cancellation each count down the latch, so a thread waiting on the
     * one-count latch from the kind 10 constructor wakes on whichever outcome comes first.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Only kind 17 reacts. Every other kind returns without doing anything.
     */
    override fun onDestroy() {
        when (kind) {
            17 -> {
                (target as Kd.f_2).a.d()
                return
            }
            else -> return
        }
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Every kind except 17 expects a g0_2 in target, as the kind 25 constructor sets up, and
     * clears its state with m(null, false).
     */
    override fun onPause() {
        when (kind) {
            17 -> {}
            else -> {
                val state: A0_2 = (target as g0_2).b
                state.m(null, false)
            }
        }
    }

    /**
     * No branch exists, so this does nothing for any kind.
     */
    override fun onResume() {
        when (kind) {
        }
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Codes 1, 2, 4 and 8 each forward the update's b and d to a different method on the recycler
     * view's n. Any other code is ignored.
     */
    fun dispatchUpdate(update: A2.a_2) {
        val command = update.a
        val recyclerView = target as RecyclerView
        when (command) {
            1 -> recyclerView.n.Z(update.b, update.d)
            2 -> recyclerView.n.c0(update.b, update.d)
            4 -> recyclerView.n.d0(update.b, update.d)
            8 -> recyclerView.n.b0(update.b, update.d)
            else -> return
        }
    }

    fun findFocusedNode(focusType: Int): L1.k_2? {
        return null
    }

    /**
     * An attached holder matches when j() is false and its position equals the argument. A match
     * whose view is absent from f.d ends the scan at once. A match whose view is listed there is
     * kept, but scanning continues so a later match can replace it. If only a listed match is
     * found, the result is null.
     */
    fun findViewHolder(position: Int): E0_2? {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.U()
        var found: E0_2? = null
        for (index in 0 until childCount) {
            val holder = RecyclerView.O(recyclerView.f.T(index))
            if (holder != null && !holder.j() && holder.c == position) {
                if (!(recyclerView.f.d as ArrayList<*>).contains(holder.a_3)) {
                    found = holder
                    break
                }
                found = holder
            }
        }
        if (found != null) {
            // A holder whose view is hidden is not returned.
            if (!(recyclerView.f.d as ArrayList<*>).contains(found.a_3)) {
                return found
            }
            if (RecyclerView.K0) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden")
            }
        }
        return null
    }

    /**
     * Copies into the array from index 0, never past length or the bytes remaining. With 3 bytes
     * left and length 10, it returns 3 and the next call returns -1. A length of 0 also returns
     * -1.
     */
    override fun read(buffer: ByteArray, length: Int): Int {
        val byteBuffer = target as ByteBuffer
        val count = Math.min(length, byteBuffer.remaining())
        if (count == 0) {
            return -1
        }
        byteBuffer.get(buffer, 0, count)
        return count
    }

    override fun responseType(): Type? {
        return target as Type?
    }

    /**
     * Uses the view's window token. A null target does nothing.
     */
    fun hideSoftInput() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Skipping is clamped to what remains: with 5 bytes left, skip(100) advances 5 and returns 5.
     */
    override fun skip(count: Long): Long {
        val byteBuffer = target as ByteBuffer
        val skipped = Math.min(byteBuffer.remaining().toLong(), count).toInt()
        (byteBuffer as Buffer).position(byteBuffer.position() + skipped)
        return skipped.toLong()
    }

    /**
     * Marks positions from start up to but not including start + count; start 3 and count 2 cover
     * 3 and 4. Attached holders for which q() is false get flag 2. A null payload adds flag 1024,
     * and once that flag is set, later payloads are no longer stored. Otherwise the payload is
     * appended to a list created on first use, and an unmodifiable view of that list is kept in l.
     */
    fun markItemsChanged(start: Int, count: Int, payload: Any?) {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.U()
        val end = count + start
        for (index in 0 until childCount) {
            val view = recyclerView.f.T(index)
            val holder = RecyclerView.O(view)
            if (holder != null && !holder.q()) {
                val position = holder.c
                if (position >= start && position < end) {
                    holder.a(2)
                    if (payload == null) {
                        holder.a(1024)
                    } else if ((0x400 and holder.j) == 0) {
                        if (holder.k == null) {
                            val payloads = ArrayList<Any?>()
                            holder.k = payloads
                            holder.l = Collections.unmodifiableList(payloads)
                        }
                        holder.k.add(payload)
                    }
                    (view.layoutParams as n0_2).c = true
                }
            }
        }
        val recycler: u0_2 = recyclerView.c
        val cached = recycler.c
        // The cache is walked from its last index down to 0, and g(index) is called on each
        // in-range entry after flag 2 is set.
        for (index in cached.size - 1 downTo 0) {
            val holder = cached.get(index) as E0_2?
            if (holder != null) {
                val position = holder.c
                if (position >= start && position < end) {
                    holder.a(2)
                    recycler.g(index)
                }
            }
        }
        recyclerView.u0 = true
    }

    override fun u(factory: B4.C_2): w_2 {
        return when (kind) {
            4 -> B4.b_2(0, target as AssetManager?, this)
            6 -> H_2(this)
            else -> C4.a_2(target as ru.evtatia.sdk.auth.location.di.a_2?)
        }
    }

    /**
     * An empty pattern gives false. Otherwise the whole input must match the pattern returned by
     * the target's c0. With a digits-only pattern, "123" gives true, while "123a" passes lookingAt
     * but fails matches and gives false.
     */
    fun matchesEntirely(input: CharSequence, descriptor: S7.g_2): Boolean {
        val pattern = descriptor.b
        if (pattern.length != 0) {
            val matcher: Matcher = (target as Z3.d_2).c0(pattern).matcher(input)
            if (matcher.lookingAt()) {
                if (matcher.matches()) {
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Shifts each holder at start or later by count: inserting 3 at 5 moves a holder at 5 to 8 and
     * leaves one at 4 alone. Attached holders with q() true are skipped, but cached holders are
     * shifted without that check. The view then requests layout and sets t0.
     */
    fun offsetPositionsForInsert(start: Int, count: Int) {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.U()
        for (index in 0 until childCount) {
            val holder = RecyclerView.O(recyclerView.f.T(index))
            if (holder != null && !holder.q() && holder.c >= start) {
                if (RecyclerView.K0) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert attached child " + index + " holder " + holder +
                            " now at position " + (holder.c + count)
                    )
                }
                holder.n(count, false)
                recyclerView.q0.f = true
            }
        }
        val cached = recyclerView.c.c
        val size = cached.size
        for (index in 0 until size) {
            val holder = cached.get(index) as E0_2?
            if (holder != null && holder.c >= start) {
                if (RecyclerView.K0) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert cached " + index + " holder " + holder +
                            " now at position " + (holder.c + count)
                    )
                }
                holder.n(count, false)
            }
        }
        recyclerView.requestLayout()
        recyclerView.t0 = true
    }

    /**
     * Covers the positions between from and to inclusive. Moving 2 to 5, the holder at 2 shifts by
     * +3 to 5, and holders at 3, 4 and 5 shift by -1. Moving 5 to 2, the holder at 5 shifts by -3,
     * and holders at 2, 3 and 4 shift by +1.
     */
    fun offsetPositionsForMove(from: Int, to: Int) {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.f.U()
        val start: Int
        val end: Int
        val inBetweenOffset: Int
        if (from < to) {
            start = from
            end = to
            inBetweenOffset = -1
        } else {
            end = from
            start = to
            inBetweenOffset = 1
        }
        for (index in 0 until childCount) {
            val holder = RecyclerView.O(recyclerView.f.T(index))
            if (holder != null) {
                val position = holder.c
                if (position >= start && position <= end) {
                    if (RecyclerView.K0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + index + " holder " + holder)
                    }
                    if (holder.c == from) {
                        holder.n(to - from, false)
                    } else {
                        holder.n(inBetweenOffset, false)
                    }
                    recyclerView.q0.f = true
                }
            }
        }
        // The cache pass uses the same bounds and offsets as the attached pass, computed again.
        val recycler: u0_2 = recyclerView.c
        val cachedStart: Int
        val cachedEnd: Int
        val cachedOffset: Int
        if (from < to) {
            cachedStart = from
            cachedEnd = to
            cachedOffset = -1
        } else {
            cachedEnd = from
            cachedStart = to
            cachedOffset = 1
        }
        val cached = recycler.c
        val size = cached.size
        for (index in 0 until size) {
            val holder = cached.get(index) as E0_2?
            if (holder != null) {
                val position = holder.c
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        holder.n(to - from, false)
                    } else {
                        holder.n(cachedOffset, false)
                    }
                    if (RecyclerView.K0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + index + " holder " + holder)
                    }
                }
            }
        }
        recyclerView.requestLayout()
        recyclerView.t0 = true
    }

    fun reset() {}

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 3 turns a missing X.509 factory into an IllegalStateException. Kind 10 creates the
     * one-count latch the task listeners release. Kind 18 passes this instance to an L1 class
     * chosen by API level 26. Kind 22 leaves target null. Any kind not listed gets an empty
     * HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> try {
                target = CertificateFactory.getInstance("X.509")
            } catch (cexception: CertificateException) {
                throw IllegalStateException("Couldn't find X.509 CertificateFactory!?!", cexception)
            }

            5 -> target = HashMap<Any?, Any?>()
            7 -> target = ru.evtatia.sdk.auth.location.di.a_2(3)
            8 -> target = V_2.u(-2, 6, null)
            10 -> target = CountDownLatch(1)
            12 -> target = b0.e_2(arrayOfNulls<G.l_2>(16))
            18 -> target = if (Build.VERSION.SDK_INT >= 26) {
                L1.m_2(this)
            } else {
                L1.l_2(this)
            }

            22 -> {}
            26 -> target = Z3.d_2(22)
            else -> target = HashSet<Any?>()
        }
    }

    /**
     * Sets kind 19 and picks the target by API level. Below 26, or when P3.e_2.a is set, it is
     * P3.f_2(false, 0). On 26 or 27 it is P3.i(), and on later levels P3.f_2(true, 0).
     */
    constructor(config: t_2) {
        kind = 19
        val sdkInt = Build.VERSION.SDK_INT
        val restricted = P3.e_2.a
        target = if (sdkInt >= 26 && !restricted) {
            if (sdkInt != 26 && sdkInt != 27) P3.f_2(true, 0) else P3.i()
        } else {
            P3.f_2(false, 0)
        }
    }

    /**
     * Holds the state as target under kind 25, which is what onPause casts to.
     */
    constructor(parent: f3.c_2, state: g0_2) {
        kind = 25
        target = state
    }

    constructor(buffer: ByteBuffer) {
        kind = 9
        target = buffer
        // Sets the order on the caller's own buffer, so the change stays in effect for anyone else
        // using it.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    companion object {
        /**
         * Volatile, so a write from one thread is seen by reads on others. No code in this class
         * assigns it.
         */
        @Volatile
        @JvmField
        var instance: ViewBridge? = null
    }
}
