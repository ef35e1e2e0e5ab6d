package ru.evtatia.sdk.two_fa

import android.content.Context
import android.content.Intent

/** The two-factor SDK's entry: the Intent the host starts for a result to confirm [Config.processId]. */
object EvtaTiaTwoFa {
    fun confirm(context: Context, config: Config): Intent =
        Intent(context, EntryPointActivity::class.java).putExtra(EntryPointActivity.EXTRA_CONFIG, config)
}
