package app.analytics

import android.content.Context
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one analytics entry point: the start calls initialize and trackEvent, the screens call track
 * or logEvent (the same call under the names their code uses), and some files name it
 * AnalyticsManager. Events go to AppMetrica, activated here with the build's placeholder key.
 */
@Singleton
class AnalyticsTracker @Inject constructor() {

    /**
     * Events tracked before initialize, or after an initialize for a debug build, are dropped:
     * AppMetrica is then not activated and would only queue them.
     */
    @Volatile
    private var enabled = false

    fun initialize(context: Context, isDebug: Boolean) {
        if (isDebug) return
        val config = AppMetricaConfig.newConfigBuilder(API_KEY).build()
        AppMetrica.activate(context.applicationContext, config)
        enabled = true
    }

    fun trackEvent(event: AnalyticsEvent) {
        if (!enabled) return
        AppMetrica.reportEvent(event.name, event.parameters)
    }

    fun track(event: AnalyticsEvent) = trackEvent(event)

    fun logEvent(event: AnalyticsEvent) = trackEvent(event)

    private companion object {
        /** The same placeholder as AppMetricaReleaseTree: AppMetrica only demands a UUID. */
        const val API_KEY = "00000000-0000-0000-0000-000000000000"
    }
}
