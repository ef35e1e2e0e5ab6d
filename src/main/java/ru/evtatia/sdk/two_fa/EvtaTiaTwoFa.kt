package ru.evtatia.sdk.two_fa

import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

/** The two-factor SDK's entry: the Intent the host starts for a result to confirm [Config.processId]. */
object EvtaTiaTwoFa {
    /**
     * Where the two-factor screens report their events. A sign-in screen sets it just before it
     * starts the two-factor activity, so those events reach that screen's analytics (the screens'
     * navigation host, TwoFaNavHost in EntryPointActivity, reads it). Null: none.
     */
    var twoFaAnalyticsLogger: AnalyticsLogger? = null
        internal set

    fun initTwoFaAnalyticsLogger(logger: AnalyticsLogger?) {
        twoFaAnalyticsLogger = logger
    }

    fun confirm(context: Context, config: Config): Intent =
        Intent(context, EntryPointActivity::class.java).putExtra(EntryPointActivity.EXTRA_CONFIG, config)
}
