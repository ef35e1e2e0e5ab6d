/*
 * Collects unrelated helpers under one class: the instance side answers several small interfaces
 * with constant or empty bodies, while the companion builds auth and password-recovery
 * repositories, validates calendar item style attributes, maps small integers to ClimateSettings
 * and builds GradientSpec ranges from packed float pairs. No state is shared; each companion
 * function works only on its arguments.
 */
package app.support

import android.content.Context
import android.graphics.Rect
import app.log.TextLogger
import cleanup.Clearable
import com.google.android.material.resources.MaterialResources
import config.ConfigSource
import feature.Toggle
import graphics.GradientSpec
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import result.ResultCallback
import ru.fp.sdk.corext.AuthRepository
import ru.fp.sdk.corext.RecoveryRepository
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.analytics.LoginEnterPhoneOrEmail
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import app.listener.ServerTimeRepository
import service.Shutdownable
import androidx.core.util.Preconditions
import com.google.android.material.R as MaterialR
import com.google.android.material.shape.ShapeAppearanceModel
import vehicle.display.ClimateSettings

class AuthFlowFactory : Toggle,
    ResultCallback,
    TextLogger,
    Clearable,
    Shutdownable {

    /**
     * Constructing with an analytics logger reports the LoginEnterPhoneOrEmail event right away,
     * once per instance.
     */
    constructor(analyticsLogger: AnalyticsLogger) {
        analyticsLogger.onNewEvent(LoginEnterPhoneOrEmail)
    }

    constructor(source: ConfigSource) {
        ConfigSource.NAME
        ConcurrentHashMap<Any, Any>(
            3,
            1.0f,
            2
        )
    }

    constructor()

    override fun clear() {
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun shutdown() {
    }

    override fun onResult(code: Int, serializable: Serializable) {
    }

    /**
     * Writes to standard error with a fixed prefix, not through Android Log as SupportUtils.log
     * does.
     */
    override fun log(text: String) {
        System.err.println("[MVIKotlin]: $text")
    }

    companion object {
        /**
         * Builds the recovery repository with a fresh cryptogram helper from the flag, auth API
         * and server time source; it differs from createLoginFeature only in its API and in the
         * trailing integers given to both constructors (1 and 4 here, 2 and 3 there).
         */
        @JvmStatic
        fun createPasswordRecoveryFeature(
            passwordRecoveryApi: ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi,
            authApi: ru.evtatia.sdk.auth.api.d_2,
            serverTimeRepository: ServerTimeRepository,
            isCryptogramFeatureEnabled: Boolean,
            locationHeaderManager: LocationHeaderManager
        ): RecoveryRepository {
            return RecoveryRepository(
                passwordRecoveryApi, ru.evtatia.sdk.auth.api.cryptogramAuth.d_2(
                    isCryptogramFeatureEnabled,
                    authApi,
                    serverTimeRepository,
                    1
                ), locationHeaderManager, 4
            )
        }

        @JvmStatic
        fun createLoginFeature(
            loginApi: ru.evtatia.sdk.auth.api.login.LoginApi,
            authApi: ru.evtatia.sdk.auth.api.d_2,
            serverTimeRepository: ServerTimeRepository,
            isCryptogramFeatureEnabled: Boolean,
            locationHeaderManager: LocationHeaderManager
        ): AuthRepository {
            return AuthRepository(
                loginApi, ru.evtatia.sdk.auth.api.cryptogramAuth.d_2(
                    isCryptogramFeatureEnabled,
                    authApi,
                    serverTimeRepository,
                    2
                ), locationHeaderManager, 3
            )
        }

        /**
         * Reads a calendar item style through the MaterialCalendarItem styleable: four pixel
         * offsets form a Rect, three color state lists and a pixel size are resolved, and a shape
         * model is built from two resource ids, each value falling back to 0 when absent.
         */
        @JvmStatic
        fun fromAttributes(context: Context, styleResId: Int): AuthFlowFactory {
            // A styleResId of 0 fails with IllegalArgumentException before any attribute is read.
            Preconditions.checkArgument(
                styleResId != 0,
                "Cannot create a CalendarItemStyle with a styleResId of 0"
            )
            val attributes =
                context.obtainStyledAttributes(styleResId, MaterialR.styleable.MaterialCalendarItem)
            // Styleable indices are not in Rect order: left comes from 0, top from 2, right from 1
            // and bottom from 3, so swapping them moves values between edges.
            val left =
                attributes.getDimensionPixelOffset(0, 0)
            val top =
                attributes.getDimensionPixelOffset(
                    2,
                    0
                )
            val right =
                attributes.getDimensionPixelOffset(
                    1,
                    0
                )
            val bottom =
                attributes.getDimensionPixelOffset(3, 0)
            val rect = Rect(left, top, right, bottom)
            val resolveColorStateList =
                MaterialResources.getColorStateList(
                    context, attributes, 4
                )
            val resolveColorStateList2 =
                MaterialResources.getColorStateList(
                    context, attributes, 9
                )
            val resolveColorStateList3 =
                MaterialResources.getColorStateList(
                    context, attributes, 7
                )
            val float = attributes.getDimensionPixelSize(
                8, 0
            )
            val shapeModel =
                ShapeAppearanceModel.builder(
                    context,
                    attributes.getResourceId(5, 0),
                    attributes.getResourceId(6, 0)
                ).build()
            // The TypedArray is recycled after the last read; any read placed after this line
            // would use a released array.
            attributes.recycle()
            val style = AuthFlowFactory()
            // Each edge must be nonnegative or IllegalArgumentException is thrown; these checks
            // use the Rect already built, so they are safe after recycle.
            Preconditions.checkArgumentNonnegative(rect.left)
            Preconditions.checkArgumentNonnegative(rect.top)
            Preconditions.checkArgumentNonnegative(rect.right)
            Preconditions.checkArgumentNonnegative(rect.bottom)

            return style
        }

        @JvmStatic
        fun toAttemptCount(i: Int): ClimateSettings {
            return when (i) {
                1 -> ClimateSettings.ONE
                2 -> ClimateSettings.TWO
                3 -> ClimateSettings.THREE
                else -> ClimateSettings.OFF
            }
        }

        @JvmStatic
        fun createTopRange(list: List<Any?>): GradientSpec {
            // Packs two floats into one Long, the first float's raw bits in the high 32 and the
            // second's in the low 32, the mask stopping sign extension; two zeros give 0L.
            val valueOfZero = (java.lang.Float.floatToRawIntBits(0.0f)
                .toLong() shl 32) or (java.lang.Float
                .floatToRawIntBits(
                    0.0f
                )
                .toLong() and 4294967295L)
            // The end value holds POSITIVE_INFINITY in the high half and 0 in the low half.
            return GradientSpec(
                list,
                valueOfZero,
                (java.lang.Float.floatToRawIntBits(
                    Float.POSITIVE_INFINITY
                ).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
                    0.0f
                ).toLong() and 4294967295L)
            )
        }

        @JvmStatic
        fun createBottomRange(list: List<Any?>): GradientSpec {
            val valueOfZero = (java.lang.Float.floatToRawIntBits(0.0f)
                .toLong() shl 32) or (java.lang.Float
                .floatToRawIntBits(
                    0.0f
                )
                .toLong() and 4294967295L)
            // Same zero start as createTopRange, but the end swaps halves: 0 high and
            // POSITIVE_INFINITY low.
            return GradientSpec(
                list,
                valueOfZero,
                (java.lang.Float.floatToRawIntBits(0.0f)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
                    Float.POSITIVE_INFINITY
                ).toLong() and 4294967295L)
            )
        }
    }
}
