package app.support

import android.content.Context
import android.graphics.Rect
import app.log.TextLogger
import cleanup.Clearable
import com.bumptech.glide.e_2
import config.ConfigSource
import feature.Toggle
import graphics.GradientSpec
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import result.ResultCallback
import ru.fp.sdk.corext.D4_2
import ru.fp.sdk.corext.P6_2
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.analytics.LoginEnterPhoneOrEmail
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import servertime.ServerTimeRepository
import service.Shutdownable
import shape.Corner
import shape.ShapeModel
import styles.StyleableAttrs
import util.BitUtils
import vehicle.display.ClimateSettings

class AuthFlowFactory : Toggle,
    ResultCallback,
    TextLogger,
    Clearable,
    Shutdownable {

    /**
     * Each construction through this path emits LoginEnterPhoneOrEmail once.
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

    override fun log(text: String) {
        System.err.println("[MVIKotlin]: $text")
    }

    companion object {
        /**
         * Each call builds its own cryptogramAuth d_2, so features never share one.
         */
        @JvmStatic
        fun createPasswordRecoveryFeature(
            passwordRecoveryApi: ru.evtatia.sdk.auth.api.passwordRecovery.a_2,
            authApi: ru.evtatia.sdk.auth.api.d_2,
            serverTimeRepository: ServerTimeRepository,
            isCryptogramFeatureEnabled: Boolean,
            locationHeaderManager: LocationHeaderManager
        ): D4_2 {
            return D4_2(
                passwordRecoveryApi, ru.evtatia.sdk.auth.api.cryptogramAuth.d_2(
                    isCryptogramFeatureEnabled,
                    authApi,
                    serverTimeRepository,
                    1
                ), locationHeaderManager, 4
            )
        }

        /**
         * Same wiring as createPasswordRecoveryFeature, with different numeric arguments.
         */
        @JvmStatic
        fun createLoginFeature(
            loginApi: ru.evtatia.sdk.auth.api.login.a_2,
            authApi: ru.evtatia.sdk.auth.api.d_2,
            serverTimeRepository: ServerTimeRepository,
            isCryptogramFeatureEnabled: Boolean,
            locationHeaderManager: LocationHeaderManager
        ): P6_2 {
            return P6_2(
                loginApi, ru.evtatia.sdk.auth.api.cryptogramAuth.d_2(
                    isCryptogramFeatureEnabled,
                    authApi,
                    serverTimeRepository,
                    2
                ), locationHeaderManager, 3
            )
        }

        @JvmStatic
        fun fromAttributes(context: Context, styleResId: Int): AuthFlowFactory {
            // A styleResId of 0 is rejected before any attributes are read.
            BitUtils.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                styleResId != 0
            )
            val attributes =
                context.obtainStyledAttributes(styleResId, StyleableAttrs.CALENDAR_ITEM)
            // Absent attributes default to 0.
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
                e_2.E(
                    4, context, attributes
                )
            val resolveColorStateList2 =
                e_2.E(
                    9, context, attributes
                )
            val resolveColorStateList3 =
                e_2.E(
                    7, context, attributes
                )
            val float = attributes.getDimensionPixelSize(
                8, 0
            )
            val shapeModel =
                ShapeModel.builder(
                    context,
                    attributes.getResourceId(5, 0),
                    attributes.getResourceId(6, 0),
                    Corner(
                        0
                    )
                ).build()
            // The TypedArray must not be read after recycle, so every read comes before this call.
            attributes.recycle()
            // The returned instance comes from the no-argument constructor.
            val style = AuthFlowFactory()
            BitUtils.checkValue(rect.left)
            BitUtils.checkValue(rect.top)
            BitUtils.checkValue(rect.right)
            BitUtils.checkValue(rect.bottom)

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
            // Packs two floats into one Long: the first in the high 32 bits, the second in the low
            // 32. The mask keeps the low half from sign-extending. Both zero gives 0L.
            val valueOfZero = (java.lang.Float.floatToRawIntBits(0.0f)
                .toLong() shl 32) or (java.lang.Float
                .floatToRawIntBits(
                    0.0f
                )
                .toLong() and 4294967295L)
            // The end point is (Infinity, 0): Infinity's bits are in the high half.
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
            // The end point is (0, Infinity), the axes swapped compared with createTopRange.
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
