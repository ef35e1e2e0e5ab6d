package ru.evtatia.sdk.two_fa

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import app.resources.StringResources
import ru.evtatia.sdk.march.RuntimeStore
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.helpApiHost
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmViewModel
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor

/**
 * The two-factor SDK's host activity, started for a result with its [Config] in the "config"
 * extra (EvtaTiaTwoFa.confirm). Its steps run in the two-factor graph ([TwoFaNavHost]): the entry
 * step asks which channels the process offers, then the SMS, e-mail or phone-call code step runs,
 * with the help for a channel over it; a right code answers RESULT_OK with the server's token in
 * the "token" extra, Back answers RESULT_CANCELED.
 */
class EntryPointActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = IntentCompat.getParcelableExtra(intent, EXTRA_CONFIG, Config::class.java)
        if (config == null) {
            cancel()
            return
        }
        helpApiHost = config.apiHost
        val repository = TwoFaSessionRepository.create(config)
        val entryPointInteractor = EntryPointInteractor(repository)
        // Made before the graph so that a failure restored from the saved state stands at once.
        entryStore(config, entryPointInteractor)
        val smsConfirmInteractor = SmsConfirmInteractor(repository)
        val phoneCallInteractor = PhoneCallInteractor(repository)
        val emailConfirmViewModel = EmailConfirmViewModel(repository)
        val resourceMapper = StringResources(this)
        setContent {
            MaterialTheme {
                Surface {
                    TwoFaNavHost(
                        entryPointInteractor,
                        smsConfirmInteractor,
                        phoneCallInteractor,
                        emailConfirmViewModel,
                        config,
                        resourceMapper,
                        EvtaTiaTwoFa.twoFaAnalyticsLogger,
                        onConfirmSuccess = { finishWithToken(repository.authToken) },
                        onConfirmClosed = ::cancel,
                    )
                }
            }
        }
    }

    /**
     * The entry step's store from its factory, which restores a failure saved in the activity's
     * state (the store itself outlives a configuration change).
     */
    @Suppress("UNCHECKED_CAST")
    internal fun entryStore(config: Config, interactor: EntryPointInteractor) =
        ViewModelProvider(this, EntryPointViewModelFactory(config, interactor, this))[RuntimeStore::class.java]
            as RuntimeStore<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>

    private fun finishWithToken(token: String?) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TOKEN, token))
        finish()
    }

    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_CONFIG = "config"
        const val EXTRA_TOKEN = "token"
    }
}
