/*
 * Gathers many unrelated callbacks and services behind one class whose single delegate, fixed by
 * the constructor used, holds all of its state. Each method that needs state casts delegate to one
 * concrete type, so calling a method whose type does not match the delegate fails at that cast
 * with a ClassCastException. Menu and toolbar callbacks forward to app-compat objects, while the
 * image, inset, animation and lifecycle hooks write into or read from the delegate. The
 * authorization and two-factor methods instead pass this adapter into request objects and unwrap
 * the Result. No call order is needed beyond building the adapter with the right delegate.
 */
package app.classfile

import android.graphics.Bitmap
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.G
import androidx.appcompat.widget.I
import androidx.appcompat.widget.k
import androidx.appcompat.widget.p
import animation.AnimationStates
import animation.Animations
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatAnimationSpec as FloatAnimation
import animation.FloatVector
import androidx.compose.animation.core.FloatSpringSpec as SpringAnimation
import binary.ArgumentVisitor
import binary.ArrayVisitor
import cache.BitmapStore
import callbacks.CallbackHolder
import collections.EmptyValues
import collectors.ArrayArgumentCollector
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.internal.bind.c
import com.google.gson.JsonNull
import common.ToolbarMenuCallback
import compat.CompatDelegate
import compat.PanelState
import compat.ToolbarBar
import concurrency.CoroutineBridge
import constants.ClassLiteral
import coroutine.NoContext
import crashsettings.SettingsData
import crashsettings.SettingsJsonParser
import crashsettings.SettingsJsonTransform
import decoder.Decoder
import descriptors.TypeDescriptor
import fallback.DefaultSettingsTransform
import flow.StateFlows
import androidx.compose.foundation.gestures.ScrollScope as FlingScope
import graphics.Errors
import holder.TwoValueHolder
import com.arkivanov.essenty.lifecycle.Lifecycle as HostComponent
import imaging.CachedImage
import coil.memory.MemoryCache.Key as ImageKey
import imaging.ImageListener
import insets.InsetPaddingHolder
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import coil.memory.MemoryCache.Key as CacheKey
import com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks as LifecycleListener
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuPresenter.Callback as PresenterCallback
import model.CompositeModel
import names.ClassIdentifier
import names.Identifier
import spay.payment.SendAuthCodeRequest
import spay.payment.ViewNotBoundException
import spay.payment.m9_2
import spay.payment.rb_2
import spay.payment.vh
import org.json.JSONException
import org.json.JSONObject
import pipeline.HandlerChain
import pipeline.Request
import pipeline.RequestHandler
import provider.Factory
import ru.fp.sdk.corext.P6_2
import ru.evtatia.sdk.auth.api.auxAuthorization.AuxAuthorizationRepository
import ru.evtatia.sdk.auth.api.auxAuthorization.model.AuxToken
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ArgumentRuleViolationErrorResponse
import ru.evtatia.sdk.core_api.AuthenticationTokenErrorResponse
import ru.evtatia.sdk.two_fa.api.model.CheckAuthSessionRuleViolationError
import ru.evtatia.sdk.two_fa.api.model.StartAuthSessionRuleViolationError
import ru.evtatia.sdk.two_fa.domain.SessionType
import screen.ResumeAction
import app.events.LifecycleBinder as ScreenModel
import app.settings5.SettingsStore as AppSettingsHolder
import snapping.ApproachAnimation
import snapping.ApproachAnimations
import snapping.ApproachResult
import snapping.RemainingDistanceListener
import source.DataSource
import spay.sdk.view.SpayBnplGraphCompositeView
import textutil.TextRegistry
import textutil.TextViewHelper
import com.google.gson.reflect.TypeToken
import viewsupport.InsetsListener
import viewsupport.InsetsSnapshot

