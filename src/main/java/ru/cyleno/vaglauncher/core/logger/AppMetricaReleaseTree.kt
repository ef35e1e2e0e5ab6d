package ru.cyleno.vaglauncher.core.logger

import android.content.Context
import android.util.Log
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

class AppMetricaReleaseTree(context: Context) : BaseReleaseLoggingTree() {
    /**
     * A placeholder, not a real key. AppMetrica only checks that the key parses as a UUID, and it
     * throws at activation otherwise, so the placeholder is the nil UUID.
     */
    private val API_KEY = "00000000-0000-0000-0000-000000000000"

    /**
     * Constructing this tree activates AppMetrica with ANR and crash reporting, so planting it
     * twice activates it twice.
     */
    init {
        val config = AppMetricaConfig.newConfigBuilder(API_KEY)
            .withAnrMonitoring(true)
            .withCrashReporting(true)
            .withRevenueAutoTrackingEnabled(false)
            .build()

        AppMetrica.activate(context, config)
    }

    /**
     * This narrows the base filter, so INFO lines never reach AppMetrica.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean =
        priority == Log.WARN || priority == Log.ERROR

    /**
     * Every warning is sent as an error report.
     */
    override fun log(formattedMessage: String, t: Throwable?) {
        AppMetrica.reportError(formattedMessage, t)
    }
}
