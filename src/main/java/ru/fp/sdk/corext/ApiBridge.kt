/*
 * One class plays several unrelated roles, each picked by the integer tag that its constructor
 * sets, and keeps that role's state in three untyped slots. In the auth roles the slots hold a
 * token, an api argument and a location header manager, and each suspend method builds a call
 * object around this holder, hands it to runInScope and returns its Result. In the image role (tag
 * 6) buildRequest turns a Coil request and target size into decode Options, using the stored
 * connectivity monitor and hardware bitmap policy. In the layout role (tag 5) collectChildren,
 * applyChildMeasure and measureAndLayout share one reused Measure and a root container. Tag 7
 * fronts a CanvasDrawScope's draw parameters, while tags 9 and 10 exist mainly to be printed by
 * toString. Each method casts the slots for its own role, so calling it on a holder built for
 * another role fails with a cast error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package ru.fp.sdk.corext

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import callbacks.Listener
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure as MeasureParams
import androidx.constraintlayout.core.widgets.ConstraintWidget as Widget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer as WidgetContainer
import coroutinescope.runInScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas as DrawCanvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope as DrawScopeHolder
import drawtransform.ScopeTransform
import androidx.compose.ui.unit.LayoutDirection as Direction
import androidx.compose.ui.unit.Density as ScreenDensity
import imagebitmap.FixedHardwareBitmapPolicy
import coil.ImageLoader as LoaderEngine
import coil.request.CachePolicy
import coil.request.Options as DecodeOptions
import coil.request.ErrorResult as FailedResult
import coil.request.ImageRequest as LoadRequest
import coil.request.NullRequestDataException as MissingDataException
import coil.size.Dimension as SizeDimensions
import coil.size.Scale
import coil.size.Size as TargetSize
import coil.target.ViewTarget as ViewRequestTarget
import coil.util.SystemCallbacks as ConnectivityMonitor
import coil.util.HardwareBitmapService as HardwareBitmapPolicy
import coil.util.isHardware
import imageutil.HardwareBitmapSupport
import imageutil.LimitedHardwareBitmapPolicy
import imageutil.RequestDefaults
import payment.spay.PendingCall
import payment.spay.ScopedCall
import registrationdata.RegistrationData
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmEmailRequest
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeEnterPasswordRequest
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeSetPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmEmailRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterOauthCodeRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginRequest
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import textformat.ValueNode
import java.util.Arrays

/**
 * Shared holder whose role is chosen by [tag]; [first], [second] and [third] are interpreted per role.
 */
class ApiBridge {
    /**
     * Slot whose meaning depends on tag: the token for auth, a context, the image loader, the
     * parent frame for tag 9, a transform for tag 7, the candidate list for tag 5, or the name for
     * tag 10.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    /**
     * Fixed at construction; it picks the role that every method and toString assume. The
     * no-argument constructor sets 8, which toString treats like any unlisted tag.
     */
    @JvmField val tag: Int

    constructor() {
        tag = 8
    }

