/*
 * Acts as one adapter over many unrelated callback and visitor interfaces, all driven by the
 * single untyped delegate field. Each method casts delegate to the type it needs (AppSettings,
 * LoaderImpl, CompatDelegate, Random, SdkLogger and others), so the constructor used decides which
 * methods can run; the others fail with a cast exception. The image-loading methods form one path:
 * newCacheKey builds a memory cache key, getCacheValue looks it up and checks it against the
 * request's size, and toSuccessResult wraps a hit as a result. The rest are separate helpers for
 * insets, logging, displays, metadata visiting and random numbers.
 */
package image.loader

import insets.InsetsBuilder
import insets.InsetsBuilder20
import insets.InsetsBuilder29
import insets.InsetsBuilder30
import insets.InsetsCompat
import insets.OnInsetsListener
import insets.RootInsets
import insets.ViewInsetsDispatch

import settings.AppSettings

import actions.ActionSink

import emoji.Constants
import emoji.EmojiSpanCallback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Z_2
import androidx.appcompat.widget.e1_2
import androidx.appcompat.widget.p1_2
import androidx.appcompat.widget.q1_2
import androidx.work.impl.WorkDatabase

import appcompat.CompatDelegate

import cachepolicy.CachePolicyFlags

import chain.InterceptorChainImpl

import compat.ContextHelper

import constants.ClassLiteral

import decode.DecodeMath

import app.device.ApiException
import device.CanBusViewModel
import app.device.PermissionNotGrantedException

import disk.CacheEntry
import disk.CacheSnapshot
import disk.LruDiskCache

import editor.CacheEditor

import geometry.EdgeInsets

import header.HeaderVisitor
import header.StringArrayCollector

import keys.KeyerImpl

import listener.ActionListener

import loader.LoadListener
import loader.LoaderImpl

import logging.SdkLogger

import lookup.ResolveRequest
import lookup.ResolverHolder
import lookup.ValueResolver

import app.cache2.CacheKey
import app.cache2.CacheValue
import memory.MemoryCacheImpl
import memory.WeakValue

import metadata.AnnotationArgVisitor
import metadata.AnnotationArrayArgVisitor

import names.ClassIdentifier
import names.SimpleName

import request.LoadRequest
import request.Options
import request.SuccessOutcome

import screens.DisplayItem

import size.PixelDimension
import size.TargetSize

import snapshot.SnapshotHandle

import utils.RequestFlags

import visibility.VisibilityListener

import weak.WeakCache

import java.io.File
import java.util.Random
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

import ru.fp.sdk.corext.ApiBridge
import ru.fp.sdk.corext.DispatchingSuspendLambda
import ru.fp.sdk.corext.bridge.global.ApiResult
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.core.CoreApiRepository
import ru.evtatia.sdk.kassa.payments.paymentOptionList.I_2
import ru.evtatia.sdk.kassa.payments.paymentOptionList.n0_2
import ru.evtatia.sdk.two_fa.EntryPointActivity

import bytes.ByteDecoder

