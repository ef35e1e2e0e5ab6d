/*
 * Defines analytics events, each with a constant name and a parameter map that is built only on
 * first read and then reused for that instance. Constructor values go into the map unchanged, and
 * a null stays in the map as a value instead of being dropped.
 */
package app.analytics

import android.os.Build

internal class AppLaunch(
    widthDp: Float,
    heightDp: Float,
    screenWidth: Int,
    screenHeight: Int
) : AnalyticsEvent {
    override val name: String
        get() = "AppLaunch"

    /**
     * Build fields are read when the map is first built, not when the event is constructed. The
     * SDK level is stored as a string, while the screen sizes keep their Float and Int types.
     */
    override val parameters: Map<String, Any?> by lazy {
        mapOf(
            "os_version" to Build.VERSION.SDK_INT.toString(),
            "device" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "screen_width_dp" to widthDp,
            "screen_height_dp" to heightDp,
            "screen_width" to screenWidth,
            "screen_height" to screenHeight,
        )
    }
}

internal class CanBusIndicatorAppSelected(appName: String, packageName: String?) : AnalyticsEvent {
    override val name: String
        get() = "CanBusIndicatorAppSelected"

    override val parameters: Map<String, Any?> by lazy {
        mapOf("appName" to appName, "packageName" to packageName)
    }
}

internal class PurchaseCancelled(reason: String?) : AnalyticsEvent {
    override val name: String
        get() = "PurchaseCancelled"

    override val parameters: Map<String, Any?> by lazy {
        mapOf("Reason" to reason)
    }
}

internal class WidgetAdded(
    widgetClass: String?,
    fromConfigActivity: Boolean
) : AnalyticsEvent {
    override val name: String
        get() = "widget_added"

    override val parameters: Map<String, Any?> by lazy {
        mapOf(
            "widget_class" to widgetClass,
            "from_config_activity" to fromConfigActivity,
        )
    }
}
