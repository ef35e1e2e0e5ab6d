/*
 * Holds two untyped slots, primary and secondary, and implements many unrelated callbacks on top
 * of them. Each method casts the slots to the types it needs, so the constructor used decides
 * which methods can work, and a mismatch fails with ClassCastException at the cast. The roles
 * include: bridging a page indicator to a ViewPager2, forwarding OkHttp results to a callback
 * object, deciding whether Crashlytics reports are sent or deleted, caching one Glide request
 * manager per lifecycle, and tracking per-holder PRE/POST records. Others query WorkManager tags
 * and erase type-parameter upper bounds through memoized lookups.
 */
package app.composables

import A2.E0_2
import A2.Q0_2
import A2.i0_2
import G9.A_2
import G9.F_2
import G9.N_2
import G9.O_2
import G9.Z_2
import G9.w_2
import Qa.y_2
import R8.T_2
import S6.u0_2
import V4.V_2
import V4.h0_2
import Vf.t_2
import a2.u_2
import a2.v_2
import a2.x_2
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import androidx.fragment.app.j0_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import ka.o0_2
import spay.payment.Hc_2
import spay.payment.J8_2
import spay.payment.K3
import spay.payment.Tf_2
import spay.payment.ac_2
import spay.payment.r0_2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountEnterOauthCodeRequest
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountRequest
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator
import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import s.U_2
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Every interface here is served by the same two slots, so only the methods matching the chosen
 * constructor are usable on a given instance.
 */