    constructor(first: Any?, second: Any?, third: Any?, tag: Int) {
        this.tag = tag
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The caller picks the tag. verifyCode, sendCode and resendCode branch on 2 and 3 and send any
     * other tag to the registration calls, while getAuthHeader treats only 0 differently.
     */
    constructor(api: Any?, token: String?, locationHeaderManager: LocationHeaderManager?, tag: Int) {
        this.tag = tag
        second = api
        first = token
        third = locationHeaderManager
    }

    /**
     * Tag 1. Context, widget and listener fill the three slots, so the glide argument leaves no
     * trace on the object.
     */
    constructor(
        context: Context?,
        widget: androidx.appcompat.widget.l_2?,
        glide: Any?, // com.bumptech.glide.c_2 (left out, a merge of library classes); not read
        listener: Listener?
    ) {
        tag = 1
        first = context
        second = widget
        third = listener
    }

    /**
     * Tag 6. The policy follows the SDK level. At 28 with hardware bitmaps not blocked it is
     * FixedHardwareBitmapPolicy(true, 1). At 26 or 27 it is the limited policy. Below 26, or when
     * blocked, it is FixedHardwareBitmapPolicy(false, 1).
     */
    constructor(imageLoader: LoaderEngine?, connectivity: ConnectivityMonitor?) {
        tag = 6
        first = imageLoader
        second = connectivity
        val sdk = Build.VERSION.SDK_INT
        val hardwareBlocked = HardwareBitmapSupport.isBlocked
        // API 26 and 27 get the limited hardware bitmap policy.
        third = if (sdk >= 26 && !hardwareBlocked) {
            if (sdk != 26 && sdk != 27) FixedHardwareBitmapPolicy(true, 1) else LimitedHardwareBitmapPolicy()
        } else {
            FixedHardwareBitmapPolicy(false, 1)
        }
    }

    /**
     * Tag 9 frame that links to its parent through first and holds its class in second. toString
     * reads third as an optional list and prints 0 while it is null.
     */
    constructor(parent: ApiBridge?, type: Class<*>?) {
        tag = 9
        first = parent
        second = type
    }

    /**
     * Tag 7. The scope holder is stored in third before ScopeTransform receives this, so the
     * holder is already present when the transform is built.
     */
    constructor(holder: DrawScopeHolder?) {
        tag = 7
        third = holder
        first = ScopeTransform(this)
    }

    /**
     * Tag 5. An empty candidate list, one Measure reused for every child, and the root container
     * that measureAndLayout lays out.
     */
    constructor(container: WidgetContainer?) {
        tag = 5
        first = ArrayList<Any?>()
        second = MeasureParams()
        third = container
    }

    /**
     * Tag 10. second and third start at the same head node. toString begins printing at head.next,
     * so the head's own value never appears in the output.
     */
    constructor(name: String?) {
        tag = 10
        val head = ValueNode(28, false)
        second = head
        third = head
        first = name
    }

    /**
     * Tag 0 returns the raw token. Every other tag adds the scheme, so a token "abc" becomes
     * "Bearer abc".
     */
    fun getAuthHeader(): String? {
        return when (tag) {
            0 -> first as String?
            else -> "Bearer " + (first as String?)
        }
    }

    fun getToken(): String? {
        return first as String?
    }

    /**
     * Like every flow method below, this wraps the step in a call object bound to this holder and
     * lets runInScope run it. The Result comes straight from that call.
     */
    suspend fun startRegistration(data: RegistrationData): Result<Any?> {
        return runInScope(PendingCall(this, data, null, 1))
    }

    suspend fun confirmRegistrationStep(processId: String, value: String, extra: String): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.registrationV2.l_2(this, processId, value, extra, null))
    }

    suspend fun registerUser(processId: String, value: String): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.registrationV2.h_2(this, value, processId, null))
    }

    suspend fun confirmEmailForPasswordChange(
        processId: String,
        request: PasswordChangeConfirmEmailRequest
    ): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.account.passwordChange.c_2(this, processId, request, null))
    }

    suspend fun confirmPhoneForPasswordChange(
        processId: String,
        request: PasswordChangeConfirmPhoneRequest
    ): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.account.passwordChange.h_2(this, processId, request, null))
    }

    suspend fun enterPasswordForPasswordChange(
        processId: String,
        request: PasswordChangeEnterPasswordRequest
    ): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.account.passwordChange.l_2(this, processId, request, null))
    }

    suspend fun setNewPassword(processId: String, request: PasswordChangeSetPasswordRequest): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.account.passwordChange.o(this, processId, request, null))
    }

    suspend fun chooseLoginAccount(processId: String, request: LoginChooseAccountRequest): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.login.e_2(this, processId, request, null))
    }

    suspend fun confirmLoginEmail(processId: String, request: LoginConfirmEmailRequest): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.login.g_2(this, processId, request, null))
    }

    suspend fun confirmLoginPhone(processId: String, request: LoginConfirmPhoneRequest): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.login.j_2(this, processId, request, null))
    }

    suspend fun enterLoginIdentifier(processId: String, request: LoginEnterIdentifierRequest): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.login.m_2(this, processId, request, null))
    }

    suspend fun enterOauthCode(processId: String, request: LoginEnterOauthCodeRequest): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.login.o(this, processId, request, null))
    }

    suspend fun enterLoginPassword(processId: String, request: LoginEnterPasswordRequest): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.login.q_2(this, processId, request, null))
    }

    /**
     * verifyCode, sendCode, resendCode and sendVerification build the same call class per tag and
     * differ only in the last argument: 0 here, 1 in sendCode, 2 in resendCode and 3 in
     * sendVerification.
     */
    suspend fun verifyCode(processId: String): Result<Any?> {
        return when (tag) {
            2 -> runInScope(ru.evtatia.sdk.auth.api.account.passwordChange.e_2(this, processId, null, 0))
            3 -> runInScope(ru.evtatia.sdk.auth.api.login.c_2(this, processId, null, 0))
            else -> runInScope(ru.evtatia.sdk.auth.api.registrationV2.b_2(this, processId, null, 0))
        }
    }

    suspend fun startLogin(request: LoginRequest): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, request, null, 5))
    }

    suspend fun startPasswordChange(): Result<Any?> {
        return runInScope(ScopedCall(this, null, 2))
    }

    suspend fun submitRegistrationStep(processId: String, value: String): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.registrationV2.j_2(this, processId, value, null))
    }

    suspend fun sendCode(processId: String): Result<Any?> {
        return when (tag) {
            2 -> runInScope(ru.evtatia.sdk.auth.api.account.passwordChange.e_2(this, processId, null, 1))
            3 -> runInScope(ru.evtatia.sdk.auth.api.login.c_2(this, processId, null, 1))
            else -> runInScope(ru.evtatia.sdk.auth.api.registrationV2.b_2(this, processId, null, 1))
        }
    }

    suspend fun resendCode(processId: String): Result<Any?> {
        return when (tag) {
            2 -> runInScope(ru.evtatia.sdk.auth.api.account.passwordChange.e_2(this, processId, null, 2))
            3 -> runInScope(ru.evtatia.sdk.auth.api.login.c_2(this, processId, null, 2))
            else -> runInScope(ru.evtatia.sdk.auth.api.registrationV2.b_2(this, processId, null, 2))
        }
    }

    /**
     * Unlike the three methods above, this ignores tag and always uses the password-change call.
     */
    suspend fun sendVerification(processId: String): Result<Any?> {
        return runInScope(ru.evtatia.sdk.auth.api.account.passwordChange.e_2(this, processId, null, 3))
    }

    /**
     * Loads the widget's current behaviours and size into the shared Measure, runs the measurer
     * and writes the measured size and baseline back into the widget. The needs-solver flag is
     * cleared first so a value left by the previous child is never returned.
     */
    fun applyChildMeasure(strategy: Int, measurer: androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer, widget: Widget): Boolean {
        val behaviors = widget.mListDimensionBehaviors
        val measure = second as MeasureParams
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatchConstraint = measure.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatchConstraint = measure.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalUseRatio = horizontalMatchConstraint && widget.mDimensionRatio > 0.0f
        val verticalUseRatio = verticalMatchConstraint && widget.mDimensionRatio > 0.0f
        val matchConstraintDefaults = widget.mResolvedMatchConstraintDefault
        // A MATCH_CONSTRAINT axis with a positive dimension ratio and a resolved default of 4 is
        // measured as FIXED. An axis without a ratio keeps MATCH_CONSTRAINT.
        if (horizontalUseRatio && matchConstraintDefaults[0] == 4) {
            measure.horizontalBehavior = DimensionBehaviour.FIXED
        }
        if (verticalUseRatio && matchConstraintDefaults[1] == 4) {
            measure.verticalBehavior = DimensionBehaviour.FIXED
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.setBaselineDistance(measure.measuredBaseline)
        widget.setHasBaseline(measure.measuredHasBaseline)
        // The strategy is reset so the reused Measure carries no strategy into the next use.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * Builds decode options from the request, but adjusts three values. A hardware config survives
     * only if isConfigSupported accepts it and the policy allows it for this size; otherwise it
     * becomes ARGB_8888. Non-hardware configs always pass through unchanged.
     */
    fun buildRequest(request: LoadRequest, size: TargetSize): DecodeOptions {
        val config = if (!request.bitmapConfig.isHardware ||
            isConfigSupported(request, request.bitmapConfig) && (third as HardwareBitmapPolicy).allowHardwareMainThread(size)
        ) request.bitmapConfig else Bitmap.Config.ARGB_8888
        // While offline, network caching is DISABLED whatever the request asked for.
        val networkCachePolicy = if ((second as ConnectivityMonitor).isOnline) request.networkCachePolicy else CachePolicy.DISABLED
        val width = size.width
        val undefined = SizeDimensions.Undefined
        // Both dimensions must be defined to keep the request's scale. A size with an Undefined
        // width or height falls back to FIT.
        val scale = if (!width.equals(undefined) && !size.height.equals(undefined)) request.scale else Scale.FIT
        // RGB_565 is allowed only when the request permits it and the chosen config is not
        // ALPHA_8.
        val allowRgb565 = if (request.allowRgb565) {
            config != Bitmap.Config.ALPHA_8
        } else {
            false
        }
        return DecodeOptions(
            request.context, config, size = size, scale = scale, allowInexactSize = RequestDefaults.isSizeInexact(request),
            allowRgb565 = allowRgb565, premultipliedAlpha = request.premultipliedAlpha, diskCacheKey = request.diskCacheKey,
            headers = request.headers, parameters = request.parameters, memoryCachePolicy = request.memoryCachePolicy,
            diskCachePolicy = request.diskCachePolicy, networkCachePolicy = networkCachePolicy
        )
    }

    fun setCanvas(canvas: DrawCanvas) {
        (third as DrawScopeHolder).drawParams.canvas = canvas
    }

    fun setDensity(density: ScreenDensity) {
        (third as DrawScopeHolder).drawParams.density = density
    }

    fun setLayoutDirection(direction: Direction) {
        (third as DrawScopeHolder).drawParams.layoutDirection = direction
    }

    /**
     * The Long is a packed Compose Size, and getSize returns the same packed value, so a value
     * passed in here reads back unchanged.
     */
    fun setSize(size: Long) {
        (third as DrawScopeHolder).drawParams.size = Size(size)
    }

    fun getCanvas(): DrawCanvas {
        return (third as DrawScopeHolder).drawParams.canvas
    }

    fun getSize(): Long {
        return (third as DrawScopeHolder).drawParams.size.packedValue
    }

    /**
     * The minimums are zeroed before the new width and height are set, so old minimums cannot
     * raise the size. They are then restored, with negative values clamped to 0. Layout runs on
     * the root stored in third, which need not be the container passed in.
     */
    fun measureAndLayout(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        val root = third as WidgetContainer
        root.setPass(pass)
        root.layout()
    }

    @Suppress("UNCHECKED_CAST")
    fun collectChildren(container: WidgetContainer) {
        val candidates = first as ArrayList<Any?>
        candidates.clear()
        val size = container.children.size
        for (index in 0 until size) {
            val child = container.children[index] as Widget
            val behaviors = child.mListDimensionBehaviors
            if (behaviors[0] == DimensionBehaviour.MATCH_CONSTRAINT || behaviors[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                candidates.add(child)
            }
        }
        container.mDependencyGraph.invalidateGraph()
    }

    override fun toString(): String {
        when (tag) {
            // Walks the parent links from this frame outward and prints each frame's class name. A
            // frame for B whose parent is A, with no self-refs list, gives "[ClassStack
            // (self-refs: 0) B A]".
            9 -> {
                val builder = StringBuilder("[ClassStack (self-refs: ")
                val selfRefs = third as ArrayList<*>?
                builder.append(if (selfRefs == null) "0" else selfRefs.size.toString())
                builder.append(')')
                var current: ApiBridge? = this
                while (current != null) {
                    builder.append(' ')
                    builder.append((current.second as Class<*>).name)
                    current = current.first as ApiBridge?
                }
                return builder.append(']').toString()
            }
            // Prints the name, then the values after the head node, separated by ", ". An array
            // value prints as its contents, so name "cfg" with values 1 and an int array 2, 3
            // gives "cfg{1, [2, 3]}". A null value prints as "null".
            10 -> {
                val builder = StringBuilder(32)
                builder.append(first as String?)
                builder.append('{')
                var node = (second as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        // deepToString wraps the single-element array in brackets; strip them.
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun performRequest(request: LoadRequest, error: Throwable): FailedResult {
            // The placeholder is read for both kinds of failure but not carried into the result.
            if (error is MissingDataException) {
                RequestDefaults.placeholder
            } else {
                RequestDefaults.placeholder
            }
            return FailedResult(null, request, error)
        }

        @JvmStatic
        fun isConfigSupported(request: LoadRequest, config: Bitmap.Config): Boolean {
            if (config.isHardware) {
                // A hardware config is refused unless allowed and the target view can render it.
                if (request.allowHardware) {
                    val target = request.target
                    if (target !is ViewRequestTarget<*>) {
                        return true
                    }
                    val view = target.view
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }
    }
}