// The delegate's type depends on the constructor used; each method casts it to what it needs.
class ServiceAdapter(val delegate: Any) : MenuCallback, com.google.gson.u_2, com.google.gson.m_2,
    LifecycleListener, PresenterCallback, ArgumentVisitor, RequestHandler, rb_2, ImageListener,
    AuxAuthorizationRepository, InsetsListener, Animations, Factory, ApproachAnimation {

    override fun visitEnum(
        access: Identifier,
        delegateField: ClassIdentifier,
        staticFields: Identifier,
    ) {
    }

    constructor(view: TextView) : this(TextViewHelper(view) as Any)

    /**
     * The size code only selects the delegate: 18 gives a TextRegistry, 29 an ArrayDeque, 19 a
     * state flow seeded with EmptyValues.INSTANCE, and every other value, including 0 or negative
     * ones, a ConcurrentHashMap of initial capacity 16, which is the form getCachedValue expects.
     */
    constructor(size: Int) : this(
        when (size) {
            18 -> TextRegistry()
            29 -> ArrayDeque<Any>()
            19 -> StateFlows.mutableOf(EmptyValues.INSTANCE)

            else -> ConcurrentHashMap<Any, Any>(16)
        }
    )

    /**
     * Only observable becomes the delegate; onResume later casts it back to ScreenModel.
     */
    constructor(view: HostComponent, observable: ScreenModel) : this(observable as Any)

    constructor(appSettingsHolder: AppSettingsHolder) : this(appSettingsHolder as Any)

    /**
     * Builds one spring spec per component of offset through createArray, so get(i) later returns
     * the spec for component i.
     */
    constructor(size: Float, x: Float, offset: FloatVector) : this(createArray(size, x, offset) as Any)

    /**
     * Acts only when the root menu itself opens, and submenus fall through. The window callback is
     * told only if the delegate has an action bar, a callback is installed and the delegate is not
     * destroyed. True is returned in every case.
     */
    override fun onOpenSubMenu(menuBuilder: MenuModel): Boolean {
        if (menuBuilder === menuBuilder.rootMenu) {
            val menu =
                this.delegate as CompatDelegate

            if (menu.hasActionBar) {
                val cb: Window.Callback? = menu.window.callback

                if ((cb != null) && (!menu.destroyed)) {
                    cb.onMenuOpened(108, menuBuilder)
                }
            }
        }

        return true
    }

    /**
     * For a submenu the panel is looked up by its root menu, and for a root menu by the menu
     * itself. The first non-null panel whose menu is that object wins. A null panel list gives a
     * count of 0, so nothing is closed.
     */
    override fun onCloseMenu(menuBuilder: MenuModel, allMenusAreClosing: Boolean) {
        val rootMenu = menuBuilder.rootMenu
        val toolbar = rootMenu !== menuBuilder

        val menu =
            this.delegate as CompatDelegate

        val panel = menu.panels
        val count = panel?.size ?: 0

        var found = false

        var i = 0

        while (i < count) {
            val element = panel!![i]

            if (element != null) {
                if (element.menu === (if (toolbar) rootMenu else menuBuilder)) {
                    found = true
                    break
                }
            }

            i++
        }

        // i still points at the matching slot only when the loop ended through break.
        var panelx: PanelState? = if (found) panel!![i] else null

        if (panelx != null) {
            // Closing a submenu reports the panel closed with the root menu before closing it, and
            // always closes with true. Closing a root menu passes allMenusAreClosing through.
            if (toolbar) {
                menu.callOnPanelClosed(panelx.featureId, panelx, rootMenu)
                menu.closePanel(panelx, true)
            } else {
                menu.closePanel(panelx, allMenusAreClosing)
            }
        }
    }

    override fun resolve(service: ImageKey): CachedImage? {
        return null
    }

    override fun visitEnd() {
    }

    /**
     * Each call builds a new CompositeModel from the holder's pair, with first as the DataSource
     * and second as the Decoder. Either cast fails if the holder carries other types.
     */
    override fun create(): Any? {
        val creator =
            this.delegate as TwoValueHolder
        return CompositeModel(
            creator.first as DataSource,
            creator.second as Decoder,
        )
    }

    override fun e(resourceId: Int) {
        // Throws ViewNotBoundException.a when b is null.
        val carouselView = (delegate as m9_2).b ?: throw ViewNotBoundException.a
        val spayBnplGraphCompositeView: SpayBnplGraphCompositeView = (carouselView as vh).j
        spayBnplGraphCompositeView.a(spayBnplGraphCompositeView.c.size, resourceId)
    }

    override suspend fun approach(
        it: FlingScope,
        viewState: Float,
        radius: Float,
        effectListener: RemainingDistanceListener,
    ): ApproachResult {
        // Only the raw DecayAnimationSpec type is checked at the cast, because the Float type
        // argument is erased at runtime.
        return ApproachAnimations.animateDecay(
            it,
            viewState,
            AnimationStates.create(0.0f, radius, 28),
            delegate as DecayAnimationSpec<Float>,
            effectListener,
        )
    }


    override fun visitArray(name: Identifier): ArrayVisitor? {
        // Only an array argument named exactly b gets a collector, which is handed this adapter.
        // Every other name returns null.
        if ("b" == name.asString()) {
            return ArrayArgumentCollector(this, 2)
        }

        return null
    }

    override fun onImageLoaded(key: ImageKey, bitmap: Bitmap, extras: Map<*, *>) {
        val size = ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2.i(bitmap)
        (delegate as BitmapStore).put(key, bitmap, extras, size)
    }

    override fun onMenuModeChange(menuBuilder: MenuModel) {
        // The cast requires an ActionMenuView delegate. When its k is null, the mode change is
        // dropped.
        val actionView = delegate as ActionMenuView
        val menuPresenter = actionView.k
        menuPresenter?.onMenuModeChange(menuBuilder)
    }

    override fun visitAnnotation(
        item: ClassIdentifier,
        model: Identifier,
    ): ArgumentVisitor? {
        return null
    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun onResume() {
        val settingsViewModel =
            this.delegate as ScreenModel

        // Every resume, not just the first, pushes the same ResumeAction.INSTANCE into the view
        // model's disposable. Pause and destroy do nothing.
        settingsViewModel.disposable.accept(ResumeAction.INSTANCE)
    }

    override fun get(index: Int): FloatAnimation {
        // Needs the spring array built by the three-argument float constructor. An index outside 0
        // until offset.size() throws ArrayIndexOutOfBoundsException; for example, an offset of
        // size 3 allows indices 0 to 2.
        val panels = this.delegate as Array<SpringAnimation>
        return panels[index]
    }

    override fun visit(
        name: Identifier,
        module: Any?,
    ) {
    }

    override fun onMenuItemSelected(
        menuBuilder: MenuModel,
        menuItem: MenuItem,
    ): Boolean {
        val view = this.delegate as ActionMenuView

        var callback = view.p

        if (callback != null) {
            val client = (callback as ToolbarMenuCallback).toolbar as Toolbar

            val handled: Boolean
            if (client.G.onMenuItemSelected(menuItem)) {
                handled = true
            } else {
                val listener = client.I
                handled = if (listener != null) {
                    ((listener as CallbackHolder).target as ToolbarBar).windowCallback.wrapped
                        .onMenuItemSelected(0, menuItem)
                } else {
                    false
                }
            }

            if (handled) {
                return true
            }
        }

        return false
    }

    /**
     * Left, top and right are all copied into the holder before applyInsets runs, so it sees all
     * three together. The snapshot is returned as received.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val left = insets.left()
        val holder = this.delegate as InsetPaddingHolder
        holder.insetLeft = left
        holder.insetTop = insets.top()
        holder.insetRight = insets.right()
        holder.applyInsets()
        return insets
    }

    /**
     * Does a two-level lookup, where descriptor picks an inner map and key picks an entry in it.
     * The result is null when the descriptor has no map, the key is absent, or null was stored,
     * and these cases cannot be told apart.
     */
    fun getCachedValue(descriptor: TypeDescriptor, key: CacheKey): Any? {
        val cache: ConcurrentHashMap<TypeDescriptor, MutableMap<CacheKey, Any?>> =
            this.delegate as ConcurrentHashMap<TypeDescriptor, MutableMap<CacheKey, Any?>>

        return cache[descriptor]?.get(key)
    }


    /**
     * The request gets finishCallback before clientId, unlike this method's parameter order. A
     * success is rewrapped unchanged. Any failure must be a Failure, or the cast throws instead of
     * returning a failed Result.
     */
    override suspend fun auxAuthorizationInfo(process: String, clientId: List<String>, finishCallback: String): Result<ApplicationInfo> {
        val result = CoroutineBridge.runBlocking(
            NoContext.INSTANCE,
            ru.evtatia.sdk.auth.api.auxAuthorization.ApplicationInfoRequest(this, process, finishCallback, clientId, null),
        ) as Result<ApplicationInfo>
        val failure = result.exceptionOrNull()

        if (failure == null) {
            return Result.success(result.getOrThrow())
        }
        return Result.failure(failure as Failure)
    }

    /**
     * Unwraps the result as auxAuthorizationInfo does, but scope precedes clientId in the request.
     * A success is copied into a fresh AuxToken with the same access token and expiry.
     */
    override suspend fun auxAuthorization(service: String, clientId: List<String>, scope: String): Result<AuxToken> {
        val result = CoroutineBridge.runBlocking(
            NoContext.INSTANCE,
            ru.evtatia.sdk.auth.api.auxAuthorization.IssueTokenRequest(this, service, scope, clientId, null),
        ) as Result<AuxToken>
        val one = result.exceptionOrNull()

        if (one == null) {
            val token = result.getOrThrow()
            return Result.success(AuxToken(token.accessToken, token.expireAt))
        }
        return Result.failure(one as Failure)
    }


    /**
     * Builds the request around this adapter and returns the Result of RequestRunner.a without
     * further mapping. loadAuthToken and loadSession follow the same pattern.
     */
    suspend fun sendAuthCode(sessionId: String): Result<Any?> {
        return ru.evtatia.sdk.two_fa.exception.RequestRunner.a(SendAuthCodeRequest(this, sessionId, null, 7))
    }

    override fun a(postId: Int) {
    }

    /**
     * Hands the request to the next link of the delegate chain and returns its result untouched.
     */
    override fun handle(promise: Request): Any? {
        val hook = this.delegate as HandlerChain
        return hook.next.process(promise)
    }

    override fun visitClassLiteral(codec: Identifier, radioId: ClassLiteral) {
    }

    /**
     * A null value becomes JsonNull.INSTANCE rather than null. Other values are written with
     * value.javaClass as their type, so Gson gets no type arguments for generic values.
     */
    fun toJsonTree(value: Any?): com.google.gson.JsonElement? {
        val adapter =
            this.delegate as TreeTypeAdapter<*>
        val gson = adapter.c
        if (value == null) {
            return JsonNull.INSTANCE
        } else {
            val valueJsonTreeWriter =
                com.google.gson.internal.bind.JsonTreeWriter()
            gson.toJson(
                value,
                value.javaClass,
                valueJsonTreeWriter,
            )
            return valueJsonTreeWriter.get()
        }
    }

    /**
     * A null tree returns null without touching Gson, while a JsonNull tree still goes through the
     * reader. The target type comes from a raw Class, so generic targets are read without type
     * arguments.
     */
    fun fromJsonTree(jsonTree: com.google.gson.JsonElement?, clazz: Class<*>): Any? {
        val adapter =
            this.delegate as TreeTypeAdapter<*>
        val gson = adapter.c
        var type = TypeToken.get(clazz)
        if (jsonTree == null) {
            return null
        } else {
            val jsonTreeReader =
                com.google.gson.internal.bind.JsonTreeReader(jsonTree)
            return gson.fromJson(jsonTreeReader, type)
        }
    }

    suspend fun loadAuthToken(process: String, token: String): Result<Any?> {
        return ru.evtatia.sdk.two_fa.exception.RequestRunner.a(
            ru.evtatia.sdk.two_fa.repository.LoadAuthTokenRequest(this, process, token, null)
        )
    }


    suspend fun loadSession(process: String, clientId: SessionType): Result<Any?> {
        return ru.evtatia.sdk.two_fa.exception.RequestRunner.a(
            ru.evtatia.sdk.two_fa.repository.LoadSessionRequest(this, process, clientId, null)
        )
    }

    // Snowfall is shown from December 15 to January 6; date forces it on regardless of the setting.
    suspend fun shouldShowSnowfall(date: Boolean): Boolean {
        // Month and day come from Calendar.getInstance(), so they follow the device's default time
        // zone and calendar.
        val nowUtc = System.currentTimeMillis()

        val calUtc = Calendar.getInstance()

        calUtc.setTime(Date(nowUtc))

        val monthUtc = calUtc.get(Calendar.MONTH)
        val dayUtc = calUtc.get(Calendar.DAY_OF_MONTH)

        val snowfallPrefs = this.delegate as AppSettingsHolder

        val snowfallVal = snowfallPrefs.readBoolean("show_snowfall", true)

        val snowfallEnabled = snowfallVal as Boolean

        // Worked dates: December 14 and January 7 return false whatever date is, while December 15
        // through 31 and January 1 through 6 go on. Inside that window, date = true returns true;
        // otherwise the stored setting decides, with true passed as its fallback.
        val isDecemberPeriod = monthUtc == Calendar.DECEMBER && dayUtc >= 15
        val isJanuaryEarly = monthUtc == Calendar.JANUARY && dayUtc <= 6
        val isShowingTime = isDecemberPeriod || isJanuaryEarly

        if (!isShowingTime) return false

        if (date) return true

        return snowfallEnabled
    }

    // Rotates by size degrees around the pivot packed into cache.
    fun scalePath(
        cache: Long,
        size: Float,
    ) {
        val helper =
            this.delegate as P6_2
        val service =
            helper.x()
        // cache packs the pivot as two float bit patterns, with x in the high 32 bits and y in the
        // low 32. The order translate, rotate, translate back keeps the pivot fixed; rotating
        // before the first translate would turn around the origin instead.
        val pivotXBits = (cache shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (cache and 0xffffffffL).toInt()
        service.translate(pivotX, Float.fromBits(pivotYBits))
        service.rotate(size)
        service.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }


    // Insets the drawing area: the size shrinks by left + right and top + bottom.
    fun setBounds(x: Float, id: Float, leftMargin: Float, topMargin: Float) {
        val helper =
            delegate as P6_2

        val panel = helper.x()
        // Example: if y() holds 100 in its high half and 50 in its low half, with x = 10, id = 5,
        // leftMargin = 20 and topMargin = 5, the new size is 70 by 40. It is repacked with the
        // width bits high and the height bits low.
        val width = Float.fromBits((helper.y() shr 32).toInt()) - (leftMargin + x)
        val height = Float.fromBits((helper.y() and 0xffffffffL).toInt()) - (topMargin + id)
        val card =
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

        // The check runs on the repacked floats. A negative width or height, or a NaN (which also
        // fails the >= test), is reported through Errors.illegalArgument.
        if (!(Float.fromBits((card shr 32).toInt()) >= 0.0f &&
                Float.fromBits((card and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            Errors.illegalArgument("Width and height must be greater than or equal to zero")
        }

        helper.F(card)
        // The origin then shifts by the left and top insets, x and id.
        panel.translate(x, id)
    }

    fun moveTo(sum: Float, total: Float) {
        val helper =
            delegate as P6_2
        val service = helper.x()
        service.translate(sum, total)
    }

    companion object {

        /**
         * Authentication token errors and the four known rule values map to the shared a value of
         * their exception class. An unrecognized rule, or any other response type, gets a new
         * UnknownTwoFaException. Rules from both the check-session and the start-session enums are
         * matched in the one when.
         */
        @JvmStatic
        fun mapErrorResponse(adapter: ServiceAdapter, response: ApiErrorBodyResponse): ru.evtatia.sdk.two_fa.exception.TwoFaException =
            when (response) {
                is AuthenticationTokenErrorResponse -> ru.evtatia.sdk.two_fa.exception.InvalidAuthTokenException.a
                is ArgumentRuleViolationErrorResponse -> {
                    when (response.rule) {
                        CheckAuthSessionRuleViolationError.ACTIVE_SESSION_IS_EXPIRED -> ru.evtatia.sdk.two_fa.exception.SessionExpiredException.a
                        CheckAuthSessionRuleViolationError.NO_ATTEMPTS_LEFT -> ru.evtatia.sdk.two_fa.exception.NoAttemptsLeftException.a
                        CheckAuthSessionRuleViolationError.INVALID_SECRET -> ru.evtatia.sdk.two_fa.exception.InvalidSecretException.a
                        StartAuthSessionRuleViolationError.VELOCITY_CHECK_ERROR -> ru.evtatia.sdk.two_fa.exception.VelocityCheckException.a
                        else -> ru.evtatia.sdk.two_fa.exception.UnknownTwoFaException()
                    }
                }
                else -> ru.evtatia.sdk.two_fa.exception.UnknownTwoFaException()
            }

        /**
         * Each spec gets size as its damping ratio, x as its stiffness, and component i of offset
         * as its visibility threshold. An empty offset gives an empty array.
         */
        private fun createArray(size: Float, x: Float, offset: FloatVector): Array<SpringAnimation> {
            return Array(
                offset.size(),
                { i -> SpringAnimation(size, x, offset.get(i)) }
            )
        }
    }

    // Scales by scaleX/scaleY around the pivot packed into pivot.
    fun transformPath(scaleX: Float, scaleY: Float, pivot: Long) {
        val helper =
            delegate as P6_2
        val transform = helper.x()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()

        // Example: pivot (10, 20) with scale 2 keeps (10, 20) fixed and moves (11, 20) to (12,
        // 20).
        transform.translate(pivotX, Float.fromBits(pivotYBits))
        transform.scale(scaleX, scaleY)
        transform.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): SettingsData {
        // getInt throws JSONException when settings_version is missing or is not a number.
        val version = json.getInt("settings_version")

        // Only version 3 has a dedicated parser. Every other version is logged as an error and
        // falls back to DefaultSettingsTransform.
        val parser: SettingsJsonTransform = when (version) {
            3 -> SettingsJsonParser()
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " +
                            version + ". Using default settings values.",
                    null
                )
                DefaultSettingsTransform(20)
            }
        }

        // The delegate must itself be a SettingsJsonParser, and it is handed to buildFromJson
        // whichever parser was chosen.
        val transform =
            delegate as SettingsJsonParser
        return parser.buildFromJson(transform, json)
    }

}