open class ImageLoaderAdapter : EmojiSpanCallback, Z_2, OnInsetsListener, e1_2, AnnotationArgVisitor,
    ValueResolver, ApiResult.Environment, CoreApiRepository, ActionListener {

    /**
     * Holds the only state; every non-empty override reads it through a cast, so it must match the
     * type that method expects.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores any object as the delegate, for the methods that cast it to a type other than those
     * chosen by the other constructors.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Picks the delegate by code: 5 gives an empty AtomicReference and 8 an empty HashMap. Any
     * other value gives a Random seeded with the current time, which nextGaussianFraction and
     * randomBetween require.
     */
    constructor(type: Int) {
        delegate = when (type) {
            5 -> AtomicReference<Any?>(null)
            8 -> HashMap<Any?, Any?>()
            else -> Random(System.currentTimeMillis())
        }
    }

    /**
     * Stores the WorkDatabase itself as the delegate.
     */
    constructor(workDatabase: WorkDatabase) {
        delegate = workDatabase
    }

    /**
     * Leaves delegate null, so any method that casts it to a non-null type fails.
     */
    constructor()

    companion object {
        @JvmStatic
        fun toSuccessResult(
            chain: InterceptorChainImpl?,
            request: LoadRequest,
            key: CacheKey,
            value: CacheValue
        ): SuccessOutcome {
            // Builds a success result from a memory cache hit; the data source argument is fixed
            // at 1.
            val bitmap = value.bitmap
            val resources = request.context.resources
            // Wraps the cached bitmap with the request context's resources, so the drawable uses
            // that context's display density.
            val drawable = BitmapDrawable(resources, bitmap)
            val extras = value.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            // A missing or non-Boolean is_sampled extra counts as not sampled.
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            // Without an interceptor chain, the placeholder is always reported as not cached.
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return SuccessOutcome(drawable, request, 1, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }

    /**
     * Forwards the request to the resolver inside the ResolverHolder delegate and returns its
     * answer unchanged.
     */
    override fun resolve(request: ResolveRequest?): Any? =
        (delegate as ResolverHolder).resolver.resolve(request)

    override fun visitClassLiteral(name: SimpleName?, value: ClassLiteral?) {}

    override fun a(value: Int) {}

    override fun isEnabled(): Boolean = (delegate as AppSettings).isEnabled()

    /**
     * Builds its result by reading selected bytes from the array and decoding them as UTF-8; the
     * loop stops once the index reaches 11, the array length.
     */
    override fun decodeFirstValue(): String {
        val encoded = byteArrayOf(84, 29, 75, 76, -10, 123, -25, 83, -116, 116, -54)
        val gaps = listOf(2, 3, 3)
        val decoded = ArrayList<Byte>()
        var index = 0
        var gapIndex = 0
        // Collects bytes from the array, advancing by the listed gaps after each read.
        while (index < 11) {
            // The index returned by ByteDecoder.append becomes the new read position, and the next
            // gap in the list is added to it.
            index = ByteDecoder.append(encoded[index], decoded, index, 1)
            if (gapIndex < gaps.size) {
                index += gaps[gapIndex]
                gapIndex++
            }
        }
        return String(decoded.toByteArray(), Charsets.UTF_8)
    }

    /**
     * Same scheme as decodeFirstValue, with its own bytes and gap list; the loop stops at index
     * 18, the array length.
     */
    override fun decodeSecondValue(): String {
        val encoded = byteArrayOf(70, -100, 62, 80, -31, -114, 83, 37, -38, -30, 105, 68, -127, -3, 74, 75, -109, 114)
        val gaps = listOf(2, 2, 4, 3, 2)
        val decoded = ArrayList<Byte>()
        var index = 0
        var gapIndex = 0
        // Collects bytes from the array, advancing by the listed gaps after each read.
        while (index < 18) {
            index = ByteDecoder.append(encoded[index], decoded, index, 1)
            if (gapIndex < gaps.size) {
                index += gaps[gapIndex]
                gapIndex++
            }
        }
        return String(decoded.toByteArray(), Charsets.UTF_8)
    }

    // FLAG_DEBUGGABLE
    override fun isDebuggable(): Boolean =
        (((delegate as AppSettings).context as Context).applicationInfo.flags and 2) != 0

    /**
     * Returns the adapter itself as the result object.
     */
    override fun getResult(): Any = this

    override fun c(value: Int) {}

    /**
     * Compares the text between start and end with the delegate string. On a match it sets flag 4
     * and returns false; on no match it returns true and leaves the flags alone. For example, a
     * cache value of 11 becomes (11 and 3) or 4 = 7, so bit 8 is cleared along with setting bit 4.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, rasterizer: Constants): Boolean {
        if (TextUtils.equals(sequence.subSequence(start, end), delegate as String?)) {
            // Marks the emoji as excluded, keeping the lower flag bits.
            rasterizer.cache = (rasterizer.cache and 3) or 4
            return false
        }
        return true
    }

    override fun onAction() {
        ((delegate as I_2).e.value as ActionSink).send(n0_2.a)
    }

    override fun f(value: Int, amount: Float) {}

    /**
     * Checks failures in a set order. Network errors come first, then the m_2 subtypes, and any
     * other failure gets the default text. An m_2 failure that is none of the four handled
     * subtypes throws NoWhenBranchMatchedException instead of returning a message.
     */
    fun getErrorMessage(failure: ru.evtatia.sdk.two_fa.exception.TwoFaException, attemptsLeft: Int?): String {
        val isNetworkError = failure is ru.evtatia.sdk.two_fa.exception.g_2
        val activity: Context = delegate as EntryPointActivity
        if (isNetworkError) {
            return activity.getString(R.string.two_fa_network_connection_error)
        }
        if (failure is ru.evtatia.sdk.two_fa.exception.m_2) {
            if (failure is ru.evtatia.sdk.two_fa.exception.VelocityCheckException) {
                return activity.getString(R.string.two_fa_error_velocity_check_descritpion)
            }
            if (failure is ru.evtatia.sdk.two_fa.exception.SessionExpiredException) {
                return activity.getString(R.string.two_fa_error_code_expired_error)
            }
            if (failure is ru.evtatia.sdk.two_fa.exception.NoAttemptsLeftException) {
                return activity.getString(R.string.two_fa_error_invalid_code_no_attempts)
            }
            if (failure !is ru.evtatia.sdk.two_fa.exception.InvalidSecretException) {
                throw NoWhenBranchMatchedException()
            }
            // A null attempt count, or one above 2, gives the generic invalid-code text. A count
            // of 0 shares the text used for NoAttemptsLeftException.
            return when (attemptsLeft) {
                2 -> activity.getString(R.string.two_fa_error_invalid_code_two_attempt_left)
                1 -> activity.getString(R.string.two_fa_error_invalid_code_one_attempt_left)
                0 -> activity.getString(R.string.two_fa_error_invalid_code_no_attempts)
                else -> activity.getString(R.string.two_fa_error_invalid_code)
            }
        }
        return activity.getString(R.string.two_fa_default_error)
    }

    /**
     * runBlocking blocks the calling thread until the suspend lambda finishes, then returns its
     * Result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getInstallationIdentifier(): Result<String> =
        runBlocking(
            EmptyCoroutineContext,
            DispatchingSuspendLambda(this, null, 6) as suspend CoroutineScope.() -> Result<String>
        )

    /**
     * coroutineScope suspends the caller until the lambda and any children it starts are done. A
     * failure in any of them is rethrown here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getUnixTime(): Result<Long> =
        coroutineScope(
            ru.evtatia.sdk.auth.api.core.b_2(this, null, 1) as suspend CoroutineScope.() -> Result<Long>
        )

    /**
     * Returns an empty list when the delegate DisplayManager is null. Otherwise it returns every
     * display except those with id 0 or -1; the capacity of 1 is only the starting size.
     */
    fun getSecondaryDisplays(): ArrayList<DisplayItem> {
        val list = ArrayList<DisplayItem>(1)
        val displayManager = delegate as DisplayManager?
        if (displayManager != null) {
            for (display in displayManager.displays) {
                val displayId = display.displayId
                // Skips the default display (0) and invalid ids (-1).
                if (displayId != 0 && displayId != -1) {
                    list.add(DisplayItem(displayId, display.name))
                }
            }
        }
        return list
    }

    fun logMessage(source: zone.bi.mobile.fingerprint.api.b_2?, priority: Int, message: String?, level: Int) {
        // A null source or message shows as the text null in the joined string, for example
        // "null:null".
        val text = "$source:$message"
        (delegate as SdkLogger).log(priority, level, text)
    }

    /**
     * Chooses the log arguments by exception type. A CanBusViewModel or ApiException logs with
     * priority 2 and level 3; any other exception logs with priority 1 and level 2. The text has
     * the same source:message form as logMessage.
     */
    fun logException(source: zone.bi.mobile.fingerprint.api.b_2?, exception: PermissionNotGrantedException) {
        val isSevere = exception is CanBusViewModel
        var priority = 2
        val level: Int
        if (!isSevere && exception !is ApiException) {
            priority = 1
            level = 2
        } else {
            level = 3
        }
        val message = exception.message
        val text = "$source:$message"
        (delegate as SdkLogger).log(priority, level, text)
    }

    fun commitAndGet(): SnapshotHandle? {
        val editor = delegate as CacheEditor
        val cache = editor.cache as LruDiskCache
        // Completing the edit and reading the entry back both happen while holding the cache lock.
        // Other code that locks the same cache therefore cannot change the entry between the two
        // steps.
        val snapshot: CacheSnapshot? = synchronized(cache) {
            editor.complete(true)
            cache.get((editor.entry as CacheEntry).key)
        }
        // A null snapshot from the cache gives null here rather than a handle.
        if (snapshot != null) {
            return SnapshotHandle(snapshot, 1)
        }
        return null
    }

    /**
     * Returns null whenever the memory cache policy does not allow reads, no cache exists, nothing
     * is stored under the key, or the stored bitmap does not fit the request. The strong cache is
     * checked first and the weak cache only on a miss.
     */
    fun getCacheValue(request: LoadRequest, key: CacheKey, size: TargetSize, scale: Int): CacheValue? {
        if (CachePolicyFlags.readEnabled(request.memoryCachePolicy)) {
            val memoryCache = (delegate as LoaderImpl).memoryCacheLazy.value as MemoryCacheImpl?
            var value: CacheValue?
            if (memoryCache != null) {
                value = memoryCache.strongCache.get(key)
                if (value == null) {
                    val weakCache: WeakCache = memoryCache.weakCache
                    synchronized(weakCache) {
                        // The weak cache keeps a list per key. Entries whose bitmap has already
                        // been collected are skipped, and the first live bitmap wins.
                        val list = weakCache.cache.get(key) as ArrayList<*>?
                        value = null
                        if (list != null) {
                            val count = list.size
                            for (index in 0 until count) {
                                val entry = list[index] as WeakValue
                                val bitmap = entry.bitmap.get() as Bitmap?
                                val candidate: CacheValue? = if (bitmap != null) {
                                    CacheValue(bitmap, entry.extras)
                                } else {
                                    null
                                }
                                if (candidate != null) {
                                    value = candidate
                                    break
                                }
                            }
                            // The post-increment compares the old count, so cleanUp runs once the
                            // counter had already reached 10. The counter only moves when the key
                            // has a list.
                            if (weakCache.operationsSinceCleanUp++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                    }
                }
            } else {
                value = null
            }
            val cacheValue = value
            if (cacheValue != null) {
                val bitmap = cacheValue.bitmap
                val config = bitmap.config
                val valid: Boolean
                // A bitmap with no config is checked as ARGB_8888.
                if (ApiBridge.isConfigValid(request, config ?: Bitmap.Config.ARGB_8888)) {
                    val isSampled = cacheValue.extras["coil#is_sampled"] as? Boolean ?: false
                    // For an ORIGINAL target only a bitmap that was not sampled down is accepted.
                    if (size == TargetSize.ORIGINAL) {
                        valid = !isSampled
                    } else {
                        val transformationSize = key.extras["coil#transformation_size"] as String?
                        if (transformationSize != null) {
                            valid = transformationSize == size.toString()
                        } else {
                            val width = bitmap.width
                            val height = bitmap.height
                            val widthDimension = size.width
                            // A dimension that is not a pixel value becomes Int.MAX_VALUE, which
                            // the exact check treats as matching any size.
                            val dstWidth = if (widthDimension is PixelDimension) {
                                widthDimension.px
                            } else {
                                Int.MAX_VALUE
                            }
                            val heightDimension = size.height
                            val dstHeight = if (heightDimension is PixelDimension) {
                                heightDimension.px
                            } else {
                                Int.MAX_VALUE
                            }
                            val multiplier = DecodeMath.computeSizeMultiplier(width, height, dstWidth, dstHeight, scale)
                            val allowInexact = RequestFlags.allowInexactSize(request)
                            // The inexact check caps the multiplier at 1 and accepts if either
                            // side lands within 1 pixel. For example, multiplier 0.5, width 400
                            // and dstWidth 200 give |200 - 200| = 0, which matches.
                            val matches = if (allowInexact) {
                                val clamped = if (multiplier > 1.0) 1.0 else multiplier
                                Math.abs(dstWidth - clamped * width) <= 1.0 ||
                                    Math.abs(dstHeight - clamped * height) <= 1.0
                            } else {
                                (dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE ||
                                    Math.abs(dstWidth - width) <= 1) &&
                                    (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE ||
                                        Math.abs(dstHeight - height) <= 1)
                            }
                            valid = if (matches) {
                                true
                            } else {
                                // With no size match, an exact request is accepted only when the
                                // multiplier is exactly 1.0. An inexact request is refused only
                                // when a sampled bitmap would have to be scaled up (multiplier
                                // above 1).
                                !((multiplier != 1.0 && !allowInexact) || (multiplier > 1.0 && isSampled))
                            }
                        }
                    }
                } else {
                    valid = false
                }
                if (valid) {
                    return cacheValue
                }
            }
        }
        return null
    }

    /**
     * Tries keyers in registration order and uses the first whose registered class accepts the
     * data's class; when none does it returns null. Since each matched branch sets a non-null
     * base, the loop always stops at the first match.
     */
    fun newCacheKey(request: LoadRequest, data: Any, options: Options, listener: LoadListener?): CacheKey? {
        val keyers = (delegate as LoaderImpl).components.keyers
        val count = keyers.size
        var index = 0
        var base: String?
        while (true) {
            if (index >= count) {
                base = null
                break
            }
            val pair = keyers[index] as Pair<*, *>
            val keyer = pair.first as KeyerImpl
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                when (keyer.type) {
                    0 -> {
                        val file = data as File
                        // Keys a file by path plus modification time, for example "img.png:0".
                        // File.lastModified returns 0 for a missing file, so every missing file at
                        // one path shares a key.
                        base = file.path + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = data as Uri
                        // Android resource URIs also carry the night-mode bits of uiMode, so day
                        // and night variants get separate keys. For example, night mode adds "-32"
                        // to the URI text.
                        base = if (uri.scheme == "android.resource") {
                            val configuration = options.context.resources.configuration
                            uri.toString() + "-" + (configuration.uiMode and 0x30)
                        } else {
                            uri.toString()
                        }
                    }
                }
                if (base != null) {
                    break
                }
            }
            index++
        }
        if (base == null) {
            return null
        }
        val entryMap = request.parameters.entryMap
        val empty = entryMap.isEmpty()
        val emptyExtras = emptyMap<String, String>()
        val extras: Map<String, String>
        if (empty) {
            extras = emptyExtras
        } else {
            extras = LinkedHashMap()
            val iterator = entryMap.entries.iterator()
            // Parameter values never carry a memory cache key here.
            if (iterator.hasNext()) {
                iterator.next().value!!
                throw ClassCastException()
            }
        }
        // With no parameters the key shares one empty map instead of allocating a new one.
        if (extras.isEmpty()) {
            return CacheKey(base, emptyExtras)
        }
        return CacheKey(base, LinkedHashMap(extras))
    }

    override fun visitEnd() {}

    /**
     * Returns null, so nested annotation arguments are not visited.
     */
    override fun visitAnnotation(name: SimpleName?, classId: ClassIdentifier?): AnnotationArgVisitor? = null

    /**
     * Only two argument names are recorded on the HeaderVisitor delegate. A version value that is
     * not an IntArray is ignored, and so are all other names.
     */
    override fun visit(name: SimpleName, value: Any?) {
        val identifier = name.asString()
        val isVersion = "version" == identifier
        val visitor = delegate as HeaderVisitor
        if (isVersion) {
            if (value is IntArray) {
                visitor.metadataVersionArray = value
                return
            }
        } else if ("multifileClassName" == identifier) {
            visitor.multifileClassName = value as? String
        }
    }

    override fun visitEnum(name: SimpleName?, enumClassId: ClassIdentifier?, entryName: SimpleName?) {}

    /**
     * Moves the action mode view below the system window insets and keeps a status guard view
     * sized to match. When the guard is shown outside overlay mode, it gives the top inset back as
     * 0. The insets, adjusted or not, are then dispatched to the view.
     */
    override fun onApplyInsets(view: View, insets: InsetsCompat): InsetsCompat {
        var result = insets
        val systemTop = insets.top()
        val compat = delegate as CompatDelegate
        var newTop = insets.top()
        val actionModeView = compat.actionModeView
        val showStatusGuard: Boolean
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = compat.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            val shown = compat.actionModeView.isShown
            var layoutChanged = true
            if (shown) {
                // The two Rects are created once and reused on later calls.
                if (compat.tempRect1 == null) {
                    compat.tempRect1 = Rect()
                    compat.tempRect2 = Rect()
                }
                val insetsRect = compat.tempRect1
                val localInsets = compat.tempRect2
                insetsRect.set(insets.left(), insets.top(), insets.right(), insets.bottom())
                val subDecor = compat.subDecor
                // On API 29 and above the fit calculation goes through p1_2. Below it, a hidden
                // View method is found by reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    p1_2.a(subDecor, insetsRect, localInsets)
                } else {
                    // Looks up the hidden View#computeFitSystemWindows once and caches it.
                    if (!q1_2.a) {
                        q1_2.a = true
                        try {
                            val parameterTypes = arrayOf<Class<*>>(Rect::class.java, Rect::class.java)
                            q1_2.b = View::class.java.getDeclaredMethod("computeFitSystemWindows", *parameterTypes)
                            // The reflected method is made accessible before the first invoke; any
                            // failure is only logged, and the margins are then taken from
                            // insetsRect as it stands.
                            if (!q1_2.b.isAccessible) {
                                q1_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = q1_2.b
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localInsets)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                val rootInsets = RootInsets.get(compat.subDecor)
                val rootLeft = rootInsets?.left() ?: 0
                val rootRight = rootInsets?.right() ?: 0
                val marginsChanged: Boolean
                // The margins are written only when they differ, so layoutChanged stays false and
                // no new layout pass is requested when nothing moved.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                val context = compat.context
                // The guard is created lazily, the first time a positive top inset appears. It
                // starts as GONE, spans the full width, and has the action mode view's top margin
                // as its height, with gravity 51 (top and left).
                if (top > 0 && compat.statusGuard == null) {
                    compat.statusGuard = View(context)
                    compat.statusGuard.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    compat.subDecor.addView(compat.statusGuard, -1, params)
                } else {
                    val statusGuard = compat.statusGuard
                    if (statusGuard != null) {
                        val guardParams = statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        // An existing guard is updated only when its height or side margins have
                        // drifted from the current values.
                        if (height != topMargin || guardParams.leftMargin != rootLeft ||
                            guardParams.rightMargin != rootRight
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            compat.statusGuard.layoutParams = guardParams
                        }
                    }
                }
                val statusGuard = compat.statusGuard
                val hasGuard = statusGuard != null
                // The colour is refreshed only while the guard is not yet visible, picking the
                // light variant when the light-status-bar flag is set.
                if (hasGuard && statusGuard.visibility != View.VISIBLE) {
                    val guard = compat.statusGuard
                    // 0x2000: light status bar
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and 0x2000) != 0) {
                            ContextHelper.getColor(context, R.color.abc_decor_view_status_guard_light)
                        } else {
                            ContextHelper.getColor(context, R.color.abc_decor_view_status_guard)
                        }
                    )
                }
                // In non-overlay mode the guard covers the status bar area, so the top inset
                // passed on becomes 0.
                if (!compat.overlayActionMode && hasGuard) {
                    newTop = 0
                }
                showStatusGuard = hasGuard
                layoutChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
            } else {
                showStatusGuard = false
                layoutChanged = false
            }
            if (layoutChanged) {
                compat.actionModeView.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        val statusGuard = compat.statusGuard
        if (statusGuard != null) {
            statusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // Insets are rebuilt only when the top changed. For example, a system top of 24 with a
        // shown guard in non-overlay mode is replaced by 0, keeping the left, right and bottom
        // values.
        if (systemTop != newTop) {
            val left = insets.left()
            val right = insets.right()
            val bottom = insets.bottom()
            val sdk = Build.VERSION.SDK_INT
            // The builder class is chosen by platform level: 30 and up, 29, or older.
            val builder: InsetsBuilder = if (sdk >= 30) {
                InsetsBuilder30(insets)
            } else if (sdk >= 29) {
                InsetsBuilder29(insets)
            } else {
                InsetsBuilder20(insets)
            }
            builder.setSystemInsets(EdgeInsets.of(left, newTop, right, bottom))
            result = builder.build()
        }
        val platformInsets = result.toPlatformInsets()
        if (platformInsets != null) {
            val applied = ViewInsetsDispatch.dispatchApplyInsets(view, platformInsets)
            // Insets changed by the view's own dispatch replace the result. Otherwise the compat
            // object is returned as built.
            if (applied != platformInsets) {
                result = InsetsCompat.fromPlatform(view, applied)
            }
        }
        return result
    }

    /**
     * A view with no parent keeps its visibility, but the listener is still told 0 in both cases.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (delegate as VisibilityListener).onVisibilityChanged(0)
    }

    // Gaussian sample scaled into the open range (-1, 1).
    fun nextGaussianFraction(): Double {
        // Dividing by 3 puts about 99.7% of standard normal samples inside (-1, 1). Rejected
        // samples are redrawn by calling again.
        val value = (delegate as Random).nextGaussian() / 3
        if (value > -1 && value < 1) {
            return value
        }
        return nextGaussianFraction()
    }

    /**
     * Returns a collector in mode 0 for data and filePartClassNames, and in mode 1 for strings.
     * Any other array name gets null and is not visited.
     */
    override fun visitArray(name: SimpleName): AnnotationArrayArgVisitor? {
        val identifier = name.asString()
        if ("data" != identifier && "filePartClassNames" != identifier) {
            if ("strings" == identifier) {
                return StringArrayCollector(this, 1)
            }
            return null
        }
        return StringArrayCollector(this, 0)
    }

    /**
     * Returns a value from min to max, both included, because the range is widened by one. For
     * example, min 3 and max 5 give nextInt(3), so 0 to 2, so 3 to 5. The gaussian path scales
     * |fraction| below 1 by the same range, so the offset also stays in 0 to range-1 but falls
     * more often near min. When max is below min the range is not positive, and nextInt throws
     * IllegalArgumentException.
     */
    fun randomBetween(min: Int, gaussian: Boolean, max: Int): Int {
        var range = max - min
        val offset: Int
        if (gaussian) {
            val abs = Math.abs(nextGaussianFraction())
            range++
            offset = (abs * range).toInt()
        } else {
            val random = delegate as Random
            range++
            offset = random.nextInt(range)
        }
        return offset + min
    }
}