class CoordinatorState : E4.n_2, SuccessContinuation<Boolean, Void>, Callback, Qa.k_2, a2.m_2, C9.f_2, o0_2,
    AnalyticsLogger, uf.a_2 {
    /**
     * Untyped slot whose meaning is fixed by the constructor; each method casts it to its own
     * expected type.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Stores the arguments in order; the three-argument overload below stores the same pair
     * swapped.
     */
    constructor(first: Any?, second: Any?) {
        primary = first
        secondary = second
    }

    /**
     * Overwrites secondary with the indicator, replacing whatever the constructor put there.
     */
    override fun a(indicator: CirclePageIndicator) {
        secondary = indicator
    }

    /**
     * Returns null until d has created the wrapper for the first span.
     */
    override fun b(): Any? {
        return primary as x_2?
    }

    override fun c(position: Int) {
        (primary as ViewPager2).currentItem = position
    }

    /**
     * Reads the whole body into a String, consuming it, then passes the loader from primary and
     * the text to the parser held in the format's b. Read failures surface as IOException.
     */
    @Throws(IOException::class)
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        val format = secondary as ru.evtatia.sdk.auth.location.di.a_2
        val loader = primary as ga.b_2
        val text = body.string()
        return (format.b as la.c_2).a(loader, text)
    }

    /**
     * Always returns true. When bit 4 of rasterizer.c is set, no span is added; for example c = 6
     * gives 6 and 4 = 4. Otherwise the wrapper is created lazily on first use, reusing the
     * sequence if it is already Spannable and copying it otherwise. The span is attached with
     * flags 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    override fun d(sequence: CharSequence, start: Int, end: Int, rasterizer: u_2): Boolean {
        if ((rasterizer.c and 4) > 0) {
            return true
        }
        if ((primary as x_2?) == null) {
            primary = x_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = v_2(rasterizer)
        (primary as x_2).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Copies the current size of the stream's a into c while holding the stream's own monitor, so
     * code synchronizing on the same object sees both together.
     */
    override fun e() {
        val stream = primary as E4.x_2
        synchronized(stream) {
            stream.c = stream.a.size
        }
    }

    /**
     * Per-key cache in secondary, filled from the factory in primary. Two threads may both run the
     * factory for a missing key, but putIfAbsent keeps only the first entry, and both callers then
     * return that stored entry's a.
     */
    override fun f(type: I8.d_2): ga.b_2? {
        @Suppress("UNCHECKED_CAST")
        val cache = secondary as ConcurrentHashMap<Any, Any>
        val key = I3.g_2.s(type)
        var entry = cache[key]
        if (entry == null) {
            entry = ka.k_2((primary as Function1<Any?, Any?>).invoke(type) as ga.b_2)
            val previous = cache.putIfAbsent(key, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return (entry as ka.k_2).a
    }

    /**
     * Returns null when no class is found for the id under the fixed metadata version; otherwise
     * the deserializer in secondary builds the result.
     */
    override fun g(classId: p9.b_2): C9.e_2? {
        val deserializer = secondary as i9.e_2
        val metadataVersion = o9.f_2.g
        val kotlinClass = u0_2.Y(primary as Z3.c_2, classId, metadataVersion) ?: return null
        X8.c_2.a(kotlinClass.a).equals(classId)
        return deserializer.f(kotlinClass)
    }

    /**
     * Reports 0 when the pager has no adapter.
     */
    override fun getCount(): Int {
        val adapter = (primary as ViewPager2).adapter
        if (adapter != null) {
            return adapter.a()
        }
        return 0
    }

    /**
     * Rethrows the exception held in secondary's b, if any. Before that, a non-null bitmap is
     * passed to pool.e. With no stored exception, nothing happens.
     */
    @Throws(IOException::class)
    override fun h(bitmap: Bitmap?, pool: y4.a_2) {
        val exception = (secondary as R4.d_2).b
        if (exception != null) {
            if (bitmap != null) {
                pool.e(bitmap)
            }
            throw exception
        }
    }

    /**
     * Wraps a suspend block built from this and the arguments; Ea.b_2.j turns its outcome into a
     * Result.
     */
    suspend fun enterOauthCode(identifier: String, request: SocialAccountEnterOauthCodeRequest): Result<Any?> {
        return Ea.b_2.j(
            ru.evtatia.sdk.auth.api.account.socialAccount.e_2(this, identifier, request, null)
                    as suspend () -> Any?
        )
    }

    /**
     * The trailing 1 passed to c_2 selects this request's operation; fetchOauthProvider passes 0
     * with a provider instead.
     */
    suspend fun loadSocialAccount(request: SocialAccountRequest): Result<Any?> {
        return Ea.b_2.j(
            ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, request, null, 1)
                    as suspend () -> Any?
        )
    }

    suspend fun fetchOauthProvider(provider: OauthServiceProvider): Result<Any?> {
        return Ea.b_2.j(
            ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, provider, null, 0)
                    as suspend () -> Any?
        )
    }

    /**
     * Gets or creates the holder's record in primary, stores info as the POST data in c and sets
     * bit 8. consumeCallback(holder, 8) later returns it.
     */
    fun setPostCallback(holder: E0_2, info: i0_2) {
        val layoutRecords = primary as U_2
        var record = layoutRecords.get(holder) as Q0_2?
        if (record == null) {
            record = Q0_2.a()
            layoutRecords.put(holder, record)
        }
        record.c = info
        record.a = record.a or 8
    }

    /**
     * Uses attributes.f only when s0 yields a replacement for it; otherwise it falls back to the
     * value held by primary.
     */
    fun resolveDefaultType(attributes: f9.a_2): Z_2 {
        val defaultType = attributes.f
        if (defaultType != null) {
            val replaced = V_2.s0(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        return (primary as n8.q_2).value as I9.i
    }

    /**
     * Looks up the result under a (parameter, attributes) key in the memoized function that the
     * f9.e_2 constructor stored in secondary.
     */
    fun eraseUpperBound(typeParameter: T_2, typeAttr: f9.a_2): w_2 {
        val key = N_2(typeParameter, typeAttr)
        return (secondary as F9.e_2).invoke(key) as w_2
    }

    /**
     * One manager per lifecycle key in primary. A new one gets a lifecycle wrapper and a listener
     * built from this and the lifecycle, and is started only when startNow is set. An existing
     * manager is returned untouched, so startNow is ignored for it.
     */
    fun getOrCreateRequestManager(
        context: Context,
        glide: com.bumptech.glide.b_2,
        lifecycle: androidx.lifecycle.x_2,
        fragmentManager: j0_2,
        startNow: Boolean
    ): com.bumptech.glide.n_2 {
        R4.m_2.a()
        R4.m_2.a()
        @Suppress("UNCHECKED_CAST")
        val managers = primary as HashMap<Any?, Any?>
        val existing = managers[lifecycle] as com.bumptech.glide.n_2?
        if (existing == null) {
            val lifecycleWrapper = K4.h_2(lifecycle)
            val fragmentNode = h7.d_2(this, fragmentManager)
            val requestManager = com.bumptech.glide.n_2(glide, lifecycleWrapper, fragmentNode, context)
            managers[lifecycle] = requestManager
            lifecycleWrapper.c(K4.j_2(this, lifecycle))
            if (startNow) {
                requestManager.onStart()
            }
            return requestManager
        }
        return existing
    }

    /**
     * Forwards the I/O error to the callback's H. Anything the callback throws is passed to
     * Qa.a0_2.s and printed rather than propagated to OkHttp's thread.
     */
    override fun onFailure(call: Call, e: IOException) {
        try {
            (primary as Qa.g_2).H(secondary as y_2, e)
        } catch (throwable: Throwable) {
            Qa.a0_2.s(throwable)
            throwable.printStackTrace()
        }
    }

    /**
     * The event itself is not read; the action comes only from the route's processType.
     */
    override fun onNewEvent(event: AnalyticsEvent) {
        val action = ru.evtatia.sdk.auth.email.enter.i((secondary as AuthRoute.EmailEnter).processType)
        (primary as t_2).e(action)
    }

    /**
     * Parsing runs first. If c throws, the error goes to H and X is never called, so a response
     * reaches exactly one of H or X. Exceptions from either callback are reported through
     * Qa.a0_2.s and printed, not rethrown.
     */
    override fun onResponse(call: Call, response: Response) {
        val callback = primary as Qa.g_2
        val retrofitCall = secondary as y_2
        val parsed = try {
            retrofitCall.c(response)
        } catch (throwable: Throwable) {
            Qa.a0_2.s(throwable)
            try {
                callback.H(retrofitCall, throwable)
            } catch (inner: Throwable) {
                Qa.a0_2.s(inner)
                inner.printStackTrace()
            }
            return
        }
        try {
            callback.X(retrofitCall, parsed)
        } catch (throwable: Throwable) {
            Qa.a0_2.s(throwable)
            throwable.printStackTrace()
        }
    }

    /**
     * Binds id to the single placeholder and calls database.b() before querying. Returns an empty
     * list when the spec has no tags. The cursor and query are released in finally even if reading
     * throws. Column 0 may be null, hence String?.
     */
    fun getTagsForWorkSpec(id: String): ArrayList<String?> {
        val query = B2.A_2.c(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        query.e(1, id)
        val database: B2.u_2 = primary as WorkDatabase_Impl
        database.b()
        val cursor: Cursor = zb.a_2.e0(database, query, false)
        try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Logs at VERBOSE (level 2) only when that level is enabled for the tag. Messages without a
     * name are ignored, and missing params become an empty Bundle. Params whose "_o" equals "clx"
     * go to primary, all others to secondary. A null receiver drops the message.
     */
    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: " + id + ", Extras: " + extras
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver: N6.b_2? = if ("clx" == params.getString("_o")) {
                primary as va.d_2?
            } else {
                secondary as Z3.d_2?
            }
            receiver?.L(params, name)
        }
    }

    /**
     * Flag 4 (PRE) returns b and flag 8 (POST) returns c, clearing that bit. It returns null when
     * there is no record or the bit is unset, so an unknown flag throws only if its bits are set.
     * Example: flags 12 and flag 4 leave 8 and keep the record; a later flag 8 leaves 0 and
     * releases it. Flags 5 and flag 4 leave 1, and since 1 and 0xc is 0, the record is released
     * despite bit 1.
     */
    fun consumeCallback(holder: E0_2, flag: Int): i0_2? {
        val layoutRecords = primary as U_2
        val index = layoutRecords.d(holder)
        if (index >= 0) {
            val record = layoutRecords.j(index) as Q0_2?
            if (record != null) {
                val flags = record.a
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    record.a = remaining
                    val info: i0_2?
                    if (flag == 4) {
                        info = record.b
                    } else {
                        if (flag != 8) {
                            throw IllegalArgumentException("Must provide flag PRE or POST")
                        }
                        info = record.c
                    }
                    // Release the record once neither PRE nor POST information remains
                    if ((remaining and 0xc) == 0) {
                        // Removal by index comes before clearing; fields are nulled so the record
                        // passed to Q0_2.d.c keeps no references.
                        layoutRecords.h(index)
                        record.a = 0
                        record.b = null
                        record.c = null
                        Q0_2.d.c(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Clears only bit 1; the record stays in the map even if its flags reach 0. A holder without a
     * record is ignored.
     */
    fun clearPreFlag(holder: E0_2) {
        val record = (primary as U_2).get(holder) as Q0_2? ?: return
        record.a = record.a and 1.inv()
    }

    /**
     * Scans secondary from the end and marks only the last slot holding this exact instance.
     * Instead of shifting entries, that value is replaced with the s.s_2.a marker and a is set.
     * The holder's record in primary is then removed and cleared the same way consumeCallback
     * releases one.
     */
    fun removeFromTable(holder: E0_2) {
        val keyedHolders = secondary as s.r_2
        var index = keyedHolders.i() - 1
        while (index >= 0) {
            if (holder !== keyedHolders.j(index)) {
                index--
                continue
            }
            val values = keyedHolders.c
            val current = values[index]
            val deleted = s.s_2.a
            if (current !== deleted) {
                values[index] = deleted
                keyedHolders.a = true
            }
            break
        }
        val record = (primary as U_2).remove(holder) as Q0_2?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            Q0_2.d.c(record)
        }
    }

    /**
     * A null value throws on the !! unwrap. False deletes report files matching the filter plus
     * every file in the store's f, g and h directories, resolves controller.q and returns a
     * completed task. True resolves the data-collection source, then chains on the task in primary
     * using controller.e.a as executor.
     */
    override fun then(value: Boolean?): Task<Void> {
        val enabled: Boolean = value!!
        val controller = secondary as P6.l_2
        if (!enabled) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = P6.l_2.r
            @Suppress("UNCHECKED_CAST")
            for (file in V6.c_2.k((controller.g.d as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val fileStore = (controller.m.b as V6.a_2).b
            V6.a_2.a(V6.c_2.k((fileStore.f as File).listFiles()))
            V6.a_2.a(V6.c_2.k((fileStore.g as File).listFiles()))
            V6.a_2.a(V6.c_2.k((fileStore.h as File).listFiles()))
            controller.q.trySetResult(null)
            return Tasks.forResult(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val stillEnabled: Boolean = value
        val dataCollection = controller.b
        if (!stillEnabled) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        @Suppress("UNCHECKED_CAST")
        (dataCollection.e as TaskCompletionSource<Void?>).trySetResult(null)
        val executor = controller.e.a
        val continuation = ru.evtatia.sdk.auth.location.di.a_2(this, 19)
        @Suppress("UNCHECKED_CAST")
        return (primary as Task<Any?>).onSuccessTask(executor, continuation)
    }

    /**
     * Only the first element of upperBounds is examined. A class bound is rebuilt with an argument
     * per type parameter, and a flexible bound has both ends rebuilt. A type-parameter bound
     * becomes the default type if already in attributes.e, otherwise its own bounds are collected
     * recursively.
     */
    fun collectErasedUpperBounds(substitutor: G9.U_2, upperBounds: List<*>, attributes: f9.a_2): p8.g_2 {
        val result = p8.g_2()
        val iterator = upperBounds.iterator()
        if (iterator.hasNext()) {
            val upperBound = iterator.next() as w_2
            val declaration = upperBound.o0().l()
            if (declaration is R8.e_2) {
                val visited = attributes.e
                val unwrapped = upperBound.y0()
                val erased: Z_2
                if (unwrapped is G9.p_2) {
                    var lowerBound: A_2 = unwrapped.b
                    // Rebuilt only when the constructor has parameters and a declaration. An
                    // argument becomes F_2(parameter) when j1 finds none at the parameter's index,
                    // the parameter is in the visited set, or the substitutor has nothing for the
                    // argument's type.
                    if (!lowerBound.o0().parameters.isEmpty() && lowerBound.o0().l() != null) {
                        val parameters = lowerBound.o0().parameters
                        val arguments = ArrayList<Any?>(o8.q_2.K0(parameters, 10))
                        @Suppress("UNCHECKED_CAST")
                        for (parameter in parameters as Iterable<T_2>) {
                            val typeArguments = upperBound.e0()
                            var argument = o8.o.j1(parameter.index, typeArguments) as O_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                                argument = F_2(parameter)
                            }
                            arguments.add(argument)
                        }
                        lowerBound = G9.c_2.q(lowerBound, arguments, null, 2)
                    }
                    var upperBoundType: A_2 = unwrapped.c
                    if (!upperBoundType.o0().parameters.isEmpty() && upperBoundType.o0().l() != null) {
                        val parameters = upperBoundType.o0().parameters
                        val arguments = ArrayList<Any?>(o8.q_2.K0(parameters, 10))
                        @Suppress("UNCHECKED_CAST")
                        for (parameter in parameters as Iterable<T_2>) {
                            val typeArguments = upperBound.e0()
                            var argument = o8.o.j1(parameter.index, typeArguments) as O_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                                argument = F_2(parameter)
                            }
                            arguments.add(argument)
                        }
                        upperBoundType = G9.c_2.q(upperBoundType, arguments, null, 2)
                    }
                    erased = G9.c_2.e(lowerBound, upperBoundType)
                } else {
                    // Any unwrapped type that is neither flexible nor A_2 ends here with
                    // NoWhenBranchMatchedException.
                    if (unwrapped !is A_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    if (!unwrapped.o0().parameters.isEmpty() && unwrapped.o0().l() != null) {
                        val parameters = unwrapped.o0().parameters
                        val arguments = ArrayList<Any?>(o8.q_2.K0(parameters, 10))
                        @Suppress("UNCHECKED_CAST")
                        for (parameter in parameters as Iterable<T_2>) {
                            val typeArguments = upperBound.e0()
                            var argument = o8.o.j1(parameter.index, typeArguments) as O_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                                argument = F_2(parameter)
                            }
                            arguments.add(argument)
                        }
                        erased = G9.c_2.q(unwrapped, arguments, null, 2)
                    } else {
                        erased = unwrapped
                    }
                }
                // Combines the erased type with the original via h and substitutes it in
                // OUT_VARIANCE position.
                result.add(substitutor.g(G9.c_2.h(erased, unwrapped), G9.a0_2.OUT_VARIANCE))
            } else if (declaration is T_2) {
                val visited = attributes.e
                if (visited != null && visited.contains(declaration)) {
                    result.add(resolveDefaultType(attributes))
                } else {
                    val bounds = declaration.upperBounds
                    result.addAll(collectErasedUpperBounds(substitutor, bounds, attributes))
                }
            }
        }
        return h0_2.F(result)
    }

    /**
     * The Boolean is not read; it only selects this overload, which stores the pair swapped.
     */
    constructor(first: Any?, second: Any?, reversed: Boolean) {
        secondary = first
        primary = second
    }

    /**
     * Each factory is wrapped by Ea.b_2.q and then i8.c_2.b. Both slots are built on the same
     * sharedProvider instance, so primary and secondary draw from one shared source.
     */
    constructor(component: Tf_2, stateSource: L0.d0_2, context: Context) {
        val contextInstance = i8.d_2.a(context)
        val contextProvider = i8.c_2.b(Ea.b_2.q(npi.spay.m_2(contextInstance, 5)))
        val sharedProvider = i8.c_2.b(Ea.b_2.q(Hc_2(contextInstance, contextProvider, 1)))
        val componentFactory = K3(component, 0)
        val baseProvider = i8.c_2.b(Ea.b_2.q(r0_2(1)))
        val stateFactory = K3(stateSource, 2)
        val combinedProvider = i8.c_2.b(Ea.b_2.q(J8_2(componentFactory, baseProvider, stateFactory, 0)))
        val secondComponentFactory = K3(component, 1)
        val mergedProvider = i8.c_2.b(Ea.b_2.q(ac_2(combinedProvider, secondComponentFactory)))
        val wrappedProvider = i8.c_2.b(Ea.b_2.q(i8.b_2(mergedProvider, 5)))
        val outerProvider = i8.c_2.b(Ea.b_2.q(i8.b_2(wrappedProvider, 7)))
        primary = i8.c_2.b(Ea.b_2.q(bz.d0_2(sharedProvider, outerProvider, 1)))
        secondary = i8.c_2.b(Ea.b_2.q(i8.b_2(sharedProvider, 10)))
    }

    /**
     * Builds the values behind resolveDefaultType (primary) and eraseUpperBound (secondary). The
     * latter is memoized in storage labelled for upper-bound erasure results.
     */
    constructor(options: f9.e_2) {
        val storage = F9.l_2("Type parameter upper bound erasure results")
        primary = ru.evtatia.sdk.kassa.payments.api.a_2.I(C9.m_2(this, 6))
        secondary = storage.b(C9.a_2(this, 7))
    }

    /**
     * Kind 12 puts one empty list in both slots, and kind 21 leaves both null. Any unlisted kind
     * creates the holder map and keyed table used by the record methods.
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> {
                primary = AtomicReference<Any?>()
                secondary = s.e_2(0)
            }

            12 -> {
                primary = Collections.EMPTY_LIST
                secondary = primary
            }

            21 -> {}

            else -> {
                primary = U_2(0)
                secondary = s.r_2(null)
            }
        }
    }

    /**
     * Supplies convert, which reads primary as the loader and secondary as the format.
     */
    constructor(strategy: ga.b_2, value: Any?) {
        primary = strategy
        secondary = value
    }

    /**
     * Supplies f, with an empty concurrent cache in secondary.
     */
    constructor(factory: Function1<Any?, Any?>) {
        primary = factory
        secondary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Leaves both slots null, so every casting method fails or sees null until they are assigned.
     */
    constructor()
}
